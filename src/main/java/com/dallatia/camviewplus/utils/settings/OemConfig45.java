package com.dallatia.camviewplus.utils.settings;

public class OemConfig45 extends GenericProductConfig {}
