package com.dallatia.camviewplus.utils.settings;

public class OemConfig31 extends GenericProductConfig {}
