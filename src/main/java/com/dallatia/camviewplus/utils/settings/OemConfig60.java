package com.dallatia.camviewplus.utils.settings;

public class OemConfig60 extends GenericProductConfig {}
