/*
 * Combines a sticker layer and a doodle layer in one custom view by owning a MyDrawView2 and a
 * StickerView that are never added to a view hierarchy, so drawing, measuring and touches are
 * forwarded to them by hand. Brush settings and undo or redo go to the doodle layer. Stickers are
 * kept both in a local list, which onDraw paints, and in the StickerView, which handles their
 * gestures. currentMode picks which layer receives touches, and saveToBitmap renders the combined
 * picture.
 */
package com.zenvonia.sketchpad.myapp.custom.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

public class StickerDrawView extends View {

    /**
     * Touch routing values for currentMode; only MODE_STICKER is matched explicitly.
     */
    private static final int MODE_DRAW = 0;
    private static final int MODE_STICKER = 1;

    private MyDrawView2 drawView;
    private StickerView stickerView;

    /**
     * The list that onDraw iterates; stickers are painted in insertion order, so later ones cover
     * earlier ones.
     */
    private List<DrawableSticker> stickers = new ArrayList<>();

    // 当前模式：0涂鸦，1贴纸
    private int currentMode = MODE_DRAW;

    public StickerDrawView(Context context) {
        super(context);
        init();
    }

    public StickerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both layers are built with this view's Context, once per constructor call.
     */
    private void init() {
        drawView = new MyDrawView2(getContext());
        stickerView = new StickerView(getContext());
    }

    //贴纸加到列表
    public void addSticker(DrawableSticker sticker) {
        stickers.add(sticker);
        // The sticker layer moves the stickers that it holds, in sticker mode.
        stickerView.addSticker(sticker);
        invalidate();
    }

    /**
     * Changes only the sticker layer; the doodle layer keeps taking touches in draw mode.
     */
    public void setLocked(boolean isLocked) {
        stickerView.setLocked(isLocked);
    }

    public void setDrawType(MyDrawView.TypeEnum typeEnum) {
        drawView.setDrawType(typeEnum);
    }

    public void setBrushSize(int paintWidth) {
        drawView.setBrushSize(paintWidth);
    }

    public void setEraserSize(int paintWidth) {
        drawView.setEraserSize(paintWidth);
    }

    // 设置画笔颜色
    public void setBrushColor(int paintColor) {
        drawView.setBrushColor(paintColor);
    }

    public void setStyle(Paint.Style style) {
        drawView.setStyle(style);
    }

    public void setBitmap(String bitmapPath) {
        drawView.setBitmap(bitmapPath);
    }

    public void setIs_fill_shape(boolean is_fill_shape) {
        drawView.setIs_fill_shape(is_fill_shape);
    }

    /**
     * Resets the doodle layer, the local list and the sticker layer together, so nothing is left
     * in either layer.
     */
    public void clear() {
        drawView.clear();
        stickers.clear();
        stickerView.removeAllStickers();
        invalidate();
    }

    /**
     * Only the doodle layer takes part in undo and redo; stickers stay as they are.
     */
    public void undo() {
        drawView.undo();
        invalidate();
    }

    public void redo() {
        drawView.redo();
        invalidate();
    }

    /**
     * Passes the same measure specs to the doodle layer so that its measured size follows this
     * view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawView != null) {
            drawView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制贴纸
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // 绘制涂鸦（画笔保持在顶层）
        drawView.draw(canvas);
    }

    //事件按模式分发
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any mode other than MODE_STICKER, including an unknown value passed to setCurrentMode,
        // sends touches to the doodle layer. Neither layer is attached, so this view redraws
        // itself.
        invalidate();
        switch (currentMode) {
            case MODE_STICKER:
                return stickerView.onTouchEvent(event);
            case MODE_DRAW:
            default:
                return drawView.onTouchEvent(event);
        }
    }

    public void setCurrentMode(int mode) {

        this.currentMode = mode;
    }

    // 获取贴纸列表
    public List<DrawableSticker> getStickers() {
        return stickers;
    }

    // 移除单个贴纸
    public void removeSticker(DrawableSticker sticker) {
        // Only the local list changes; after this invalidate, onDraw stops painting the sticker.
        stickers.remove(sticker);
        invalidate();
    }

    //截取为 Bitmap
    public Bitmap saveToBitmap() {
        // 创建和视图大小相同的Bitmap
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // createBitmap above throws IllegalArgumentException when the width or height is 0, as it
        // is before layout.
        Canvas canvas = new Canvas(b);
        // 将当前视图绘制到Canvas上
        draw(canvas);
        // The returned bitmap holds the background, stickers and doodle, painted through this
        // view's own draw pass.
        return b;
    }
}
