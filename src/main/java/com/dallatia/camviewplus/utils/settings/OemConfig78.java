package com.dallatia.camviewplus.utils.settings;

public class OemConfig78 extends GenericProductConfig {}
