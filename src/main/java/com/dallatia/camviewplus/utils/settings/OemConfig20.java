package com.dallatia.camviewplus.utils.settings;

public class OemConfig20 extends GenericProductConfig {}
