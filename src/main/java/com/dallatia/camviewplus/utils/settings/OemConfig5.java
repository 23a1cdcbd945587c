package com.dallatia.camviewplus.utils.settings;

public class OemConfig5 extends GenericProductConfig {}
