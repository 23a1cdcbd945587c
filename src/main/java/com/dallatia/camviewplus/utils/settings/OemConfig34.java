package com.dallatia.camviewplus.utils.settings;

public class OemConfig34 extends GenericProductConfig {}
