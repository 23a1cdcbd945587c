package com.dallatia.camviewplus.utils.settings;

public class OemConfig16 extends GenericProductConfig {}
