/*
 * Two stateless static setters that pass a drawable or a colour straight to the view's own setter,
 * with no conversion or checks.
 */
package com.dallatia.camviewplus.base.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding adapters for images, and a text's colour. */
public class ImageBindingAdapter {
    public static void setSrc(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
