package com.dallatia.camviewplus.utils.settings;

public class OemConfig27 extends GenericProductConfig {}
