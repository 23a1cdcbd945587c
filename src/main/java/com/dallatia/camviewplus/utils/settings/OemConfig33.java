package com.dallatia.camviewplus.utils.settings;

public class OemConfig33 extends GenericProductConfig {}
