package com.dallatia.camviewplus.utils.settings;

public class OemConfig2 extends GenericProductConfig {}
