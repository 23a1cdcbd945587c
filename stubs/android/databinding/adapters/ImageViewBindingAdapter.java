/*
 * Stand-in for the data-binding runtime's ImageViewBindingAdapter (android.databinding.adapters),
 * which no registry serves: android:src bound to a Drawable.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
