package com.dallatia.camviewplus.utils.settings;

public class OemConfig30 extends GenericProductConfig {}
