package com.dallatia.camviewplus.utils.settings;

public class OemConfig7 extends GenericProductConfig {}
