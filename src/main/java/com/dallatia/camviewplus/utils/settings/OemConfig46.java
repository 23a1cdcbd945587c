package com.dallatia.camviewplus.utils.settings;

public class OemConfig46 extends GenericProductConfig {}
