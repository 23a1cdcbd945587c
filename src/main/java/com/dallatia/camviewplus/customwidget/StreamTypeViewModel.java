package com.dallatia.camviewplus.customwidget;

/**
 * The stream choice (main or sub stream) of a video; the live screen only holds it
 * (LiveViewModel.setStreamTypeViewModel).
 */
public class StreamTypeViewModel {
}
