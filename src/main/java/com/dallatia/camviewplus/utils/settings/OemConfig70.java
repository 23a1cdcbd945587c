package com.dallatia.camviewplus.utils.settings;

public class OemConfig70 extends GenericProductConfig {}
