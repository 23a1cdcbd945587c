package com.dallatia.camviewplus.utils.settings;

public class OemConfig4 extends GenericProductConfig {}
