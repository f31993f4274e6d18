/*
 * Implements a sketch canvas view that records freehand strokes, straight lines, arrows,
 * rectangles, ovals, triangles, eraser strokes and placed images as PaintBean entries in
 * pointLists, and redraws the whole history on every frame. onTouchEvent builds those entries:
 * shape tools update a per-tool preview bean on down and move and commit a new entry on lift,
 * while the freehand and eraser tools extend one Path and queue per-move preview entries in
 * pointLists_draw. onDraw rebuilds an off-screen bitmap of bitmapWidth by bitmapHeight from
 * pointLists, then layers the live preview for the current tool on the view canvas. undo and redo
 * move the newest entry between pointLists and pointLists_removed, and any new commit empties the
 * redo list. Setters change the tool, colour, sizes and fill choice for entries built afterwards;
 * setBitmap switches to image placement, where a drag or pinch transforms materialMatrix.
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
 * All drawing state lives in fields that onTouchEvent writes and onDraw reads; both run on the UI
 * thread, so the order of touch events and frames decides what appears on screen.
 */
public class MyDrawView2 extends View {
    private Paint paint, paint_bitmap, paint_eraser;
    private Canvas mCanvas;
    private Path path, path_eraser;
    private ArrayList<Paint> paintArrayList;
    private Bitmap canvas_bitmap;

    /**
     * Starts as the theme's black colour resource and is replaced by setBrushColor. It is copied
     * into a new Paint for each preview frame and each committed entry, so changing it never
     * recolours entries already in the history.
     */
    private int paintColor = getResources().getColor(R.color.black, getContext().getTheme()), eraserSize = 40, brushSize = 5;
    /**
     * Last touch point of the current freehand or eraser stroke; each move uses it as the curve's
     * control point and then overwrites it with the new point.
     */
    private float mLastX, mLastY;
    private List<Integer> mColors;
    private List<Path> paths;

    /**
     * Size of every off-screen bitmap this view creates, taken from the display metrics in the
     * constructors rather than from the view's laid-out size.
     */
    private int bitmapWidth,bitmapHeight;

    /**
     * Current tool. It picks the branch onTouchEvent takes and the live preview onDraw paints;
     * init sets it to LINE.
     */
    private MyDrawView.TypeEnum typeEnum;


    /**
     * 平移
     */
    private static final int MODE_DRAG = 1;
    /**
     * 缩放
     */
    private static final int MODE_ZOOM = 2;

    private Bitmap materialBitmap;
    private Paint mBitmapPaint;
    private Path mPath;

    private final static int MATERIAL_NONE = 0;//无事件
    private final static int MATERIAL_DRAG = 1;//拖动
    private final static int MATERIAL_ZOOM = 2;//缩放

    /**
     * Transform of the image being placed. onDraw paints the preview with it, and each commit
     * stores its own copy, so later gestures leave committed images where they were put.
     */
    private Matrix materialMatrix = new Matrix();//素材的矩阵
    /**
     * Snapshot of materialMatrix taken when a drag or pinch starts. Each move rebuilds
     * materialMatrix from this snapshot plus the whole change since the start, so rounding does
     * not build up over many moves.
     */
    private Matrix savedMaterialMatrix = new Matrix();//临时矩阵

    /**
     * MATERIAL_DRAG after the first finger goes down, MATERIAL_ZOOM once a second finger lands
     * more than 10 pixels away, and MATERIAL_NONE after any finger lifts.
     */
    private int materialMode = MATERIAL_NONE;
    private PointF startPoint = new PointF();
    /**
     * Finger spacing recorded when a pinch starts; it is the divisor for the zoom factor on every
     * later move.
     */
    private float oldDist = 1f;
    private PointF midPoint = new PointF();

    private int material_width;
    private int material_height;

    /**
     * Committed history in drawing order. onDraw replays it from the start each frame, so later
     * entries paint over earlier ones, and eraser entries clear what came before them in the
     * off-screen bitmap.
     */
    private List<PaintBean> pointLists = new ArrayList<>();
    /**
     * Redo stack: undo pushes onto its end, redo pops from its end, and any new commit empties it.
     */
    private List<PaintBean> pointLists_removed = new ArrayList<>();
    /**
     * Live preview entries for freehand and eraser strokes, added on each move and emptied by
     * onDraw after it paints them.
     */
    private List<PaintBean> pointLists_draw = new ArrayList<>();
    private List<PaintBean> pointLists_draw_eraser = new ArrayList<>();

    private List<PaintBean> strait_pointLists = new ArrayList<>();
    private List<PaintBean> arrow_pointLists = new ArrayList<>();

    private PaintBean pointBean = new PaintBean(-1, -1, -1, -1);
    /**
     * Preview beans for the shape tools. A -1 in any coordinate means not ready: onDraw shows a
     * preview only when all four are set, and each commit replaces the bean with a fresh one
     * holding -1 everywhere.
     */
    private PaintBean strait_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean arrow_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean rect_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean circle_pointBean = new PaintBean(-1, -1, -1, -1);
    private PaintBean triangle_pointBean = new PaintBean(-1, -1, -1, -1);

    /**
     * Reset by clear. In onTouchEvent it receives the lift point of a placement gesture, which is
     * copied into the committed entry as its end point.
     */
    private PaintBean material_pointBean = new PaintBean(-1, -1, -1, -1);
    private float startDis;
    private int mode = 0;
    private Matrix matrix = new Matrix();
    private float sx = 0f;
    private float scale = 1f;


    /**
     * Empties both the history and the redo stack, resets every preview bean to -1 and swaps in a
     * blank bitmap. materialBitmap and materialMatrix keep their values, so in image mode the
     * placement preview still shows afterwards.
     */
    public void clear() {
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
        if (pointLists != null && !pointLists.isEmpty()) {
            pointLists.clear();
        }

        if (pointLists_removed != null && !pointLists_removed.isEmpty()) {
            pointLists_removed.clear();
        }

        canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(canvas_bitmap);

        invalidate();
    }

    //当前步骤是否撤销
    boolean is_undo, is_redo, is_fill_shape;

    /**
     * Moves the newest committed entry onto the redo stack and drops any pending preview entries,
     * so the next frame, which skips previews, rebuilds the picture from the shortened history
     * alone. Does nothing when the history is empty.
     */
    public void undo() {
        if (!pointLists.isEmpty()) {
            is_undo = true;
            pointLists_removed.add(pointLists.get(pointLists.size() - 1));
            pointLists.remove(pointLists.size() - 1);
            pointLists_draw.clear();
            pointLists_draw_eraser.clear();
            invalidate();
        }
    }

    /**
     * Moves the newest undone entry back to the end of the history and does nothing when the redo
     * stack is empty. The restored entry keeps its own Paint and Path, so it redraws as it was
     * first committed.
     */
    public void redo() {
        if (!pointLists_removed.isEmpty()) {
            is_redo = true;
            pointLists.add(pointLists_removed.get(pointLists_removed.size() - 1));
            pointLists_removed.remove(pointLists_removed.size() - 1);
            invalidate();
        }
    }

    /**
     * Rebuilds the picture on every frame. The normal branch replays the committed history onto a
     * fresh off-screen bitmap, adds live previews for the current tool and shows the result; the
     * frame after undo or redo replays and shows the history only, with no previews.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // is_undo and is_redo are set only by undo and redo and are cleared at the end of this
        // method, so only the first frame after such a call takes the other branch.
        if (!is_undo && !is_redo) {

            // Allocates a new ARGB_8888 bitmap for every frame at 4 bytes per pixel; for example,
            // a 1080 by 2310 surface takes 1080*2310*4 = 9,979,200 bytes.
            canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(canvas_bitmap);

            // Entries are replayed in list order, so a later stroke paints over an earlier one in
            // the same spot.
            for (int i = 0; i < pointLists.size(); i++) {

                PaintBean paintBean = pointLists.get(i);

                // Eraser entries carry a CLEAR transfer mode, so drawing them onto the off-screen
                // bitmap makes the pixels under the path transparent again.
                if (paintBean.getType().equals("eraser")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("line")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("straight")) {
                    mCanvas.drawLine(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("arrow")) {
                    mCanvas.drawLine(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                    // drawArrowHead sets this stored paint to FILL_AND_STROKE, and the change stays
                    // on the entry for later frames.
                    drawArrowHead(mCanvas, pointLists.get(i).getPaint(), paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }

                if (paintBean.getType().equals("rect")) {
                    mCanvas.drawRect(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("circle")) {
                    mCanvas.drawOval(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("triangle")) {
                    drawTriangle(mCanvas, pointLists.get(i).getPaint(), paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY());
                }

                // Placed images go onto the view canvas, not the off-screen bitmap. They therefore
                // sit beneath the bitmap drawn further down, and eraser paths, which act only on
                // the bitmap, do not touch them.
                if (paintBean.getType().equals("material")) {
                    Matrix m = paintBean.getMatrix();
                    if (m != null) {
                        canvas.drawBitmap(paintBean.getBitmap(), m, null);
                    } else {
                        // Entries committed by onTouchEvent always carry a matrix copy. This
                        // fallback puts the image's top-left corner at the recorded end point, so
                        // an end of (50,80) draws it 50 pixels right and 80 down.
                        Matrix mm = new Matrix();
                        mm.setTranslate(paintBean.getEndX(), paintBean.getEndY());
                        canvas.drawBitmap(paintBean.getBitmap(), mm, null);
                    }
                }


            }

            // Pending eraser segments are applied to the bitmap after the replay and before it is
            // shown, so the live erase is visible during the stroke.
            if (typeEnum == MyDrawView.TypeEnum.ERASER) {
                for (int i = 0; i < pointLists_draw.size(); i++) {
                    mCanvas.drawPath(pointLists_draw.get(i).getPath(), pointLists_draw.get(i).getPaint());
                }
                pointLists_draw.clear();
            }

            // Shows the replayed history, together with any live erase, at the view's top-left
            // corner.
            if (canvas_bitmap != null) {
                canvas.drawBitmap(canvas_bitmap, 0, 0, null);
            }

            // Freehand previews are drawn on the view canvas above the bitmap. Every move since
            // the last frame queued an entry holding the same Path object, so the whole stroke so
            // far is painted once for each queued entry, and then the list is emptied.
            if (typeEnum == MyDrawView.TypeEnum.LINE) {
                for (int i = 0; i < pointLists_draw.size(); i++) {
                    canvas.drawPath(pointLists_draw.get(i).getPath(), pointLists_draw.get(i).getPaint());
                }
                pointLists_draw.clear();
            }


            // The paint is built again each frame from the current colour and size. Its style is
            // forced to FILL_AND_STROKE, which is the same style a committed straight line gets.
            if (typeEnum == MyDrawView.TypeEnum.STRAIT) {
                Paint pt = new Paint();
                pt.setColor(paintColor);
                pt.setStyle(paintStyle);
                pt.setStyle(Paint.Style.FILL_AND_STROKE);
                pt.setStrokeWidth(brushSize);
                if (strait_pointBean != null && strait_pointBean.getStartX() != -1 && strait_pointBean.getStartY() != -1 && strait_pointBean.getEndX() != -1 && strait_pointBean.getEndY() != -1) {
                    canvas.drawLine(strait_pointBean.getStartX(), strait_pointBean.getStartY(), strait_pointBean.getEndX(), strait_pointBean.getEndY(), pt);
                }
            }

            // The arrow preview draws the shaft and then the tip through drawArrowHead, using the
            // same per-frame paint.
            if (typeEnum == MyDrawView.TypeEnum.ARROW) {
                Paint pt = new Paint();
                pt.setColor(paintColor);
                pt.setStyle(paintStyle);
                pt.setStyle(Paint.Style.FILL_AND_STROKE);
                pt.setStrokeWidth(brushSize);
                if (arrow_pointBean != null && arrow_pointBean.getStartX() != -1 && arrow_pointBean.getStartY() != -1 && arrow_pointBean.getEndX() != -1 && arrow_pointBean.getEndY() != -1) {
                    canvas.drawLine(arrow_pointBean.getStartX(), arrow_pointBean.getStartY(), arrow_pointBean.getEndX(), arrow_pointBean.getEndY(), pt);
                    drawArrowHead(canvas, pt, arrow_pointBean.getStartX(), arrow_pointBean.getStartY(), arrow_pointBean.getEndX(), arrow_pointBean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }
            }


            // Rectangle, oval and triangle previews use paintStyle as it is; the style of the
            // committed shape is chosen from is_fill_shape in onTouchEvent.
            if (typeEnum == MyDrawView.TypeEnum.RECTANGLE) {
                Paint pt = new Paint();
                pt.setColor(paintColor);
                pt.setStyle(paintStyle);
                pt.setStrokeWidth(brushSize);
                if (rect_pointBean != null && rect_pointBean.getStartX() != -1 && rect_pointBean.getStartY() != -1 && rect_pointBean.getEndX() != -1 && rect_pointBean.getEndY() != -1) {
                    canvas.drawRect(rect_pointBean.getStartX(), rect_pointBean.getStartY(), rect_pointBean.getEndX(), rect_pointBean.getEndY(), pt);
                }

            }

            if (typeEnum == MyDrawView.TypeEnum.CIRCLE) {
                Paint pt = new Paint();
                pt.setColor(paintColor);
                pt.setStyle(paintStyle);
                pt.setStrokeWidth(brushSize);
                if (circle_pointBean != null && circle_pointBean.getStartX() != -1 && circle_pointBean.getStartY() != -1 && circle_pointBean.getEndX() != -1 && circle_pointBean.getEndY() != -1) {
                    canvas.drawOval(circle_pointBean.getStartX(), circle_pointBean.getStartY(), circle_pointBean.getEndX(), circle_pointBean.getEndY(), pt);
                }

            }

            if (typeEnum == MyDrawView.TypeEnum.TRIANGLE) {
                Paint pt = new Paint();
                pt.setColor(paintColor);
                pt.setStyle(paintStyle);
                pt.setStrokeWidth(brushSize);
                if (triangle_pointBean != null && triangle_pointBean.getStartX() != -1 && triangle_pointBean.getStartY() != -1 && triangle_pointBean.getEndX() != -1 && triangle_pointBean.getEndY() != -1) {
                    drawTriangle(canvas, pt, triangle_pointBean.getStartX(), triangle_pointBean.getStartY(), triangle_pointBean.getEndX(), triangle_pointBean.getEndY());
                }

            }

            // While a drag or pinch is active the preview follows materialMatrix, and afterwards
            // it stays where the gesture left it. Nothing shows until the image load has finished.
            if (typeEnum == MyDrawView.TypeEnum.MATERIAL) {
                if (materialBitmap != null) {
                    if (materialMode != MATERIAL_NONE) {
                        canvas.drawBitmap(materialBitmap, materialMatrix, null);
                    } else {
                        if (material_pointBean != null) {
                            canvas.drawBitmap(materialBitmap, materialMatrix, null);
                        }
                    }
                }
            }


        } else {

            // Same replay as the normal branch, but no previews or pending eraser segments are
            // drawn.
            canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(canvas_bitmap);

            for (int i = 0; i < pointLists.size(); i++) {

                PaintBean paintBean = pointLists.get(i);

                if (paintBean.getType().equals("eraser")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("line")) {
                    mCanvas.drawPath(pointLists.get(i).getPath(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("straight")) {
                    mCanvas.drawLine(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("arrow")) {
                    mCanvas.drawLine(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                    drawArrowHead(mCanvas, pointLists.get(i).getPaint(), paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), arrowHeadLength, arrowHeadHalfWidth);
                }

                if (paintBean.getType().equals("rect")) {
                    mCanvas.drawRect(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("circle")) {
                    mCanvas.drawOval(paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY(), pointLists.get(i).getPaint());
                }

                if (paintBean.getType().equals("triangle")) {
                    drawTriangle(mCanvas, pointLists.get(i).getPaint(), paintBean.getStartX(), paintBean.getStartY(), paintBean.getEndX(), paintBean.getEndY());
                }

                if (paintBean.getType().equals("material")) {
                    Matrix m = paintBean.getMatrix();
                    if (m != null) {
                        canvas.drawBitmap(paintBean.getBitmap(), m, null);
                    } else {
                        Matrix mm = new Matrix();
                        mm.setTranslate(paintBean.getEndX(), paintBean.getEndY());
                        canvas.drawBitmap(paintBean.getBitmap(), mm, null);
                    }
                }


            }

            // Both branches draw the rebuilt bitmap through the field paint that init sets up.
            if (canvas_bitmap != null && !pointLists.isEmpty()) {
                canvas.drawBitmap(canvas_bitmap, 0, 0, paint);
            } else {
                canvas.drawBitmap(canvas_bitmap, 0, 0, paint);
            }


        }
        // Clearing both flags here returns the next frame to the normal branch.
        is_undo = false;
        is_redo = false;

    }


    /**
     * Sets up the default stroke paint and the LINE tool, and allocates the first bitmap. The
     * constructors call this only after bitmapWidth and bitmapHeight are set, because
     * Bitmap.createBitmap rejects a width or height of zero.
     */
    private void init() {
        paintArrayList = new ArrayList<>();
        mColors = MarkDownUtil.getDrawViewColorsData();

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        setDrawType(MyDrawView.TypeEnum.LINE);

        paint_bitmap = new Paint();
        paint_bitmap.setColor(Color.WHITE);
        paint_bitmap.setAntiAlias(true);
        paint_bitmap.setFilterBitmap(true);

        paint_eraser = new Paint();
        paint_eraser.setStyle(Paint.Style.STROKE);

        path = new Path();

        canvas_bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        mCanvas = new Canvas(canvas_bitmap);

    }

    /**
     * 计算两点之间的距离
     */
    private float spacing(MotionEvent event) {

        // Needs a second pointer at index 1, which exists on ACTION_POINTER_DOWN and during a
        // pinch. Example: fingers at (0,0) and (30,40) give sqrt(900+1600) = 50.
        float x = event.getX(0) - event.getX(1);

        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }

    /**
     * 计算两点的中点
     */
    private PointF midPoint(MotionEvent event) {

        // Example: fingers at (100,200) and (300,400) give (200,300), the fixed point the pinch
        // scales around.
        float x = event.getX(0) + event.getX(1);

        float y = event.getY(0) + event.getY(1);

        return new PointF(x / 2, y / 2);

    }

    /**
     * Turns touch events into preview updates and committed entries for the current tool. In
     * MATERIAL mode a first switch moves or scales the image and commits it on the final lift. The
     * general switch then runs for every tool; MATERIAL matches no case in its inner switches but
     * still triggers redraws.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // History length before this event, compared at the end to detect a commit.
        int committed = pointLists.size();


        //素材模式下的处理
        if (typeEnum == MyDrawView.TypeEnum.MATERIAL) {
            // getAction is masked so the pointer-index bits do not hide ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN://单点触摸

                    // Each new gesture starts from the current transform, so a second drag
                    // continues from wherever the image was left.
                    materialMode = MATERIAL_DRAG;
                    startPoint.set(event.getX(), event.getY());
                    savedMaterialMatrix.set(materialMatrix);
                    break;

                case MotionEvent.ACTION_POINTER_DOWN://多点触摸

                    // Example: fingers 200 pixels apart give oldDist 200. At 10 or less the pinch
                    // is ignored and the mode stays as it was, which keeps the later divisor away
                    // from zero.
                    oldDist = spacing(event);
                    if (oldDist > 10) {
                        // 当触点距离大于10时,记录当前触点距离

                        // 记录此时两触点的中点
                        materialMode = MATERIAL_ZOOM;
                        midPoint = midPoint(event);
                        // 记录此时图片的矩阵
                        savedMaterialMatrix.set(materialMatrix);

                    }

                    break;

                //滑动
                case MotionEvent.ACTION_MOVE:
                    if (materialMode == MATERIAL_DRAG) {
                        // 当模式为拖动时,将当前触点值-起始触点值加到矩阵上即图片拖动了多大
                        materialMatrix.set(savedMaterialMatrix);
                        // Example: down at (100,100) and now at (130,90) applies a shift of
                        // (30,-10) to the saved transform.
                        materialMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (materialMode == MATERIAL_ZOOM) {
                        // 记录两触点距离,和初始的两触点距离,距离/初始距离即图片放大多大
                        float newDist = spacing(event);
                        if (newDist > 10) {
                            materialMatrix.set(savedMaterialMatrix);
                            // Example: oldDist 200 and newDist 300 give a factor of 1.5, applied
                            // about the midpoint recorded when the pinch began. A newDist of 10 or
                            // less leaves the last transform in place.
                            float scale = newDist / oldDist;
                            materialMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }

                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:

                case MotionEvent.ACTION_POINTER_UP:

                    // Any lift ends the drag or pinch, including a second finger's, so the finger
                    // still down does not move the image until a new gesture starts.
                    materialMode = MATERIAL_NONE;

                    // 素材图片可能尚未加载完成
                    // Only the last finger's lift commits, so a pinch adds one step.
                    if (material_pointBean != null && materialBitmap != null && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        // The lift point becomes the entry's end point. Drawing uses the matrix
                        // copy, and the end point matters only for an entry that has no matrix.
                        material_pointBean.setEndX(event.getX());
                        material_pointBean.setEndY(event.getY());
                        PaintBean paintBean = new PaintBean();
                        paintBean.setType("material");
                        paintBean.setBitmap(materialBitmap);
                        paintBean.setMaterial_width(materialBitmap.getWidth());
                        paintBean.setMaterial_height(materialBitmap.getHeight());
                        paintBean.setEndX(material_pointBean.getEndX());
                        paintBean.setEndY(material_pointBean.getEndY());
                        // Copied so that later gestures, which change materialMatrix, leave this
                        // entry where it was placed.
                        paintBean.setMatrix(new Matrix(materialMatrix));
                        pointLists.add(paintBean);

                    }

                    break;

            }

        }


        // Coordinates of the first pointer, used by every tool below.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://单触
                // typeEnum must be non-null here, since switching on a null enum throws
                // NullPointerException; init sets it to LINE.
                switch (typeEnum) {

                    case LINE:
                        // Each stroke gets a new Path because committed entries keep a reference
                        // to their own path; reusing one would change strokes already in the
                        // history.
                        path = new Path();
                        path.moveTo(x, y);
                        mLastX = x;
                        mLastY = y;
                        break;

                    case STRAIT:
                        // Each shape tool below follows the same pattern. Only the start point is
                        // set on touch-down, so the preview stays hidden until a move supplies the
                        // end point.
                        if (strait_pointBean == null) {
                            strait_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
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

                    case ERASER:
                        path = new Path();
                        path.moveTo(x, y);
                        mLastX = x;
                        mLastY = y;
                        break;

                    default:
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                switch (typeEnum) {
                    case LINE:
                        // Curves to the midpoint between the last and current touch, using the
                        // last touch as control point. Example: last (10,20) and now (30,40) gives
                        // a curve ending at (20,30).
                        path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                        PaintBean paintBean = new PaintBean();
                        Paint p2 = new Paint();
                        p2.setColor(paintColor);
                        // SRC mode makes the preview replace the pixels beneath it rather than
                        // blend with them.
                        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                        p2.setStyle(paintStyle);
                        p2.setStrokeWidth(brushSize);

                        paintBean.setPaint(p2);
                        paintBean.setPath(path);
                        paintBean.setType("line");
                        paintBean.setmBitmap(canvas_bitmap);
                        pointLists_draw.add(paintBean);

                        mLastX = x;
                        mLastY = y;
                        break;

                    // Shape tools only move the end point here; onDraw reads it during the redraw
                    // requested after this switch.
                    case STRAIT:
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

                    case ERASER:

                        path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                        PaintBean paintBean2 = new PaintBean();
                        Paint p = new Paint();

                        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        p.setStyle(Paint.Style.STROKE);
                        p.setStrokeWidth(eraserSize);

                        paintBean2.setPaint(p);
                        paintBean2.setPath(path);
                        paintBean2.setType("eraser");
                        paintBean2.setmBitmap(canvas_bitmap);
                        // Erase segments are queued only while there is committed history to
                        // erase.
                        if (!pointLists.isEmpty()) {
                            pointLists_draw.add(paintBean2);
                        }
                        mLastX = x;
                        mLastY = y;
                        break;

                    default:
                        break;
                }
                // Every move redraws, including in MATERIAL mode, where the image preview follows
                // materialMatrix.
                invalidate();
                break;
            case MotionEvent.ACTION_UP://离触
                switch (typeEnum) {

                    case LINE:
                        // quadTo stops at a midpoint, so this segment carries the stroke on to the
                        // actual lift point.
                        path.lineTo(x, y);
                        PaintBean paintBean = new PaintBean();
                        // The committed paint has no transfer mode, unlike the preview's SRC, so
                        // it draws with default blending during the replay.
                        Paint p2 = new Paint();
                        p2.setColor(paintColor);
                        p2.setStyle(paintStyle);
                        p2.setStrokeWidth(brushSize);

                        paintBean.setPaint(p2);
                        paintBean.setPath(path);
                        paintBean.setType("line");
                        // Pushing here is what the size check at the end of this method sees as a
                        // commit.
                        pointLists.add(paintBean);
                        break;

                    case STRAIT:
                        if (strait_pointBean != null) {
                            strait_pointBean.setEndX(event.getX());
                            strait_pointBean.setEndY(event.getY());
                            PaintBean strit_paintBean = new PaintBean();
                            Paint strait_p2 = new Paint();
                            strait_p2.setColor(paintColor);
                            strait_p2.setStyle(paintStyle);
                            // The style is always FILL_AND_STROKE for a straight line, whatever
                            // paintStyle holds.
                            strait_p2.setStyle(Paint.Style.FILL_AND_STROKE);
                            strait_p2.setStrokeWidth(brushSize);

                            strit_paintBean.setPaint(strait_p2);
                            // This stores the freehand path field, but onDraw draws straight
                            // entries from their four coordinates and does not read it.
                            strit_paintBean.setPath(path);
                            strit_paintBean.setType("straight");
                            strit_paintBean.setStartX(strait_pointBean.getStartX());
                            strit_paintBean.setStartY(strait_pointBean.getStartY());
                            strit_paintBean.setEndX(strait_pointBean.getEndX());
                            strit_paintBean.setEndY(strait_pointBean.getEndY());
                            pointLists.add(strit_paintBean);
                            // A fresh bean with -1 everywhere hides the preview until the next
                            // stroke sets both of its points.
                            strait_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;

                    case ARROW:
                        if (arrow_pointBean != null) {
                            arrow_pointBean.setEndX(event.getX());
                            arrow_pointBean.setEndY(event.getY());
                            PaintBean paintBean2 = new PaintBean();
                            Paint p22 = new Paint();
                            p22.setColor(paintColor);
                            p22.setStyle(paintStyle);
                            // Arrow entries take paintStyle, but drawArrowHead switches this paint
                            // to FILL_AND_STROKE the first time the entry is replayed.
                            p22.setStrokeWidth(brushSize);

                            paintBean2.setPaint(p22);
                            paintBean2.setPath(path);
                            paintBean2.setType("arrow");
                            paintBean2.setStartX(arrow_pointBean.getStartX());
                            paintBean2.setStartY(arrow_pointBean.getStartY());
                            paintBean2.setEndX(arrow_pointBean.getEndX());
                            paintBean2.setEndY(arrow_pointBean.getEndY());
                            pointLists.add(paintBean2);
                            arrow_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;

                    case RECTANGLE:
                        if (rect_pointBean != null) {
                            rect_pointBean.setEndX(event.getX());
                            rect_pointBean.setEndY(event.getY());
                            PaintBean rect_paintBean = new PaintBean();
                            Paint rect_p = new Paint();
                            rect_p.setColor(paintColor);
                            rect_p.setStyle(paintStyle);
                            // is_fill_shape decides between filled and outlined, replacing
                            // paintStyle for the committed shape.
                            if (is_fill_shape) {
                                rect_p.setStyle(Paint.Style.FILL_AND_STROKE);
                            } else {
                                rect_p.setStyle(Paint.Style.STROKE);
                            }

                            rect_p.setStrokeWidth(brushSize);

                            rect_paintBean.setPaint(rect_p);
                            rect_paintBean.setPath(path);
                            rect_paintBean.setType("rect");
                            rect_paintBean.setStartX(rect_pointBean.getStartX());
                            rect_paintBean.setStartY(rect_pointBean.getStartY());
                            rect_paintBean.setEndX(rect_pointBean.getEndX());
                            rect_paintBean.setEndY(rect_pointBean.getEndY());
                            pointLists.add(rect_paintBean);
                            rect_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;

                    case CIRCLE:
                        if (circle_pointBean != null) {
                            circle_pointBean.setEndX(event.getX());
                            circle_pointBean.setEndY(event.getY());
                            PaintBean circle_paintBean = new PaintBean();
                            Paint circle_p = new Paint();
                            circle_p.setColor(paintColor);
                            circle_p.setStyle(paintStyle);
                            if (is_fill_shape) {
                                circle_p.setStyle(Paint.Style.FILL_AND_STROKE);
                            } else {
                                circle_p.setStyle(Paint.Style.STROKE);
                            }
                            circle_p.setStrokeWidth(brushSize);

                            circle_paintBean.setPaint(circle_p);
                            circle_paintBean.setPath(path);
                            circle_paintBean.setType("circle");
                            circle_paintBean.setStartX(circle_pointBean.getStartX());
                            circle_paintBean.setStartY(circle_pointBean.getStartY());
                            circle_paintBean.setEndX(circle_pointBean.getEndX());
                            circle_paintBean.setEndY(circle_pointBean.getEndY());
                            pointLists.add(circle_paintBean);
                            circle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;

                    case TRIANGLE:
                        if (triangle_pointBean != null) {
                            triangle_pointBean.setEndX(event.getX());
                            triangle_pointBean.setEndY(event.getY());
                            PaintBean paintBean2 = new PaintBean();
                            Paint p3 = new Paint();
                            p3.setColor(paintColor);
                            p3.setStyle(paintStyle);
                            if (is_fill_shape) {
                                p3.setStyle(Paint.Style.FILL_AND_STROKE);
                            } else {
                                p3.setStyle(Paint.Style.STROKE);
                            }
                            p3.setStrokeWidth(brushSize);

                            paintBean2.setPaint(p3);
                            paintBean2.setPath(path);
                            paintBean2.setType("triangle");
                            paintBean2.setStartX(triangle_pointBean.getStartX());
                            paintBean2.setStartY(triangle_pointBean.getStartY());
                            paintBean2.setEndX(triangle_pointBean.getEndX());
                            paintBean2.setEndY(triangle_pointBean.getEndY());
                            pointLists.add(paintBean2);
                            triangle_pointBean = new PaintBean(-1, -1, -1, -1);
                        }
                        break;

                    case ERASER:
                        // Finishes the erase path at the lift point, as the freehand stroke does.
                        path.lineTo(x, y);
                        PaintBean paintBean3 = new PaintBean();
                        Paint p4 = new Paint();

                        p4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        p4.setStyle(Paint.Style.STROKE);
                        p4.setStrokeWidth(eraserSize);

                        paintBean3.setPaint(p4);
                        paintBean3.setPath(path);
                        paintBean3.setType("eraser");

                        // An eraser stroke is committed only when there is history to erase, so
                        // erasing an empty canvas adds no undo step.
                        if (!pointLists.isEmpty()) {
                            pointLists.add(paintBean3);
                        }
                        break;

                    default:
                        break;
                }
                invalidate();


                break;

            case MotionEvent.ACTION_POINTER_UP: //多点离触
                mode = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //多点触摸
                // Stops a parent such as a scrolling container from taking a two-finger gesture
                // away from this view.
                // StickerDrawView holds this view without adding it, so it may have no parent.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mode = MODE_ZOOM;
                startDis = distance(event);
                break;
        }


        // A new step ends what could be redone, so redo cannot replay an old step over newer work.
        if (pointLists.size() > committed) {
            pointLists_removed.clear();
        }
        // Returning true claims the whole gesture, so this view keeps receiving the moves and
        // lifts that follow each down.
        return true;
    }

    /**
     * 计算两指间的距离
     */
    private float distance(MotionEvent event) {
        // Returns the same value as spacing; reversing the subtraction does not change the
        // squares.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Arrow tip size in pixels, shared by every instance: the tip reaches 30 back along the line
     * and is 20 wide at its base.
     */
    private static int arrowHeadLength = 30;//三角形的高
    private static int arrowHeadHalfWidth = 10;//三角形底边的一半
    private Path arrow_path;

    /**
     * @param canvas     画布
     * @param paintLine  画笔
     * @param x0         起点x坐标
     * @param y0         起点y坐标
     * @param x1         终点x坐标
     * @param y1         终点y坐标
     * @param h          箭头高度
     * @param b          箭头底边的一半
     */
    private void drawArrowHead(Canvas canvas, Paint paintLine, float x0, float y0, float x1, float y1, int h, int b) {
        // The tip is a triangle with its apex at the end point and its base h pixels back along
        // the line. Example: line (0,0) to (100,0) with h 30 and b 10 gives lineLen 100, base
        // point (70,0) and corners (70,-10) and (70,10).
        float lineLen = (float) Math.sqrt(((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0)));//斜边长
        try {
            // Float division does not throw on a zero-length line; a tap with the same start and
            // end gives an infinite rate, and the corners come out non-finite.
            float rate1 = h / lineLen;//高在斜边中占的比例
            float baseX = x1 - rate1 * (x1 - x0);//一条直角边的点
            float baseY = y1 - rate1 * (y1 - y0);//一条直角边的点
            float rate2 = b / lineLen;//半底边占斜边的比例
            Path path = new Path();
            path.moveTo(x1, y1);
            // Adding rate2*(y1-y0) to x and subtracting rate2*(x1-x0) from y steps b pixels along
            // the perpendicular to the line; the next line steps the same distance the other way.
            path.lineTo(baseX + rate2 * (y1 - y0), baseY - rate2 * (x1 - x0));//b/lineLen是B点在高的垂线上的偏移占斜边的比例
            path.lineTo(baseX - rate2 * (y1 - y0), baseY + rate2 * (x1 - x0));
            path.close();
            // Filled so the tip is solid whatever style the caller's paint had.
            paintLine.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(path, paintLine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws an isosceles triangle in the box from (x0,y0) to (x1,y1), with its base along y1 from
     * x0 to x1 and its apex midway across at y0. Example: (0,0) to (100,80) gives corners (0,80),
     * (50,0) and (100,80); a stroke dragged upward puts y1 above y0, so the apex points down.
     */
    private void drawTriangle(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y1);
        path.lineTo((x0 + x1) / 2, y0);
        path.lineTo(x1, y1);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Enters MATERIAL mode at once, but the image loads asynchronously. Until onResourceReady
     * runs, materialBitmap is null and material touches commit nothing.
     */
    public void setBitmap(String key) {
        setDrawType(MyDrawView.TypeEnum.MATERIAL);
        Glide.with(getContext())
                .asBitmap()
                .load(key)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide runs this on the main thread when the load finishes.
                        // materialMatrix is not reset and no redraw is requested, so the image
                        // appears at the next frame with the transform left by earlier gestures.
                        materialBitmap = resource;
                        material_width = materialBitmap.getWidth();
                        material_height = materialBitmap.getHeight();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    public boolean isIs_fill_shape() {
        return is_fill_shape;
    }

    /**
     * Read only when a rectangle, oval or triangle is committed; entries already in the history
     * keep their own Paint.
     */
    public void setIs_fill_shape(boolean is_fill_shape) {
        this.is_fill_shape = is_fill_shape;
    }

    /**
     * Only stores the tool. Preview beans, pending preview entries and materialBitmap stay as they
     * are.
     */
    public void setDrawType(MyDrawView.TypeEnum type) {

        typeEnum = type;
    }

    /**
     * Read each time an eraser paint is built, so it affects moves and lifts after the call;
     * committed eraser entries keep their own width.
     */
    public void setEraserSize(int size) {
        this.eraserSize = size;
    }

    /**
     * Applies to previews from the next frame on and to entries committed after the call.
     */
    public void setBrushSize(int size) {
        this.brushSize = size;
    }

    /**
     * Committed entries keep the colour they were built with; only previews and later commits
     * change.
     */
    public void setBrushColor(int color) {
        this.paintColor = color;
    }


    /**
     * Style for freehand strokes and for the rectangle, oval and triangle previews. Committed
     * straight lines, rectangles, ovals and triangles replace it, and arrow tips are always
     * filled.
     */
    Paint.Style paintStyle = Paint.Style.STROKE;

    public void setStyle(Paint.Style style) {
        this.paintStyle = style;
    }


    /**
     * The context must be an Activity, because the screen size is read through its window manager;
     * any other context throws ClassCastException. The drawing surface is the full display width
     * by the display height less 90 pixels.
     */
    public MyDrawView2(Context context) {
        super(context);

        DisplayMetrics dm = new DisplayMetrics();
        (((Activity)context).getWindowManager().getDefaultDisplay()).getMetrics(dm);
        bitmapWidth = dm.widthPixels;          // 获得屏幕宽
        bitmapHeight = dm.heightPixels - 90;

        // Runs after the size fields are set, because init allocates the first bitmap from them.
        init();
    }

    /**
     * Used when the view is inflated from a layout, and carries the same Activity requirement and
     * size rule as the other constructor.
     */
    public MyDrawView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = new DisplayMetrics();
        (((Activity)context).getWindowManager().getDefaultDisplay()).getMetrics(dm);
        bitmapWidth = dm.widthPixels;          // 获得屏幕宽
        bitmapHeight = dm.heightPixels  - 90;

        init();
    }


}
