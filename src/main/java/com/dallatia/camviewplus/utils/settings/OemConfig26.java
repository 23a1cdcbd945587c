package com.dallatia.camviewplus.utils.settings;

public class OemConfig26 extends GenericProductConfig {}
