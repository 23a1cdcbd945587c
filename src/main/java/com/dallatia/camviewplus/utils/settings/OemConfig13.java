package com.dallatia.camviewplus.utils.settings;

public class OemConfig13 extends GenericProductConfig {}
