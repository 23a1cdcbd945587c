/*
 * An AppCompatEditText that sets password input after the layout attributes are read, so the
 * masking holds whatever inputType the XML gives.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A text field for a password: what is typed shows as dots.
 */
public class PasswordView extends AppCompatEditText {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The password variation only takes effect combined with the text class.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
