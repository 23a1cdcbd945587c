package com.dallatia.camviewplus.utils.settings;

public class OemConfig69 extends GenericProductConfig {}
