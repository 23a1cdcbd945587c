package com.dallatia.camviewplus.utils.settings;

public class OemConfig39 extends GenericProductConfig {}
