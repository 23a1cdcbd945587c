package com.dallatia.camviewplus.utils.settings;

public class OemConfig35 extends GenericProductConfig {}
