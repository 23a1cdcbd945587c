package com.dallatia.camviewplus.utils.settings;

public class OemConfig28 extends GenericProductConfig {}
