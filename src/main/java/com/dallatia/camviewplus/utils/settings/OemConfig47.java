package com.dallatia.camviewplus.utils.settings;

public class OemConfig47 extends GenericProductConfig {}
