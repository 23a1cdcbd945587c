/*
 * Holds only the callback a dialog button fires, with its dialog and its index.
 */
package com.dallatia.camviewplus.customwidget.dialog;

/**
 * A button of a CustomDialog.
 */
public class CustomDialogAction {
    public interface ActionListener {
        void onClick(CustomDialog dialog, int index);
    }
}
