package com.dallatia.camviewplus.utils.settings;

public class OemConfig68 extends GenericProductConfig {}
