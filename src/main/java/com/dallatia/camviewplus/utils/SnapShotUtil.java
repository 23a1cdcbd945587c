package com.dallatia.camviewplus.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a snapshot just saved: the picture appears over the video it was taken from and shrinks
 * down to the final position (the top of the bottom toolbar), then goes away.
 */
public class SnapShotUtil {
    private static final float FINAL_SCALE = 0.2f;
    private final Context mContext;
    private String mFilePath;
    private int mSourceWidth;
    private int mSourceHeight;
    private int mFinalPosition;
    private int[] mSourcePosition = new int[2];

    public SnapShotUtil(Context context) {
        mContext = context;
    }

    public SnapShotUtil setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public SnapShotUtil setSourceWidth(int sourceWidth) {
        mSourceWidth = sourceWidth;
        return this;
    }

    public SnapShotUtil setSourceHeight(int sourceHeight) {
        mSourceHeight = sourceHeight;
        return this;
    }

    public SnapShotUtil setFinalPostion(int finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    /** The window location of the video's top left corner. */
    public SnapShotUtil setSourcePosition(int[] sourcePosition) {
        mSourcePosition = sourcePosition;
        return this;
    }

    public void saveSnapShot() {
        Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
        if (bitmap == null || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
        image.setPivotX(0);
        image.setPivotY(0);
        image.setX(mSourcePosition[0] - origin[0]);
        image.setY(mSourcePosition[1] - origin[1]);
        content.addView(image, new FrameLayout.LayoutParams(mSourceWidth, mSourceHeight));
        image.animate().scaleX(FINAL_SCALE).scaleY(FINAL_SCALE)
                .y(mFinalPosition - origin[1] - mSourceHeight * FINAL_SCALE)
                .setDuration(600)
                .withEndAction(() -> content.removeView(image))
                .start();
    }
}
