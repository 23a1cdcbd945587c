package com.dallatia.camviewplus.utils.settings;

public class OemConfig74 extends GenericProductConfig {}
