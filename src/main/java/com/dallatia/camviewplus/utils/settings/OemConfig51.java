package com.dallatia.camviewplus.utils.settings;

public class OemConfig51 extends GenericProductConfig {}
