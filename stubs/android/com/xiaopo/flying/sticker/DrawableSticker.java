// Stand-in for the flying sticker library: a drawable placed on a canvas through its own matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public class DrawableSticker {

    private final Drawable drawable;
    private final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** The live matrix that places the sticker; changing it moves the sticker. */
    public Matrix getMatrix() {
        return matrix;
    }

    int getWidth() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : drawable.getBounds().width();
    }

    int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : drawable.getBounds().height();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
