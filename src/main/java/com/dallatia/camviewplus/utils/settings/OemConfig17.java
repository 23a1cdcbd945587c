package com.dallatia.camviewplus.utils.settings;

public class OemConfig17 extends GenericProductConfig {}
