package com.dallatia.camviewplus.utils.settings;

public class OemConfig66 extends GenericProductConfig {}
