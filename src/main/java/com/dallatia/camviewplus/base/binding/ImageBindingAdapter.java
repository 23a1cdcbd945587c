package com.dallatia.camviewplus.base.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Binding adapters for images. */
public class ImageBindingAdapter {
    public static void setSrc(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
