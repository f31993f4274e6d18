/*
 * Drives the drawing board as a user would: each test launches the board through AppTestBase,
 * opens a tool's popup by clicking its toolbar button, clicks options in the popup's content view,
 * and drags on the top drawing layer with synthetic touch events. Results are read by rendering a
 * layer into a 300 x 300 bitmap and checking pixels, or through the layer's isCanvasEmpty. The
 * layers are the children of cardView, the last one on top.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView3;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * NATIVE mode makes Canvas and Bitmap draw real pixels under Robolectric, which the getPixel
 * checks depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawToolsTest extends AppTestBase {
    private DrawActivity board;

    @Before
    public void openBoard() {
        // Each test starts from a freshly launched board, which AppTestBase tears down again after
        // the test.
        board = launchBoard().get();
    }

    @Test
    public void penStrokeTakesChosenKindAndStraightAndArrowCommitOneItemEach() {
        // Picking the pencil kind makes the stroke grey, as the pixel at its middle, (150, 100),
        // shows.
        View panel = tool(R.id.btn_draw_line);
        panel.findViewById(R.id.pencil_layout).performClick();
        MyDrawView3 layer = top();
        drag(layer, 50, 100, 250, 100);
        assertEquals(Color.GRAY, render(layer).getPixel(150, 100));
        // Reopening the line tool after choosing a mode puts a fresh layer on top, so top() is
        // read again; one drag fills it and a single undo empties it, showing that a straight or
        // arrow stroke commits exactly one item. The grey colour carries over from the pencil
        // choice.
        for (int mode : new int[]{R.id.straight_line_layout, R.id.arrow_layout}) {
            panel.findViewById(mode).performClick();
            tool(R.id.btn_draw_line);
            layer = top();
            drag(layer, 50, 150, 250, 150);
            assertEquals(Color.GRAY, render(layer).getPixel(150, 150));
            assertFalse(layer.isCanvasEmpty());
            layer.undo();
            assertTrue(layer.isCanvasEmpty());
        }
    }

    @Test
    public void shapesAreDrawnByDraggingAndFilledWhenTheSwitchIsOn() {
        View panel = tool(R.id.btn_draw_shape);
        MyDrawView3 layer = top();
        // The shape tool's default draws an outline between the drag's two corners, here the
        // 20..100 square.
        drag(layer, 20, 20, 100, 100);
        // A revoked rectangle stays gone on the frames after the revoke's own.
        board.findViewById(R.id.ibtn_revoke).performClick();
        render(layer);
        // (20, 60) sits on the left edge of the 20..100 rectangle, halfway down, where a stroked
        // outline would colour it.
        assertEquals(0, render(layer).getPixel(20, 60));
        drag(layer, 20, 20, 100, 100);
        // The fill switch goes on after the second rectangle is already drawn, so that rectangle
        // stays hollow and (60, 60) reads 0, while the oval and triangle drawn after it are
        // filled.
        panel.findViewById(R.id.switch_btn_fill).performClick();
        panel.findViewById(R.id.ova_layout).performClick();
        drag(layer, 120, 20, 200, 100);
        panel.findViewById(R.id.triangle_layout).performClick();
        drag(layer, 20, 120, 100, 200);
        Bitmap b = render(layer);
        assertEquals(Color.BLACK, b.getPixel(20, 60));
        assertEquals(0, b.getPixel(60, 60));
        assertEquals(Color.BLACK, b.getPixel(160, 60));
        // (123, 23) is inside the oval's 120..200 box but near its corner and outside the ellipse,
        // so the fill must follow the curve, not the box.
        assertEquals(0, b.getPixel(123, 23));
        assertEquals(Color.BLACK, b.getPixel(60, 180));
        // (25, 130) lies inside the triangle's 20..100 by 120..200 box but outside its sides,
        // while (60, 180) lies inside the filled triangle.
        assertEquals(0, b.getPixel(25, 130));
    }

    @Test
    public void presetSwatchAndPickedColourSetTheTopLayersColour() {
        RecyclerView brc = tool(R.id.btn_draw_line).findViewById(R.id.brc);
        MyDrawView3 layer = top();
        // Position 3 is the red swatch, as the pixel check shows.
        swatch(brc, 3).performClick();
        drag(layer, 50, 100, 250, 100);
        assertEquals(Color.RED, render(layer).getPixel(150, 100));
        // Slot 0 is the custom-colour button, which opens a picker dialog, taken here as the
        // latest dialog.
        swatch(brc, 0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.skb_green)).setProgress(200);
        ((SeekBar) picker.findViewById(R.id.skb_blue)).setProgress(100);
        // Only green and blue are moved; red stays at its starting value, 0 according to the
        // expected Color.rgb(0, 200, 100), and tv_ok applies the colour to the top layer.
        picker.findViewById(R.id.tv_ok).performClick();
        drag(layer, 50, 150, 250, 150);
        assertEquals(Color.rgb(0, 200, 100), render(layer).getPixel(150, 150));
    }

    @Test
    public void seekBarsSetTheBrushSize() {
        View panel = tool(R.id.btn_draw_line);
        ((SeekBar) panel.findViewById(R.id.skb_pen)).setProgress(30);
        MyDrawView3 layer = top();
        drag(layer, 50, 100, 250, 100);
        // A pixel 12 px below the centre line of the y = 100 stroke is black only if the width set
        // by the bar reached the pen.
        assertEquals(Color.BLACK, render(layer).getPixel(150, 112));
        panel = tool(R.id.btn_draw_shape);
        ((SeekBar) panel.findViewById(R.id.skb_pen)).setProgress(20);
        layer = top();
        // The shape spans x 50..250, and y = 200 is midway down its left edge at x = 50, so (58,
        // 200) is black only when the outline is wide enough to reach 8 px inside that edge.
        drag(layer, 50, 150, 250, 250);
        assertEquals(Color.BLACK, render(layer).getPixel(58, 200));
    }

    @Test
    public void eraserClearsPixelsUnderItsStroke() {
        tool(R.id.btn_draw_line);
        MyDrawView3 layer = top();
        drag(layer, 50, 100, 250, 100);
        // The erase drag goes on top() as it stands after the eraser click, while the check reads
        // the original layer: the vertical stroke at x = 150 must clear (150, 100) there and leave
        // (100, 100) of the line intact.
        board.findViewById(R.id.btn_eraser).performClick();
        drag(top(), 150, 50, 150, 150);
        Bitmap b = render(layer);
        assertEquals(0, b.getPixel(150, 100));
        assertEquals(Color.BLACK, b.getPixel(100, 100));
    }

    @Test
    public void revokeAndRestoreWalkTheLayers() {
        tool(R.id.btn_draw_line);
        MyDrawView3 lower = top();
        drag(lower, 50, 100, 250, 100);
        tool(R.id.btn_draw_line);
        MyDrawView3 upper = top();
        drag(upper, 50, 150, 250, 150);
        View revoke = board.findViewById(R.id.ibtn_revoke);
        View restore = board.findViewById(R.id.ibtn_restore);
        // Each revoke undoes the newest item, emptying the upper layer before the lower, and each
        // restore brings back the most recently revoked one; the last check reads pixels to show
        // that the upper line returns drawn, not merely non-empty.
        revoke.performClick();
        assertTrue(upper.isCanvasEmpty());
        assertFalse(lower.isCanvasEmpty());
        revoke.performClick();
        assertTrue(lower.isCanvasEmpty());
        restore.performClick();
        assertFalse(lower.isCanvasEmpty());
        assertTrue(upper.isCanvasEmpty());
        restore.performClick();
        assertEquals(Color.BLACK, render(upper).getPixel(150, 150));
    }

    @Test
    public void clearEmptiesEveryLayer() {
        // No tool is opened first, so this line goes on the layer that is on top at launch.
        drag(top(), 50, 100, 250, 100);
        tool(R.id.btn_draw_shape);
        drag(top(), 50, 150, 250, 250);
        board.findViewById(R.id.ibtn_delete).performClick();
        ViewGroup card = board.findViewById(R.id.cardView);
        // Every child of cardView is checked at a point on each of the two strokes, so no layer
        // may keep either one.
        for (int i = 0; i < card.getChildCount(); i++) {
            MyDrawView3 layer = (MyDrawView3) card.getChildAt(i);
            assertTrue(layer.isCanvasEmpty());
            assertEquals(0, render(layer).getPixel(150, 100));
            assertEquals(0, render(layer).getPixel(50, 200));
        }
    }

    @Test
    public void saveWritesTheNamedPngAndRefusesAnEmptyName() throws Exception {
        drag(top(), 50, 100, 250, 100);
        File dir = new File(board.getFilesDir(), "drawFiles");
        board.findViewById(R.id.ib_save).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // Saving with the name field empty must show a toast and write nothing; dir may not exist
        // yet at this point.
        nameDialog.findViewById(R.id.tv_save_dialog).performClick();
        idle();
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(dir.exists() && dir.list().length > 0);
        // Moving the clock two seconds keeps the second click clear of any time-based repeat-click
        // guard, such as NoFastClickListener's 1000 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ((EditText) nameDialog.findViewById(R.id.et_name_dialog)).setText("my art.v2");
        nameDialog.findViewById(R.id.tv_save_dialog).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The name "my art.v2" is saved as myartv2.png: the space and the dot are dropped before
        // .png is added.
        byte[] bytes = Files.readAllBytes(new File(dir, "myartv2.png").toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(Color.BLACK, png.getPixel(150, 100));
        // (150, 50) is away from the stroke yet reads white rather than transparent, so the saved
        // image has a white background under the drawing.
        assertEquals(Color.WHITE, png.getPixel(150, 50));
    }

    /**
     * Clicks a toolbar button, idles so that the posted work showing the popup runs, and returns
     * the content of the newest popup window, which is the tool's option panel.
     */
    private View tool(int id) {
        board.findViewById(id).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The last child of cardView is the top layer, since later children draw over earlier ones.
     */
    private MyDrawView3 top() {
        ViewGroup card = board.findViewById(R.id.cardView);
        return (MyDrawView3) card.getChildAt(card.getChildCount() - 1);
    }

    /**
     * Idles first so that the RecyclerView has laid out and bound its items;
     * findViewHolderForAdapterPosition returns null for an item that is not bound.
     */
    private static View swatch(RecyclerView brc, int position) {
        idle();
        return brc.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags one finger from the first point to the second in four moves, in the view's
     * coordinates, with a frame drawn after each event as on a device.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // All events share down time t and take event times t to t + 5: i = 0 is DOWN at the
        // start, i = 1..4 are MOVE at quarter steps, and i = 5 is UP repeating the end point
        // because step is capped at 4. For x from 50 to 250 that gives 50, 100, 150, 200, 250,
        // 250.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int step = Math.min(i, 4);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action,
                    x1 + (x2 - x1) * step / 4, y1 + (y2 - y1) * step / 4, 0));
            render(view);
        }
    }
}
