package com.dallatia.camviewplus.utils.settings;

public class OemConfig0 extends GenericProductConfig {}
