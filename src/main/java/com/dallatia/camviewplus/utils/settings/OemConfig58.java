package com.dallatia.camviewplus.utils.settings;

public class OemConfig58 extends GenericProductConfig {}
