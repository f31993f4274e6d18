/*
 * Custom view that draws its own rounded track and thumb from one boolean. The state changes only
 * in performClick, which flips it, asks for a redraw, tells the listener and then runs the normal
 * click handling. The switch starts off.
 */
package com.zenletro.hfxkkcgbb.myapp.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: each click flips the state and tells the listener. Off draws a grey track with
 * the thumb on the left, on a green track with the thumb on the right.
 */
public class SwitchButton extends View {
    /**
     * False by default, and changed only by a click.
     */
    private boolean isChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable lets touches end in performClick, where the state flips.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 48 by 28 dp unless the parent's spec sets a size; at density 2.0 that is 96 by
        // 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height gives the track rounded ends; the thumb uses 80% of it. For a height of
        // 56, the radius is 28 and the thumb radius 22.4, centred at x 28 when off or width minus
        // 28 when on.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(isChecked ? 0xFF4CAF50 : 0xFFBDBDBD);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }

    @Override
    public boolean performClick() {
        // Flipped before the listener runs, so the listener gets the new state.
        isChecked = !isChecked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(isChecked);
        }
        return super.performClick();
    }

    /**
     * Only one listener is held; passing null stops notifications.
     */
    public void setmOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
