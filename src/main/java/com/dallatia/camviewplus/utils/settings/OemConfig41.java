package com.dallatia.camviewplus.utils.settings;

public class OemConfig41 extends GenericProductConfig {}
