package com.dallatia.camviewplus.utils.settings;

public class OemConfig55 extends GenericProductConfig {}
