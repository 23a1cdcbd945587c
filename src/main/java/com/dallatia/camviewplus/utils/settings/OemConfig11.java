package com.dallatia.camviewplus.utils.settings;

public class OemConfig11 extends GenericProductConfig {}
