package com.dallatia.camviewplus.utils.settings;

public class OemConfig62 extends GenericProductConfig {}
