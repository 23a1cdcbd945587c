package com.dallatia.camviewplus.utils.settings;

public class OemConfig56 extends GenericProductConfig {}
