package com.dallatia.camviewplus.utils.settings;

public class OemConfig59 extends GenericProductConfig {}
