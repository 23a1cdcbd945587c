/*
 * Forwards each click to its Listener along with the source id given at construction, so one
 * listener can serve many views and tell them apart by that id.
 */
package com.dallatia.camviewplus.generated.callback;

/** Click listener the data-binding compiler would generate: hands each click to its binding by source id. */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg) {
        // The clicked view is passed on unchanged.
        mListener._internalCallbackOnClick(mSourceId, callbackArg);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg);
    }
}
