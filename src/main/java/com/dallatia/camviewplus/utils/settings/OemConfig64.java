package com.dallatia.camviewplus.utils.settings;

public class OemConfig64 extends GenericProductConfig {}
