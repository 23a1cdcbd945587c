package com.dallatia.camviewplus.utils.settings;

public class OemConfig18 extends GenericProductConfig {}
