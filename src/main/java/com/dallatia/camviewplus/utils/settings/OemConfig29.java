package com.dallatia.camviewplus.utils.settings;

public class OemConfig29 extends GenericProductConfig {}
