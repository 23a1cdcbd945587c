package com.dallatia.camviewplus.utils.settings;

public class OemConfig23 extends GenericProductConfig {}
