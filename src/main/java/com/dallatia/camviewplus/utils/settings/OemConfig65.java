package com.dallatia.camviewplus.utils.settings;

public class OemConfig65 extends GenericProductConfig {}
