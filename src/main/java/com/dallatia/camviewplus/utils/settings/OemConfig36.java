package com.dallatia.camviewplus.utils.settings;

public class OemConfig36 extends GenericProductConfig {}
