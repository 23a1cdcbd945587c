package com.dallatia.camviewplus.utils.settings;

public class OemConfig14 extends GenericProductConfig {}
