package com.dallatia.camviewplus.utils.settings;

public class OemConfig8 extends GenericProductConfig {}
