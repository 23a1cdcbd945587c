/*
 * Builders collect a title, a cancel flag and an ordered list of buttons; show() then assembles a
 * new dialog from the title, the subclass's createContent view and one button per action, and
 * shows it. The self-typed generic lets shared setters return the concrete builder, so a chain
 * keeps access to setMessage or setInputType. Button texts and listeners sit in two parallel
 * lists, always inserted at the same index.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: a title, a message or an input field, and a row of buttons, the left action
 * first. Built with one of its builders.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * The unchecked casts hold because each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private int mTitle;
        private boolean mCancelable = true;
        private final List<Integer> mActionTexts = new ArrayList<>();
        private final List<CustomDialogAction.ActionListener> mActionListeners = new ArrayList<>();

        Builder(Context context) {
            mContext = context;
        }

        public T setTitle(@StringRes int title) {
            mTitle = title;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T addAction(int icon, @StringRes int text, int prop, CustomDialogAction.ActionListener listener) {
            mActionTexts.add(text);
            mActionListeners.add(listener);
            return (T) this;
        }

        public T setLeftAction(@StringRes int text, int prop, CustomDialogAction.ActionListener listener) {
            // Inserting at 0 puts this button first whatever the call order: addAction(A) then
            // setLeftAction(B) gives B index 0 and A index 1, and a second left action pushes the
            // first one right.
            mActionTexts.add(0, text);
            mActionListeners.add(0, listener);
            return (T) this;
        }

        protected abstract View createContent();

        public CustomDialog show() {
            CustomDialog dialog = new CustomDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(mContext);
            // 0 means no title; the empty TextView is still added, so the layout keeps the same
            // shape.
            if (mTitle != 0) {
                title.setText(mTitle);
            }
            root.addView(title);
            root.addView(createContent());
            LinearLayout buttons = new LinearLayout(mContext);
            for (int i = 0; i < mActionTexts.size(); i++) {
                // The index passed on is the button's final position in the list.
                final int index = i;
                Button button = new Button(mContext);
                button.setText(mActionTexts.get(i));
                // The click does not dismiss the dialog; the listener receives it and closes it if
                // needed.
                button.setOnClickListener(v -> mActionListeners.get(index).onClick(dialog, index));
                buttons.addView(button);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(mCancelable);
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        private int mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder(Context context, int style) {
            super(context);
        }

        public MessageDialogBuilder setMessage(@StringRes int message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View createContent() {
            TextView message = new TextView(mContext);
            // 0 leaves the message empty.
            if (mMessage != 0) {
                message.setText(mMessage);
            }
            return message;
        }
    }

    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        /**
         * The same EditText that show places in the dialog, so a button listener can read the
         * typed text from it.
         */
        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View createContent() {
            return mEditText;
        }
    }
}
