/*
 * A touch drawing board view that keeps each finished stroke, shape and placed picture as a step
 * in an ordered history list. It repaints by replaying that list onto a fresh offscreen bitmap on
 * every frame. Touch handling starts a step on finger down, updates a live preview on move and
 * commits a copy of the preview on finger up, while undo and redo move steps between the history
 * and a separate undo stack. A picture loaded with Glide becomes a history step tracked by its
 * index, so later drags and pinches change its matrix, which is written back on finger up. The
 * tool chosen through setDrawType decides how touches are read and which preview onDraw shows.
 */
package com.zenvonia.sketchpad.myapp.custom.draw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.bean.PaintBean;
import com.zenletro.hfxkkcgbb.myapp.util.MarkDownUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板视图，支持涂鸦、橡皮擦、图形绘制以及素材的拖动和缩放
 */
public class MyDrawView3 extends View {
    /**
     * Committed steps in drawing order; onDraw replays them from index 0 on each frame, so later
     * steps paint over earlier ones and an eraser step clears pixels of the steps before it.
     */
    private List<PaintBean> pointLists = new ArrayList<>();
    /**
     * Undo stack: undo pushes the last committed step here and redo pops from the end, so steps
     * return in reverse order of removal. A touch event that commits a new step empties it.
     */
    private List<PaintBean> pointLists_removed = new ArrayList<>();
    /**
     * In-progress pen or eraser segments added on each move; in the pen and eraser tools onDraw
     * draws them and then empties the list, and undo empties it too.
     */
    private List<PaintBean> pointLists_draw = new ArrayList<>();
    private List<PaintBean> pointLists_draw_eraser = new ArrayList<>();
    private List<PaintBean> strait_pointLists = new ArrayList<>();
    private List<PaintBean> arrow_pointLists = new ArrayList<>();
    /**
     * Preview beans hold the start and end points of the shape being dragged; -1 in any coordinate
     * marks a point that is not set yet.
     */
    private PaintBean pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean strait_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean arrow_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean rect_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean circle_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean triangle_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean material_pointBean = new PaintBean(-1, -1, -1, -1);
    /**
     * Set to zoom when a second finger goes down and back to none when a finger lifts; only the
     * picture tool's move handling reads it.
     */
    private int mode = MODE_NONE;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private Matrix matrix = new Matrix();
    private float sx = 0.0f;
    /**
     * Finger distance from the last two-finger event; it is updated on each zoom move, so each
     * ratio is relative to the move before.
     */
    private float startDis;
    private Canvas mCanvas;
    /**
     * The most recently loaded picture, drawn live on the view while it is tracked.
     */
    private Bitmap materialBitmap;
    private float mLastX;
    private float mLastY;
    private Path mPath;
    private Paint mBitmapPaint;
    private Path path;
    /**
     * Set up in init with black stroke settings; onDraw uses it to copy the bitmap to the view in
     * the frame after an undo or redo.
     */
    private Paint paint;
    private List<Path> paths;
    /**
     * Offscreen image that onDraw rebuilds from the history on each frame and then copies onto the
     * view; each rebuild uses the size fixed at construction.
     */
    private android.graphics.Bitmap canvas_bitmap;
    private Paint paint_bitmap;
    private Paint paint_eraser;
    private Path path_eraser;
    private ArrayList<Paint> paintArrayList;
    /**
     * True after a redo and false after an undo; exposed through isHasRedo and setHasRedo.
     */
    boolean hasRedo;
    /**
     * is_undo and is_redo send the next onDraw into its replay-only branch, and that onDraw clears
     * both at its end.
     */
    boolean is_undo;
    boolean is_redo;
    /**
     * When true, rectangles, circles and triangles committed on finger up are filled; when false
     * they are outlined, whatever paintStyle holds.
     */
    boolean is_fill_shape;
    private Path arrow_path;
    /**
     * The arrowhead's length along the line and half its base width, in pixels, both passed to
     * drawArrowHead.
     */
    private static int arrowHeadLength = 30;
    private static int arrowHeadHalfWidth = 10;
    private float scale = 1f;
    /**
     * Stroke width in pixels for eraser steps; it is read when a stroke is built, so a change
     * affects only later strokes.
     */
    private int eraserSize = 40;
    private int type;
    private int brushSize = 5;
    /**
     * Filled from a color resource before the constructor body runs; setBrushColor replaces it for
     * later strokes and previews.
     */
    private int paintColor = getResources().getColor(R.color.black, getContext().getTheme());
    /**
     * Style for pen strokes and shape previews; committed rectangles, circles and triangles take
     * their style from is_fill_shape instead.
     */
    Paint.Style paintStyle = Paint.Style.STROKE;
    private List<Integer> mColors;
    private MyDrawView.TypeEnum typeEnum;
    /**
     * Width and height of the offscreen bitmap, taken from the display in the constructor.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    
    // 素材处理相关变量
    private Matrix materialMatrix = new Matrix();
    /**
     * Snapshot of materialMatrix taken when a drag or pinch starts. Each move rebuilds
     * materialMatrix from it, so the change is measured from the start of the gesture rather than
     * added up move by move.
     */
    private Matrix savedMaterialMatrix = new Matrix();
    private int material_width;
    private int material_height;
    private static final int MATERIAL_NONE = 0;
    private static final int MATERIAL_DRAG = 1;
    private static final int MATERIAL_ZOOM = 2;
    /**
     * Becomes MATERIAL_DRAG on a one-finger down and MATERIAL_ZOOM when a second finger lands more
     * than 10 pixels away, then returns to MATERIAL_NONE when a finger lifts.
     */
    private int materialMode = MATERIAL_NONE;
    /**
     * Finger position at the start of a picture drag.
     */
    private PointF startPoint = new PointF();
    /**
     * Finger spacing when a pinch started; it is the divisor of the zoom ratio.
     */
    private float oldDist = 1f;
    /**
     * Point halfway between the two fingers when a pinch started; the zoom is centered on it.
     */
    private PointF midPoint = new PointF();

    /**
     * Needs an Activity context, because the cast throws ClassCastException for any other Context.
     * The bitmap gets the display width and the display height minus 90 pixels; for example, a
     * 1080 by 2340 display gives a 1080 by 2250 bitmap.
     */
    public MyDrawView3(Context context) {
        super(context);
        DisplayMetrics dm=new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        bitmapWidth=dm.widthPixels;
        bitmapHeight=dm.heightPixels-90;
        init();
    }

    /**
     * Sizes the bitmap the same way as the one-argument constructor and is used when the view is
     * inflated from XML; it also needs an Activity context.
     */
    public MyDrawView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm=new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        bitmapWidth=dm.widthPixels;
        bitmapHeight=dm.heightPixels-90;
        init();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * True when no step is committed, even if undone steps are waiting on the redo stack.
     */
    public boolean isCanvasEmpty() {
        return pointLists == null || pointLists.isEmpty();
    }

    /**
     * Must run after bitmapWidth and bitmapHeight are set, because it sizes the first offscreen
     * bitmap from them; the view starts with the pen tool.
     */
    private void init() {
        paintArrayList = new ArrayList<>();
        mColors = MarkDownUtil.getDrawViewColorsData();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // Choosing the pen tool also resets any picture tracking.
        setDrawType(MyDrawView.TypeEnum.LINE);
        paint_bitmap = new Paint();
        paint_bitmap.setColor(Color.WHITE);
        paint_bitmap.setAntiAlias(true);
        paint_bitmap.setFilterBitmap(true);
        paint_eraser = new Paint();
        paint_eraser.setStyle(Paint.Style.STROKE);
        path = new Path();
        canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight , Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(canvas_bitmap);
    }

    /**
     * 清空画板
     */
    public void clear() {
        // Puts each shape preview back to its unset state, so no half-drawn shape appears after
        // clearing.
        if (strait_pointBean != null) {
            strait_pointBean.setStartX(-1);
            strait_pointBean.setStartY(-1);
            strait_pointBean.setEndX(-1);
            strait_pointBean.setEndY(-1);
        }
        if (arrow_pointBean != null) {
            arrow_pointBean.setStartX(-1);
            arrow_pointBean.setStartY(-1);
            arrow_pointBean.setEndX(-1);
            arrow_pointBean.setEndY(-1);
        }
        if (triangle_pointBean != null) {
            triangle_pointBean.setStartX(-1);
            triangle_pointBean.setStartY(-1);
            triangle_pointBean.setEndX(-1);
            triangle_pointBean.setEndY(-1);
        }
        if (circle_pointBean != null) {
            circle_pointBean.setStartX(-1);
            circle_pointBean.setStartY(-1);
            circle_pointBean.setEndX(-1);
            circle_pointBean.setEndY(-1);
        }
        if (rect_pointBean != null) {
            rect_pointBean.setStartX(-1);
            rect_pointBean.setStartY(-1);
            rect_pointBean.setEndX(-1);
            rect_pointBean.setEndY(-1);
        }
        if (material_pointBean != null) {
            material_pointBean.setStartX(-1);
            material_pointBean.setStartY(-1);
            material_pointBean.setEndX(-1);
            material_pointBean.setEndY(-1);
        }
        // The history and the redo stack are both emptied, so a cleared board cannot be brought
        // back with redo.
        if (pointLists != null && !pointLists.isEmpty()) {
            pointLists.clear();
        }
        if (pointLists_removed != null && !pointLists_removed.isEmpty()) {
            pointLists_removed.clear();
        }
        // The tracked material is gone with the history, so nothing is tracked any more.
        isMaterialAdded = false;
        currentMaterialIndex = -1;
        // A fresh blank bitmap gives mCanvas a new target right away; onDraw builds another one on
        // its next pass.
        canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(canvas_bitmap);
        invalidate();
    }

    /**
     * 撤销涂鸦
     */
    public void undo() {
        // Does nothing on an empty history. For example, with steps A, B and C, undo moves C to
        // the redo stack and leaves A and B.
        if (!pointLists.isEmpty()) {
            this.hasRedo = false;
            // Makes the next onDraw replay the history without drawing any preview.
            is_undo = true;
            pointLists_removed.add(pointLists.get(pointLists.size() - 1));
            pointLists.remove(pointLists.size() - 1);
            int pointLists_size = pointLists.size();
            // Undoing the tracked material ends its tracking, as its index no longer exists.
            if (currentMaterialIndex >= pointLists_size) {
                isMaterialAdded = false;
                currentMaterialIndex = -1;
            }
            // Pending segments are dropped, so a stroke still in progress is not painted over the
            // undone result.
            pointLists_draw.clear();
            pointLists_draw_eraser.clear();
            invalidate();
        }
    }

    /**
     * 重新绘制被撤销的涂鸦
     */
    public void redo() {
        // Does nothing when nothing was undone. For example, after undoing C and then B the stack
        // holds C, B, so redo restores B first and then C.
        if (!pointLists_removed.isEmpty()) {
            this.hasRedo = true;
            is_redo=true;
            int index = pointLists_removed.size() - 1;
            pointLists.add(pointLists_removed.get(index));
            pointLists_removed.remove(index);
            invalidate();
        }
    }

    /**
     * Reports the flag that undo clears and redo sets.
     */
    public boolean isHasRedo() {
        return hasRedo;
    }

    public void setHasRedo(boolean hasRedo) {
        this.hasRedo = hasRedo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each frame starts from a new transparent bitmap and replays the whole history onto it,
        // so a step moved away by undo is simply not drawn. This branch also draws the current
        // tool's preview; the else branch runs only in the frame after an undo or redo and draws
        // the history alone.
        if (!is_undo && !is_redo) {
            canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(canvas_bitmap);
            for (int i = 0; i < pointLists.size(); i++) {
                PaintBean bean = pointLists.get(i);
                // Steps are matched by their type string, and a type that matches no test is
                // skipped without drawing.
                if (bean.getType().equals("eraser")) {
                    // Eraser steps use a CLEAR paint, which wipes pixels already on the bitmap
                    // along the path, so an erase hides only the steps drawn before it.
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("line")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("straight")) {
                    // Straight lines and shapes are drawn from their stored start and end points;
                    // the path stored in their bean is not used here.
                    mCanvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("arrow")) {
                    mCanvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                    // Puts the head at the end point of the line, with the length and half width
                    // shared by every arrow.
                    drawArrowHead(mCanvas, pointLists.get(i).getPaint(), bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }
                if (bean.getType().equals("rect")) {
                    // The start and end points are opposite corners of the rectangle, and the
                    // circle case below draws the oval inside the same box.
                    mCanvas.drawRect(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("circle")) {
                    mCanvas.drawOval(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("triangle")) {
                    drawTriangle(mCanvas, pointLists.get(i).getPaint(), bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY());
                }
                // The tracked material is drawn live below instead, so it is not shown twice.
                if (bean.getType().equals("material") && !(isMaterialAdded && i == currentMaterialIndex)) {
                    // 处理素材
                    Matrix matrix = new Matrix();
                    // Where the picture lands and how large it is come from the stored matrix
                    // passed to drawBitmap below, not from this translate.
                    matrix.setTranslate(bean.getEndX(), bean.getEndY());
                    Bitmap newBitmap = Bitmap.createBitmap(bean.getBitmap(), 0, 0,
                            bean.getMaterial_width(), bean.getMaterial_height(),
                            matrix, true);
                    // The stored matrix holds the dragged position and the zoom.
                    mCanvas.drawBitmap(newBitmap, bean.getMatrix(), null);
                }
            }
            // Eraser segments go into the offscreen bitmap before it is copied to the view,
            // because only there can the CLEAR paint wipe the pixels of earlier steps.
            if (typeEnum == MyDrawView.TypeEnum.ERASER) {
                for (int i = 0; i < pointLists_draw.size(); i++) {
                    mCanvas.drawPath(pointLists_draw.get(i).getPath(), pointLists_draw.get(i).getPaint());
                }
                pointLists_draw.clear();
            }
            if (canvas_bitmap != null) {
                canvas.drawBitmap(canvas_bitmap, 0, 0, null);
            }
            // Pen segments go straight onto the view canvas after the bitmap, so the stroke shows
            // above the history until finger up commits it.
            if (typeEnum == MyDrawView.TypeEnum.LINE) {
                for (int i = 0; i < pointLists_draw.size(); i++) {
                    canvas.drawPath(pointLists_draw.get(i).getPath(), pointLists_draw.get(i).getPaint());
                }
                pointLists_draw.clear();
            }
            if (typeEnum == MyDrawView.TypeEnum.STRAIT) {
                // The line preview always ends up as FILL_AND_STROKE, because the second setStyle
                // overrides the first.
                Paint paint = new Paint();
                paint.setColor(paintColor);
                paint.setStyle(paintStyle);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(brushSize);
                // A -1 in any coordinate means the shape has no start or no end yet, so nothing is
                // previewed. clear() puts every preview bean back into this state, and each commit
                // its own.
                if (strait_pointBean != null && strait_pointBean.getStartX() != -1 && strait_pointBean.getStartY() != -1 && strait_pointBean.getEndX() != -1 && strait_pointBean.getEndY() != -1) {
                    canvas.drawLine(strait_pointBean.getStartX(), strait_pointBean.getStartY(), strait_pointBean.getEndX(), strait_pointBean.getEndY(), paint);
                }
            }
            if (typeEnum == MyDrawView.TypeEnum.ARROW) {
                // Works like the line preview; drawArrowHead also switches this paint to
                // FILL_AND_STROKE.
                Paint paint = new Paint();
                paint.setColor(paintColor);
                paint.setStyle(paintStyle);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(brushSize);
                if (arrow_pointBean != null && arrow_pointBean.getStartX() != -1 && arrow_pointBean.getStartY() != -1 && arrow_pointBean.getEndX() != -1 && arrow_pointBean.getEndY() != -1) {
                    canvas.drawLine(arrow_pointBean.getStartX(), arrow_pointBean.getStartY(), arrow_pointBean.getEndX(), arrow_pointBean.getEndY(), paint);
                    drawArrowHead(canvas, paint, arrow_pointBean.getStartX(), arrow_pointBean.getStartY(), arrow_pointBean.getEndX(), arrow_pointBean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }
            }
            if (typeEnum == MyDrawView.TypeEnum.RECTANGLE) {
                // Shape previews use paintStyle, while the committed shape takes its style from
                // is_fill_shape, so a preview and its result can differ.
                Paint paint = new Paint();
                paint.setColor(paintColor);
                paint.setStyle(paintStyle);
                paint.setStrokeWidth(brushSize);
                if (rect_pointBean != null && rect_pointBean.getStartX() != -1 && rect_pointBean.getStartY() != -1 && rect_pointBean.getEndX() != -1 && rect_pointBean.getEndY() != -1) {
                    canvas.drawRect(rect_pointBean.getStartX(), rect_pointBean.getStartY(), rect_pointBean.getEndX(), rect_pointBean.getEndY(), paint);
                }
            }
            if (typeEnum == MyDrawView.TypeEnum.CIRCLE) {
                Paint paint = new Paint();
                paint.setColor(paintColor);
                paint.setStyle(paintStyle);
                paint.setStrokeWidth(brushSize);
                if (circle_pointBean != null && circle_pointBean.getStartX() != -1 && circle_pointBean.getStartY() != -1 && circle_pointBean.getEndX() != -1 && circle_pointBean.getEndY() != -1) {
                    canvas.drawOval(circle_pointBean.getStartX(), circle_pointBean.getStartY(), circle_pointBean.getEndX(), circle_pointBean.getEndY(), paint);
                }
            }
            if (typeEnum == MyDrawView.TypeEnum.TRIANGLE) {
                Paint paint = new Paint();
                paint.setColor(paintColor);
                paint.setStyle(paintStyle);
                paint.setStrokeWidth(brushSize);
                if (triangle_pointBean != null && triangle_pointBean.getStartX() != -1 && triangle_pointBean.getStartY() != -1 && triangle_pointBean.getEndX() != -1 && triangle_pointBean.getEndY() != -1) {
                    drawTriangle(canvas, paint, triangle_pointBean.getStartX(), triangle_pointBean.getStartY(), triangle_pointBean.getEndX(), triangle_pointBean.getEndY());
                }
            }
            if (typeEnum == MyDrawView.TypeEnum.MATERIAL) {
                // The material being moved is drawn live on the view canvas. While dragging or
                // zooming it goes through the gesture matrix; otherwise through its stored matrix.
                if (materialBitmap != null && isMaterialAdded && currentMaterialIndex >= 0) {
                    // The tracked picture was left out of the replay above, so this is its only
                    // draw in this frame.
                    PaintBean materialBean = pointLists.get(currentMaterialIndex);
                    if (materialMode != MATERIAL_NONE) {
                        // 有操作变换时才应用矩阵进行绘制
                        canvas.drawBitmap(materialBitmap, materialMatrix, null);
                    }
                    else {
                        // 无操作变换时，按保存的位置绘制素材
                        Matrix tempMatrix = new Matrix();
                        tempMatrix.set(materialBean.getMatrix());
                        canvas.drawBitmap(materialBitmap, tempMatrix, null);
                    }
                }
            }
        }
        else {
            // The frame after an undo or redo replays every step, the tracked picture included,
            // and draws no preview.
            canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(canvas_bitmap);
            for (int i = 0; i < pointLists.size(); i++) {
                PaintBean bean = pointLists.get(i);
                if (bean.getType().equals("eraser")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("line")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("straight")) {
                    mCanvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("arrow")) {
                    mCanvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                    drawArrowHead(mCanvas, pointLists.get(i).getPaint(), bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }
                if (bean.getType().equals("rect")) {
                    mCanvas.drawRect(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("circle")) {
                    mCanvas.drawOval(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), pointLists.get(i).getPaint());
                }
                if (bean.getType().equals("triangle")) {
                    drawTriangle(mCanvas, pointLists.get(i).getPaint(), bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY());
                }
                if (bean.getType().equals("material")) {
                    // 处理素材的撤销/重做
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(bean.getEndX(), bean.getEndY());
                    
                    Bitmap newBitmap = Bitmap.createBitmap(bean.getBitmap(), 0, 0, 
                        bean.getMaterial_width(), bean.getMaterial_height(), matrix, true);
                    mCanvas.drawBitmap(newBitmap, bean.getMatrix(), null);
                }
            }
            // Both branches copy the bitmap with the paint from init, so an emptied history shows
            // a blank board.
            if (canvas_bitmap != null && !pointLists.isEmpty()) {
                canvas.drawBitmap(canvas_bitmap, 0, 0, paint);
            }
            else {
                canvas.drawBitmap(canvas_bitmap, 0, 0, paint);
            }
        }
        // Clearing the flags here limits the replay-only branch to the one frame after an undo or
        // redo.
        is_undo =false;
        is_redo =false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so the view keeps receiving the rest of each gesture. Pen
        // strokes, eraser strokes and shapes are committed on finger up, and a picture's new
        // matrix is saved then too.
        float x = event.getX();
        float y = event.getY();
        // History size before this event; a larger size after the switch means that a step was
        // committed.
        int committed = pointLists.size();
        
        // Masking drops the pointer index bits, so a second finger's down and up match
        // POINTER_DOWN and POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                switch (typeEnum) {
                    case ERASER:
                        // Each stroke gets a new Path, so committed steps keep their own path
                        // objects.
                        path = new Path();
                        path.moveTo(x, y);
                        mLastX = x;
                        mLastY = y;
                        break;
                    case LINE:
                        path = new Path();
                        path.moveTo(x, y);
                        mLastX = x;
                        mLastY = y;
                        break;
                    case STRAIT:
                        if (strait_pointBean == null) {
                            strait_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        // Only the start is set here, and the end stays -1 until the first move,
                        // so no preview is drawn before the finger moves.
                        strait_pointBean.setStartX(event.getX());
                        strait_pointBean.setStartY(event.getY());
                        break;
                    case ARROW:
                        if (arrow_pointBean == null) {
                            arrow_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        arrow_pointBean.setStartX(event.getX());
                        arrow_pointBean.setStartY(event.getY());
                        break;
                    case RECTANGLE:
                        if (rect_pointBean == null) {
                            rect_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        rect_pointBean.setStartX(event.getX());
                        rect_pointBean.setStartY(event.getY());
                        break;
                    case CIRCLE:
                        if (circle_pointBean == null) {
                            circle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        circle_pointBean.setStartX(event.getX());
                        circle_pointBean.setStartY(event.getY());
                        break;
                    case TRIANGLE:
                        if (triangle_pointBean == null) {
                            triangle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        triangle_pointBean.setStartX(event.getX());
                        triangle_pointBean.setStartY(event.getY());
                        break;
                    case MATERIAL:
                        // A drag starts only while a loaded picture is tracked; the current matrix
                        // is saved so that moves are measured from this point.
                        if (materialBitmap != null && isMaterialAdded && currentMaterialIndex >= 0) {
                            materialMode = MATERIAL_DRAG;
                            startPoint.set(event.getX(), event.getY());
                            savedMaterialMatrix.set(materialMatrix);
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (typeEnum == MyDrawView.TypeEnum.MATERIAL && materialBitmap != null && isMaterialAdded && currentMaterialIndex >= 0) {
                    // A pinch starts only when the fingers are more than 10 pixels apart, which
                    // keeps the later zoom ratio from dividing by a tiny distance.
                    oldDist = spacing(event);
                    if (oldDist > 10f) {
                        materialMode = MATERIAL_ZOOM;
                        midPoint = midPoint(event);
                        savedMaterialMatrix.set(materialMatrix);
                    }
                }
                // Stops parent views from taking over the touch stream during a two-finger
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);

                mode = MODE_ZOOM;
                // The general zoom state is set for every tool, but only the picture tool's move
                // handling reads it.
                startDis = distance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends any zoom or picture gesture; the finger that remains
                // does not resume a drag until the next first-finger down.
                mode = MODE_NONE;
                if (typeEnum == MyDrawView.TypeEnum.MATERIAL) {
                    materialMode = MATERIAL_NONE;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                switch (typeEnum) {
                    case ERASER:
                        // Smooths the stroke with a curve whose control point is the last touch
                        // and whose end is the midpoint toward the new touch. For example, a last
                        // touch at (10, 10) and a new one at (20, 30) give a curve to (15, 20).
                        path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                        PaintBean bean = new PaintBean();
                        Paint paint = new Paint();
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(eraserSize);
                        bean.setPaint(paint);
                        bean.setPath(path);
                        bean.setType("eraser");
                        bean.setmBitmap(canvas_bitmap);
                        // Nothing is previewed on an empty history, in line with finger up, which
                        // records an eraser step only when the history already has steps.
                        if (!pointLists.isEmpty())
                            pointLists_draw.add(bean);
                        mLastX = x;
                        mLastY = y;
                        break;
                    case LINE:
                        // Each move adds a bean that shares this one Path, so drawing any of them
                        // shows the whole stroke so far; SRC mode replaces whatever is under the
                        // stroke on the view canvas.
                        path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                        PaintBean bean2 = new PaintBean();
                        Paint paint2 = new Paint();
                        paint2.setColor(paintColor);
                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                        paint2.setStyle(paintStyle);
                        paint2.setStrokeWidth(brushSize);
                        bean2.setPaint(paint2);
                        bean2.setPath(path);
                        bean2.setType("line");
                        bean2.setmBitmap(canvas_bitmap);
                        pointLists_draw.add(bean2);
                        mLastX = x;
                        mLastY = y;
                        break;
                    case STRAIT:
                        // Keeps the preview end under the finger, and onDraw draws the shape from
                        // the start to this point.
                        if (strait_pointBean != null) {
                            strait_pointBean.setEndX(event.getX());
                            strait_pointBean.setEndY(event.getY());
                        }
                        break;
                    case ARROW:
                        if (arrow_pointBean != null) {
                            arrow_pointBean.setEndX(event.getX());
                            arrow_pointBean.setEndY(event.getY());
                        }
                        break;
                    case RECTANGLE:
                        if (rect_pointBean != null) {
                            rect_pointBean.setEndX(event.getX());
                            rect_pointBean.setEndY(event.getY());
                        }
                        break;
                    case CIRCLE:
                        if (circle_pointBean != null) {
                            circle_pointBean.setEndX(event.getX());
                            circle_pointBean.setEndY(event.getY());
                        }
                        break;
                    case TRIANGLE:
                        if (triangle_pointBean != null) {
                            triangle_pointBean.setEndX(event.getX());
                            triangle_pointBean.setEndY(event.getY());
                        }
                        break;
                    case MATERIAL:
                        if (material_pointBean != null) {
                            material_pointBean.setEndX(event.getX());
                            material_pointBean.setEndY(event.getY());
                        }
                        if (mode == MODE_ZOOM) {
                            float nowDis = distance(event);
                            // The ratio compares against the distance at the previous move,
                            // because startDis is updated just below; for example, 100 then 120
                            // gives 1.2.
                            float s = nowDis / startDis;
                            matrix.setScale(s, s);
                            startDis = nowDis;
                        }
                        if (materialBitmap != null && isMaterialAdded && currentMaterialIndex >= 0) {
                            if (materialMode == MATERIAL_DRAG) {
                                // The drag starts again from the saved matrix and adds the full
                                // offset since finger down. For example, a down at (50, 50) and a
                                // finger now at (80, 40) move the picture 30 right and 10 up.
                                materialMatrix.set(savedMaterialMatrix);
                                float dx = event.getX() - startPoint.x;
                                float dy = event.getY() - startPoint.y;
                                materialMatrix.postTranslate(dx, dy);
                            }
                            else if (materialMode == MATERIAL_ZOOM) {
                                // The scale is relative to the spacing when the pinch started and
                                // is applied around the starting midpoint. For example, fingers
                                // that move from 100 to 150 pixels apart make the picture 1.5
                                // times the size held in the saved matrix.
                                float newDist = spacing(event);
                                if (newDist > 10f) {
                                    materialMatrix.set(savedMaterialMatrix);
                                    float scale = newDist / oldDist;
                                    materialMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                }
                            }
                            invalidate();
                        }
                        break;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                switch (typeEnum) {
                    case ERASER:
                        // Ends the path at the lift point, which the curved segments stop half a
                        // step short of.
                        path.lineTo(x, y);
                        PaintBean bean = new PaintBean();
                        Paint paint = new Paint();
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(eraserSize);
                        bean.setPaint(paint);
                        bean.setPath(path);
                        bean.setType("eraser");
                        // An eraser step is recorded only when the history holds at least one
                        // step.
                        if (!pointLists.isEmpty()) pointLists.add(bean);
                        break;
                    case LINE:
                        path.lineTo(x, y);
                        PaintBean bean2 = new PaintBean();
                        Paint paint2 = new Paint();
                        paint2.setColor(paintColor);
                        paint2.setStyle(paintStyle);
                        paint2.setStrokeWidth(brushSize);
                        bean2.setPaint(paint2);
                        bean2.setPath(path);
                        bean2.setType("line");
                        // The committed pen step gets a new paint without the SRC mode that the
                        // preview used.
                        pointLists.add(bean2);
                        break;
                    case STRAIT:
                        if (strait_pointBean != null) {
                            strait_pointBean.setEndX(event.getX());
                            strait_pointBean.setEndY(event.getY());
                            // The committed step copies the preview's points, and the preview bean
                            // is then replaced by an unset one, so the next preview waits for a
                            // new finger down.
                            PaintBean beanStrait = new PaintBean();
                            Paint paintStrait = new Paint();
                            paintStrait.setColor(paintColor);
                            paintStrait.setStyle(paintStyle);
                            paintStrait.setStyle(Paint.Style.FILL_AND_STROKE);
                            paintStrait.setStrokeWidth(brushSize);
                            beanStrait.setPaint(paintStrait);
                            beanStrait.setPath(path);
                            beanStrait.setType("straight");
                            beanStrait.setStartX(strait_pointBean.getStartX());
                            beanStrait.setStartY(strait_pointBean.getStartY());
                            beanStrait.setEndX(strait_pointBean.getEndX());
                            beanStrait.setEndY(strait_pointBean.getEndY());
                            pointLists.add(beanStrait);
                            strait_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;
                    case ARROW:
                        if (arrow_pointBean != null) {
                            arrow_pointBean.setEndX(event.getX());
                            arrow_pointBean.setEndY(event.getY());
                            PaintBean beanArrow = new PaintBean();
                            Paint paintArrow = new Paint();
                            paintArrow.setColor(paintColor);
                            paintArrow.setStyle(paintStyle);
                            paintArrow.setStrokeWidth(brushSize);
                            beanArrow.setPaint(paintArrow);
                            beanArrow.setPath(path);
                            beanArrow.setType("arrow");
                            beanArrow.setStartX(arrow_pointBean.getStartX());
                            beanArrow.setStartY(arrow_pointBean.getStartY());
                            beanArrow.setEndX(arrow_pointBean.getEndX());
                            beanArrow.setEndY(arrow_pointBean.getEndY());
                            pointLists.add(beanArrow);
                            arrow_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;
                    case RECTANGLE:
                        if (rect_pointBean != null) {
                            rect_pointBean.setEndX(event.getX());
                            rect_pointBean.setEndY(event.getY());
                            PaintBean beanRect = new PaintBean();
                            Paint paintRect = new Paint();
                            paintRect.setColor(paintColor);
                            paintRect.setStyle(paintStyle);
                            // Rectangles, circles and triangles take their style from
                            // is_fill_shape here, overriding the paintStyle set just above.
                            if (is_fill_shape) {
                                paintRect.setStyle(Paint.Style.FILL_AND_STROKE);
                            }
                            else {
                                paintRect.setStyle(Paint.Style.STROKE);
                            }
                            paintRect.setStrokeWidth(brushSize);
                            beanRect.setPaint(paintRect);
                            beanRect.setPath(path);
                            beanRect.setType("rect");
                            beanRect.setStartX(rect_pointBean.getStartX());
                            beanRect.setStartY(rect_pointBean.getStartY());
                            beanRect.setEndX(rect_pointBean.getEndX());
                            beanRect.setEndY(rect_pointBean.getEndY());
                            pointLists.add(beanRect);
                            rect_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;
                    case CIRCLE:
                        if (circle_pointBean != null) {
                            circle_pointBean.setEndX(event.getX());
                            circle_pointBean.setEndY(event.getY());
                            PaintBean beanCircle = new PaintBean();
                            Paint paintCircle = new Paint();
                            paintCircle.setColor(paintColor);
                            paintCircle.setStyle(paintStyle);
                            if (is_fill_shape) {
                                paintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
                            }
                            else {
                                paintCircle.setStyle(Paint.Style.STROKE);
                            }
                            paintCircle.setStrokeWidth(brushSize);
                            beanCircle.setPaint(paintCircle);
                            beanCircle.setPath(path);
                            beanCircle.setType("circle");
                            beanCircle.setStartX(circle_pointBean.getStartX());
                            beanCircle.setStartY(circle_pointBean.getStartY());
                            beanCircle.setEndX(circle_pointBean.getEndX());
                            beanCircle.setEndY(circle_pointBean.getEndY());
                            pointLists.add(beanCircle);
                            circle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;
                    case TRIANGLE:
                        if (triangle_pointBean != null) {
                            triangle_pointBean.setEndX(event.getX());
                            triangle_pointBean.setEndY(event.getY());
                            PaintBean beanTriangle = new PaintBean();
                            Paint paintTriangle = new Paint();
                            paintTriangle.setColor(paintColor);
                            paintTriangle.setStyle(paintStyle);
                            if (is_fill_shape) {
                                paintTriangle.setStyle(Paint.Style.FILL_AND_STROKE);
                            }
                            else {
                                paintTriangle.setStyle(Paint.Style.STROKE);
                            }
                            paintTriangle.setStrokeWidth(brushSize);
                            beanTriangle.setPaint(paintTriangle);
                            beanTriangle.setPath(path);
                            beanTriangle.setType("triangle");
                            beanTriangle.setStartX(triangle_pointBean.getStartX());
                            beanTriangle.setStartY(triangle_pointBean.getStartY());
                            beanTriangle.setEndX(triangle_pointBean.getEndX());
                            beanTriangle.setEndY(triangle_pointBean.getEndY());
                            pointLists.add(beanTriangle);
                            triangle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;
                    case MATERIAL:
                        // Writes back only while a picture is tracked. The stored matrix is a
                        // copy, so later gestures that change materialMatrix do not change this
                        // step.
                        if (material_pointBean != null && materialBitmap != null && isMaterialAdded && currentMaterialIndex >= 0) {
                            material_pointBean.setEndX(event.getX());
                            material_pointBean.setEndY(event.getY());
                            
                            // 保存最终位置到当前素材项中
                            pointLists.get(currentMaterialIndex).setEndX(material_pointBean.getEndX());
                            pointLists.get(currentMaterialIndex).setEndY(material_pointBean.getEndY());
                            
                            // 同时保存当前素材矩阵
                            pointLists.get(currentMaterialIndex).setMatrix(new Matrix(materialMatrix));
                        }
                        // Ends any drag or pinch, so onDraw goes back to drawing the picture with
                        // its stored matrix.
                        materialMode = MATERIAL_NONE;
                        break;
                }
                invalidate();
                break;
        }
        // A new step ends what could be redone, so redo cannot replay an old step over newer work.
        if (pointLists.size() > committed) {
            pointLists_removed.clear();
        }
        return true;
    }
    
    // 计算两点间距离
    private float distance(MotionEvent event) {
        // Reads pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    // 计算两点间距离（用于素材缩放）
    private float spacing(MotionEvent event) {
        // Gives the same distance as distance(), with the difference taken the other way; the sign
        // drops out once squared.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    // 计算两点的中点
    private PointF midPoint(MotionEvent event) {
        // Midpoint of the first two pointers, which is where the pinch is centered.
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    // 绘制箭头
    private void drawArrowHead(Canvas canvas, Paint paintLine, float x1, float y1, float x2, float y2, int lineHigh, int lineWidth) {
        // Puts the tip at the end point and the base center lineHigh pixels back along the line,
        // with the two base corners lineWidth pixels to each side. For example, a line from (0, 0)
        // to (100, 0) with 30 and 10 gives a base center of (70, 0) and corners at (70, -10) and
        // (70, 10).
        float lineLenSqu = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
        try {
            float lineLen = (float) Math.sqrt(lineLenSqu);
            float bili1 = lineHigh / lineLen;
            float baseX = x2 - (bili1 * (x2 - x1));
            float baseY = y2 - (bili1 * (y2 - y1));
            Path path = new Path();
            path.moveTo(x2, y2);
            float bili2 = lineWidth / lineLen;
            // Scaling the swapped differences by lineWidth over the length gives a step at right
            // angles to the line that is lineWidth long.
            float baseX1 = (bili2 * (y2 - y1));
            float baseY1 = (bili2 * (x2 - x1));
            path.lineTo(baseX + baseX1, baseY - baseY1);
            path.lineTo(baseX - baseX1, baseY + baseY1);
            path.close();
            // Changes the style of the paint passed in; for a committed arrow this is the paint
            // stored in its step, so it stays FILL_AND_STROKE after the first replay.
            paintLine.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(path, paintLine);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 绘制三角形
    private void drawTriangle(Canvas canvas, Paint paintLine, float startX, float startY, float endX, float endY) {
        // Draws an upward-pointing triangle in the box spanned by the two points: the base corners
        // are (startX, endY) and (endX, endY), and the apex sits in the middle of the start edge.
        // For example, (0, 0) to (100, 80) gives (0, 80), (50, 0) and (100, 80).
        Path path = new Path();
        path.moveTo(startX, endY);
        path.lineTo((startX + endX) / 2, startY);
        path.lineTo(endX, endY);
        path.close();
        canvas.drawPath(path, paintLine);
    }

    // 用于记录当前素材在pointLists中的索引
    private int currentMaterialIndex = -1;
    // 标记是否有素材被成功添加
    private boolean isMaterialAdded = false;
    
    // 加载Bitmap并将其与View绑定以便绘图
    public void setBitmap(String file) {
        // The tool is switched before the load starts, so the tracking set when the picture
        // arrives is not reset. The load runs asynchronously and delivers its result later in
        // onResourceReady.
        setDrawType(MyDrawView.TypeEnum.MATERIAL);
        Glide.with(getContext())
            .asBitmap()
            .load(file)
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Each loaded picture starts at (100, 100) and becomes a new history step that
                    // this view tracks by index; any picture placed earlier stops being tracked
                    // and is replayed like the other steps.
                    materialBitmap = resource;
                    
                    material_width = materialBitmap.getWidth();
                    material_height = materialBitmap.getHeight();
                    
                    // 重置素材矩阵
                    materialMatrix.reset();
                    // 设置初始位置为(100, 100)
                    materialMatrix.setTranslate(100, 100);
                    
                    // 初始化素材位置点
                    if (material_pointBean == null) {
                        material_pointBean = new PaintBean(-1, -1, -1, -1);
                    }
                    material_pointBean.setEndX(100);
                    material_pointBean.setEndY(100);
                    
                    // 将素材添加到pointLists，确保它被正确记录
                    PaintBean materialBean = new PaintBean();
                    materialBean.setType("material");
                    materialBean.setBitmap(materialBitmap);
                    materialBean.setMaterial_width(materialBitmap.getWidth());
                    materialBean.setMaterial_height(materialBitmap.getHeight());
                    materialBean.setEndX(material_pointBean.getEndX());
                    materialBean.setEndY(material_pointBean.getEndY());
                    materialBean.setMatrix(new Matrix(materialMatrix));
                    pointLists.add(materialBean);
                    // The new step is last, so its index is the size minus one; for example, with
                    // three steps before it the index is 3.
                    currentMaterialIndex = pointLists.size() - 1;
                    isMaterialAdded = true;
                    
                    // 请求重绘
                    invalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
    }

    public boolean isIs_fill_shape() {
        return is_fill_shape;
    }

    public void setIs_fill_shape(boolean is_fill_shape) {
        this.is_fill_shape = is_fill_shape;
    }

    public void setDrawType(MyDrawView.TypeEnum type) {
        typeEnum = type;
        // Leaving the picture tool ends tracking, so onDraw then draws the picture through the
        // replay instead of live.
        if (type != MyDrawView.TypeEnum.MATERIAL) {
            isMaterialAdded = false;
            currentMaterialIndex = -1;
        }
    }

    public void setEraserSize(int size) {
        eraserSize = size;
    }

    /**
     * Applies to strokes and previews started after the call; committed steps keep their own
     * paints.
     */
    public void setBrushSize(int size) {
        brushSize = size;
    }

    public void setBrushColor(int color) {
        paintColor = color;
    }

    /**
     * Sets the style for pen strokes and shape previews; committed rectangles, circles and
     * triangles follow is_fill_shape instead.
     */
    public void setStyle(Paint.Style style) {
        paintStyle = style;
    }
}
