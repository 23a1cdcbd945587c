package com.dallatia.camviewplus.utils.settings;

public class OemConfig21 extends GenericProductConfig {}
