package com.dallatia.camviewplus.utils.settings;

public class OemConfig40 extends GenericProductConfig {}
