package com.dallatia.camviewplus.utils.settings;

public class OemConfig75 extends GenericProductConfig {}
