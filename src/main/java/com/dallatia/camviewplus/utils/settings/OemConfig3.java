package com.dallatia.camviewplus.utils.settings;

public class OemConfig3 extends GenericProductConfig {}
