package com.dallatia.camviewplus.utils.settings;

public class OemConfig44 extends GenericProductConfig {}
