package com.dallatia.camviewplus.utils.settings;

public class OemConfig24 extends GenericProductConfig {}
