package com.dallatia.camviewplus.utils.settings;

public class OemConfig9 extends GenericProductConfig {}
