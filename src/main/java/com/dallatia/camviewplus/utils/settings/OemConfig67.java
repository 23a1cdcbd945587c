package com.dallatia.camviewplus.utils.settings;

public class OemConfig67 extends GenericProductConfig {}
