package com.dallatia.camviewplus.utils.settings;

public class OemConfig37 extends GenericProductConfig {}
