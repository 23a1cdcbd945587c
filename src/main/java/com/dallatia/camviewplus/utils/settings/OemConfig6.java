package com.dallatia.camviewplus.utils.settings;

public class OemConfig6 extends GenericProductConfig {}
