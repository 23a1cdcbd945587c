package com.dallatia.camviewplus.utils.settings;

public class OemConfig42 extends GenericProductConfig {}
