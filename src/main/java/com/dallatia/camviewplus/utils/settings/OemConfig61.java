package com.dallatia.camviewplus.utils.settings;

public class OemConfig61 extends GenericProductConfig {}
