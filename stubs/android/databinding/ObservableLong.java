/*
 * Stand-in for the data-binding runtime's ObservableLong (android.databinding), which no registry
 * serves: a long that notifies its callbacks when set to another value.
 */
package android.databinding;

/**
 * This stub has no get() and no no-argument constructor, unlike the library's ObservableLong.
 */
public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
