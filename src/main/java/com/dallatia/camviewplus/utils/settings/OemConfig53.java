package com.dallatia.camviewplus.utils.settings;

public class OemConfig53 extends GenericProductConfig {}
