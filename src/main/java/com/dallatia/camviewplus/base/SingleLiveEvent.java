/*
 * Delivers each set value at most once. setValue raises a pending flag, and every observer is
 * wrapped so it runs only if it can clear that flag. A re-subscribing observer therefore gets
 * nothing until the next setValue.
 */
package com.dallatia.camviewplus.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value it is set to once: an observer that comes back later does not
 * get it again (for events such as "show this dialog").
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, value -> {
            // compareAndSet clears the flag atomically, so when several observers are registered
            // only the first to run receives the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(@Nullable T value) {
        mPending.set(true);
        super.setValue(value);
    }
}
