package com.dallatia.camviewplus.utils.settings;

public class OemConfig1 extends GenericProductConfig {}
