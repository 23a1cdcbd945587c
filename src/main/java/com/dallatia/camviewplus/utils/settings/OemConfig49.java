package com.dallatia.camviewplus.utils.settings;

public class OemConfig49 extends GenericProductConfig {}
