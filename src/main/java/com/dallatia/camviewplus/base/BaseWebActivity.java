/*
 * Shares one progress dialog, made on first use, and a timed dismiss task across page loads.
 * showProgressDialog shows the dialog and restarts the timeout; dismissProgressDialog cancels the
 * timeout and hides the dialog. onDestroy dismisses it so a showing dialog is not left on a
 * destroyed window.
 */
package com.dallatia.camviewplus.base;

import android.os.Handler;
import android.webkit.WebView;

import com.dallatia.camviewplus.customwidget.ProgressDialog;

/**
 * A screen that shows a web page in mWebView, with a progress dialog while a page loads. The dialog
 * goes away by itself after setDialogShowDelay() ms when the page never finishes.
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected WebView mWebView;
    private ProgressDialog mProgressDialog;
    private final Handler mDialogHandler = new Handler();
    private final Runnable mDismissTask = this::dismissProgressDialog;

    /** The longest time in ms the progress dialog stays up. */
    protected long setDialogShowDelay() {
        return 10000;
    }

    public void showProgressDialog() {
        // Returns before anything is posted, so no timeout is queued for a closing activity.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.show();
        // Removing first restarts the timer: a second call at 9 s keeps the dialog up until 19 s,
        // not 10 s.
        mDialogHandler.removeCallbacks(mDismissTask);
        mDialogHandler.postDelayed(mDismissTask, setDialogShowDelay());
    }

    public void dismissProgressDialog() {
        // Cancels the pending timeout so it cannot later close a dialog shown by a newer call.
        mDialogHandler.removeCallbacks(mDismissTask);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
