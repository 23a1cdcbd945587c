/*
 * One call carries a fragment's name and the Bundle of arguments for it.
 */
package com.dallatia.camviewplus.base.callback;

import android.os.Bundle;

/**
 * Lets a fragment ask its activity to show another fragment, by name.
 */
public interface FragmentCallback {
    void changeFragmentCallback(String name, Bundle bundle);
}
