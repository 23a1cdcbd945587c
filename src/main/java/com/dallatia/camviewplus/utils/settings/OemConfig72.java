package com.dallatia.camviewplus.utils.settings;

public class OemConfig72 extends GenericProductConfig {}
