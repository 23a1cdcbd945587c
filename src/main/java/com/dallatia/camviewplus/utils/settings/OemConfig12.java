package com.dallatia.camviewplus.utils.settings;

public class OemConfig12 extends GenericProductConfig {}
