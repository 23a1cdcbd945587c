package com.dallatia.camviewplus.utils.settings;

public class OemConfig63 extends GenericProductConfig {}
