package com.dallatia.camviewplus.utils.settings;

public class OemConfig57 extends GenericProductConfig {}
