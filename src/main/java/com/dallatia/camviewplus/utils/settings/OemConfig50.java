package com.dallatia.camviewplus.utils.settings;

public class OemConfig50 extends GenericProductConfig {}
