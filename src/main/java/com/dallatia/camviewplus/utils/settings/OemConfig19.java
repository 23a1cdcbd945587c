package com.dallatia.camviewplus.utils.settings;

public class OemConfig19 extends GenericProductConfig {}
