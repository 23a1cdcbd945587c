package com.dallatia.camviewplus.utils.settings;

public class OemConfig10 extends GenericProductConfig {}
