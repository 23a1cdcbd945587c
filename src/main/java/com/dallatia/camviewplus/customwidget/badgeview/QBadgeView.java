/*
 * Lives as a child of the target parent's overlay, so it sits above the target without taking part
 * in the parent's layout. bindTarget adds it there and listens to the target's layout changes;
 * place then sizes and positions it from the target's bounds and the gravity, again whenever the
 * target moves. Setters only store paints, number and mode.
 */
package com.dallatia.camviewplus.customwidget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * A badge drawn in the overlay of its target's parent, at the corner its gravity names, as a
 * filled circle with the number; 0 hides it.
 */
public class QBadgeView extends View implements Badge, View.OnLayoutChangeListener {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;
    private int gravity = Gravity.TOP | Gravity.END;
    private boolean exact;

    public QBadgeView(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View target) {
        this.target = target;
        // A badge bound before to this target gives way to this one.
        ViewGroup parent = (ViewGroup) target.getParent();
        Object old = target.getTag(R.id.badge);
        if (old instanceof QBadgeView) {
            parent.getOverlay().remove((View) old);
            target.removeOnLayoutChangeListener((QBadgeView) old);
        }
        target.setTag(R.id.badge, this);
        // The target must already have a ViewGroup parent. Overlay children are not laid out by
        // that parent, which is why place calls layout itself.
        parent.getOverlay().add(this);
        target.addOnLayoutChangeListener(this);
        place();
        return this;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        place();
    }

    private void place() {
        // The badge is an 18 dp square. At density 2 that is 36 px, so with TOP|END, a
        // left-to-right layout and a target right edge at 200, it spans 164 to 200 at the target's
        // top.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        // END is resolved through the target's layout direction first, so in a right-to-left
        // layout it means the left corner.
        boolean right = (Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        int left = right ? target.getRight() - size : target.getLeft();
        int top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? target.getBottom() - size : target.getTop();
        layout(left, top, left + size, top + size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        float r = getWidth() / 2f;
        canvas.drawCircle(r, r, r, background);
        String label = !exact && number > 99 ? "99+" : String.valueOf(number);
        // ascent is negative, so subtracting half of descent+ascent lowers the baseline to centre
        // the glyphs: ascent -20 and descent 5 give baseline r+7.5.
        canvas.drawText(label, r, r - (text.descent() + text.ascent()) / 2, text);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        text.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        if (target != null) place();
        return this;
    }

    @Override
    public Badge setExactMode(boolean exact) {
        this.exact = exact;
        return this;
    }
}
