package com.dallatia.camviewplus.utils.settings;

public class OemConfig15 extends GenericProductConfig {}
