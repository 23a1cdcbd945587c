package com.dallatia.camviewplus.utils.settings;

public class OemConfig22 extends GenericProductConfig {}
