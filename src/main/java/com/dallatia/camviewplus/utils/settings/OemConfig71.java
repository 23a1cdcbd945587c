package com.dallatia.camviewplus.utils.settings;

public class OemConfig71 extends GenericProductConfig {}
