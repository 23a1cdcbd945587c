package com.dallatia.camviewplus.utils.settings;

public class OemConfig77 extends GenericProductConfig {}
