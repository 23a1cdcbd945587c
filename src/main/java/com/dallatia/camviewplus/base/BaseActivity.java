/*
 * Base for the app's activities. In onCreate it inflates the subclass layout, makes the layout
 * root fit system windows, leaves only one restored fragment visible after recreation and applies
 * the keep-screen-on preference. All activity launches pass through a static click throttle that
 * every subclass shares. It also holds one optional TutorialView, which is hidden and dropped on
 * each resume, and offers EventBus register and unregister helpers that subclasses call
 * themselves.
 */
package com.dallatia.camviewplus.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.LogUtil;
import com.dallatia.camviewplus.utils.PreferenceUtil;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private ProcessHandler mHandler;
    private TutorialView mTutorialView = null;
    /**
     * Holds the last two throttle call times, oldest first. It is static, so every activity and
     * every caller of isOnDoubleClick share one history.
     */
    private final static long[] TIME_ARRAY = new long[2];

    public TutorialView getTutorialView() {
        return mTutorialView;
    }

    public abstract int getLayoutResId();


    /**
     * Holds the activity weakly so a pending message cannot keep a finished activity alive. When a
     * message arrives and the activity has been collected, or there is no reference, it writes a
     * crash code through CrashHandler. While the activity is alive it does nothing.
     */
    static class ProcessHandler extends Handler {
        WeakReference<BaseActivity> mWeakReference;

        public ProcessHandler(BaseActivity baseActivity) {
            this.mWeakReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message message) {
            String crashCode;
            if (mWeakReference != null) {
                BaseActivity baseActivity = mWeakReference.get();
                if (baseActivity != null) {
                    return;
                }
                crashCode = "BaseActivity-888";
            } else {
                crashCode = "BaseActivity-889";
            }
            CrashHandler.saveCrashInfo2File(crashCode);
        }
    }

    private void initHandler() {
        if (mHandler == null) {
            this.mHandler = new ProcessHandler(this);
        }
    }

    /**
     * Shifts the stored times left, records the current time and reports whether the previous call
     * came within minClickDelayTime ms. For example, with calls at 1000 ms and 1200 ms and a delay
     * of 300, 1000 >= 900 gives true. A refused call still records its time, so steady taps under
     * the delay keep being refused. The first call compares against 0 and returns false once
     * uptime exceeds the delay.
     */
    public static boolean isOnDoubleClick(int minClickDelayTime) {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - minClickDelayTime);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initHandler();
        // Child 0 of the content frame is the root of the layout set just above, so setContentView
        // must run first.
        ViewGroup contentFrameLayout = findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            parentView.setFitsSystemWindows(true);
        }

        // On recreation, walks the restored fragments from last to first. It shows the first
        // non-null one it meets and hides every other, so only the last added fragment ends up
        // visible. Null entries are skipped.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                boolean shouldShow = false;
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    if (fragments.get(i) == null) {
                        continue;
                    }
                    if (!shouldShow) {
                        transaction.show(fragments.get(i));
                        shouldShow = true;
                    } else {
                        transaction.hide(fragments.get(i));
                    }
                }
                transaction.commit();
            }
        }
        keepScreenOn();
    }

    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setTutorialView(TutorialView mTutorialView) {
        this.mTutorialView = mTutorialView;
    }

    public void removeTutorialView() {
        if (this.mTutorialView != null) {
            this.mTutorialView.hide();
            this.mTutorialView = null;
        }

    }

    /**
     * Activity.startActivity also routes through this method, so plain launches are throttled too.
     * A launch within 300 ms of the previous one is dropped, and the caller gets no result and no
     * error.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (isOnDoubleClick(300)) {
            LogUtil.d(TAG, "============start activity double clicked==============");
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume so a tutorial from an earlier visit never stays over the
        // resumed screen.
        removeTutorialView();
        super.onResume();
    }

    /**
     * The preference defaults to the product config. It is read only from onCreate, so a changed
     * value applies only to activities created afterwards.
     */
    private void keepScreenOn() {
        if (getWindow() == null) {
            return;
        }

        if (PreferenceUtil.getBoolean(this, "configLockScreen", ProductSelector.productConfig.isLockScreen())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
