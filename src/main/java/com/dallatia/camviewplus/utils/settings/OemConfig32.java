package com.dallatia.camviewplus.utils.settings;

public class OemConfig32 extends GenericProductConfig {}
