package com.dallatia.camviewplus.utils.settings;

public class OemConfig43 extends GenericProductConfig {}
