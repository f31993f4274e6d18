/*
 * Plain holder with no checks or derived values: each field holds what the caller last set, and a
 * reader picks the fields that suit the type. Getters return the stored objects themselves, so a
 * change made through a getter alters the recorded step.
 */
package com.zenletro.hfxkkcgbb.myapp.bean;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One recorded drawing step: its type ("line", "eraser", "straight", "arrow", "rect", "circle",
 * "triangle", "material"), the paint and path or the end points, and for a material its bitmap,
 * size and matrix.
 */
public class PaintBean {
    /**
     * Any string is accepted; nothing here compares it with the listed kinds.
     */
    private String type;
    private Paint paint;
    private Path path;
    private Bitmap mBitmap;
    private Bitmap bitmap;
    private int material_width;
    private int material_height;
    private Matrix matrix;
    /**
     * The four coordinates default to 0 when the no-argument constructor is used.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /**
     * Leaves type, paint, path and bitmaps null; the caller fills them with setters.
     */
    public PaintBean() {
    }

    /**
     * For steps defined by two points; type stays null until setType is called.
     */
    public PaintBean(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * Kept by reference: changing this Paint afterwards also changes how the recorded step looks.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Kept by reference as well, so each step needs its own Path, or earlier steps change with it.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    // 画布位图
    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    // 素材位图
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getMaterial_width() {
        return material_width;
    }

    public void setMaterial_width(int material_width) {
        this.material_width = material_width;
    }

    public int getMaterial_height() {
        return material_height;
    }

    public void setMaterial_height(int material_height) {
        this.material_height = material_height;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Stored as is, so later edits to the same Matrix object move the recorded material too.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }
}
