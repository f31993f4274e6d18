/*
 * Drives the app's drawing views with synthetic touch events under Robolectric and checks the
 * pixels they produce. Each drawing test builds a view inside a bare Activity and gives it a size,
 * either by hand or as the content view. It then feeds strokes, drags or pinches through fingers
 * and reads pixels back through saveToBitmap or render. Material images come from redSquare as a
 * PNG path, and each test waits for the image to show before any touch. The last test checks that
 * AnimationDrawView raises the tapped tool and passes its line type to the DrawView, and that the
 * server's short-time answer locks or unlocks tools for one device id.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.redhoodhan.draw.DrawView;
import com.redhoodhan.draw.draw_option.data.LineType;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.zenvonia.sketchpad.myapp.custom.draw.AnimationDrawView;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView3;
import com.zenvonia.sketchpad.myapp.custom.draw.StickerDrawView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DrawViewsTest extends AppTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerDrawViewDoodlesOverAStickerWithUndoRedoClear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerDrawView view = new StickerDrawView(activity);
        // Measuring and laying out by hand gives the view a 200 x 200 size without a window, and
        // every sample point below assumes that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        ColorDrawable red = new ColorDrawable(Color.RED);
        red.setBounds(0, 0, 100, 100);
        // The red sticker covers x and y from 0 to 100, so (150, 50) lies outside it and (50, 80)
        // inside it, below the stroke.
        view.addSticker(new DrawableSticker(red));
        view.setBrushColor(Color.BLUE);
        view.setBrushSize(10);
        // Resetting the flag here makes the later wasInvalidated check show that the stroke itself
        // asked for a redraw, not the setup calls before it.
        shadowOf(view).clearWasInvalidated();
        // A stroke along y = 50 from the sticker's inside to the blank half.
        fingers(view, MotionEvent.ACTION_DOWN, 50, 10);
        fingers(view, MotionEvent.ACTION_MOVE, 50, 100);
        fingers(view, MotionEvent.ACTION_MOVE, 50, 190);
        fingers(view, MotionEvent.ACTION_UP, 50, 190);
        assertTrue(shadowOf(view).wasInvalidated());
        // The stroke is drawn above the sticker: at (50, 50) blue covers red, while (50, 80) lies
        // 30 px below the 10 px brush and keeps the sticker's red.
        assertPixels(view.saveToBitmap(), Color.BLUE, Color.BLUE, Color.RED);
        view.undo();
        // Undo removes the whole down-move-up stroke as one step, so the two stroke points lose
        // their blue, and the blank half reads 0, fully transparent.
        assertPixels(view.saveToBitmap(), Color.RED, 0, Color.RED);
        view.redo();
        assertPixels(view.saveToBitmap(), Color.BLUE, Color.BLUE, Color.RED);
        // In sticker mode a finger drags the sticker 100 px to the right, under the stroke.
        view.setCurrentMode(1);
        // The press at (50, 80) lands inside the sticker but below the stroke; after the move to x
        // = 150 the sticker spans x from 100 to 200, with y still from 0 to 100.
        fingers(view, MotionEvent.ACTION_DOWN, 80, 50);
        fingers(view, MotionEvent.ACTION_MOVE, 80, 150);
        fingers(view, MotionEvent.ACTION_UP, 80, 150);
        // The stroke stays put while the sticker moves: both stroke points stay blue, and (50, 80)
        // is now empty because the sticker has left it.
        assertPixels(view.saveToBitmap(), Color.BLUE, Color.BLUE, 0);
        // getPixel takes x first, so this reads (150, 80), inside the moved sticker and below the
        // stroke.
        assertEquals(Color.RED, view.saveToBitmap().getPixel(150, 80));
        // clear removes both the stroke and the sticker, so all three sample points read
        // transparent.
        view.clear();
        assertPixels(view.saveToBitmap(), 0, 0, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerDrawViewMaterialStaysWhereTheDragLeavesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerDrawView view = new StickerDrawView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // setBitmap takes a file path, and the touches start only once the square's red shows at
        // (20, 20), so the drag grabs a loaded material.
        view.setBitmap(redSquare());
        waitUntil(() -> view.saveToBitmap().getPixel(20, 20) == Color.RED);
        // A pointer index shifted by ACTION_POINTER_INDEX_SHIFT and or-ed into ACTION_POINTER_DOWN
        // or ACTION_POINTER_UP names the finger that joins or leaves: here index 1, the second x
        // of each call.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(view, MotionEvent.ACTION_DOWN, 20, 20);
        fingers(view, MotionEvent.ACTION_MOVE, 20, 120);
        // The second finger joins and leaves at x = 180 without moving, so the square must end
        // where the one-finger drag left it, 100 px right of its start.
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 20, 120, 180);
        fingers(view, MotionEvent.ACTION_POINTER_UP | second, 20, 120, 180);
        fingers(view, MotionEvent.ACTION_UP, 20, 120);
        // The 40 px square moved from (0, 0) to (100, 0), and shows there alone.
        Bitmap b = view.saveToBitmap();
        // The square now spans x 100..140 and y 0..40: (110, 10) lies inside it, (20, 20) is its
        // old place, and (150, 50) lies outside both places.
        assertArrayEquals(new int[]{Color.RED, 0, 0}, new int[]{b.getPixel(110, 10), b.getPixel(20, 20), b.getPixel(150, 50)});
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myDrawView3MaterialKeepsItsDragAndZoomThroughUndoAndRedo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyDrawView3 view = new MyDrawView3(activity);
        // This view is sized by being the activity's content view, and its pixels are read through
        // render rather than saveToBitmap.
        activity.setContentView(view);
        view.setBitmap(redSquare());
        // isCanvasEmpty turning false marks that the square has loaded; a touch before that would
        // find nothing to grab.
        waitUntil(() -> !view.isCanvasEmpty());
        // The 40 px square starts at (100, 100). Grabbed at its middle, it is dragged 50 px right.
        fingers(view, MotionEvent.ACTION_DOWN, 120, 120);
        fingers(view, MotionEvent.ACTION_MOVE, 120, 170);
        // Before ACTION_UP the old corner (105, 105) is already empty, so the view redraws the
        // move while the finger is still down, not only on release.
        assertEquals(0, render(view).getPixel(105, 105));
        fingers(view, MotionEvent.ACTION_UP, 120, 170);
        Bitmap b = render(view);
        // After the 50 px move the square spans x 150..190 and y 100..140: (155, 105) lies inside,
        // (105, 105) is the place it left, and (185, 145) lies 5 px below its bottom edge.
        assertArrayEquals(new int[]{Color.RED, 0, 0}, new int[]{b.getPixel(155, 105), b.getPixel(105, 105), b.getPixel(185, 145)});
        // Two fingers 40 px apart spread to 80 px: the square doubles about their midpoint (170, 120).
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(view, MotionEvent.ACTION_DOWN, 120, 150);
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 120, 150, 190);
        // Each finger moves 20 px outward, which keeps the midpoint at x = 170 and gives a scale
        // of 80 / 40 = 2. About (170, 120), x 150..190 becomes 130..210 and y 100..140 becomes
        // 80..160.
        fingers(view, MotionEvent.ACTION_MOVE, 120, 130, 210);
        fingers(view, MotionEvent.ACTION_POINTER_UP | second, 120, 130, 210);
        fingers(view, MotionEvent.ACTION_UP, 120, 130);
        // (135, 85) lies inside the doubled square but outside the square before the pinch, so red
        // here shows that the zoom took effect.
        assertEquals(Color.RED, render(view).getPixel(135, 85));
        // After undo and after redo, the first frame replays alone and the next one is a normal frame.
        view.undo();
        render(view);
        // The render one line above is not checked; in the second frame after undo the pinch is
        // gone, and the point lies outside the square again.
        assertEquals(0, render(view).getPixel(135, 85));
        view.redo();
        assertEquals(Color.RED, render(view).getPixel(135, 85));
        // Redo brings the zoom back, and the second render keeps it, so the redone state lasts
        // past the first frame.
        assertEquals(Color.RED, render(view).getPixel(135, 85));
    }

    /** A 40 px red square as a PNG file. */
    private String redSquare() throws Exception {
        // ARGB_8888 keeps full alpha, so the decoded square's pixels can be compared with
        // Color.RED exactly.
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File file = temp.newFile("square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so every pixel in the file stays
            // Color.RED.
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The views' setBitmap takes a String, so the square is handed over as the path of the
        // written file.
        return file.getPath();
    }

    /** One touch event with a finger at each x, all at height y. */
    private static void fingers(View view, int action, float y, float... xs) {
        // Pointer ids run 0, 1, ... in step with their indexes, so an index shifted into a pointer
        // action names the same finger as its id.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // Down time and event time are both the current uptime; the trailing arguments give meta
        // and button state 0, precision 1 on both axes, and device id, edge flags, source and
        // flags 0.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, so a view must not keep this MotionEvent
        // past its handler.
        event.recycle();
    }

    /** The stroke on the sticker, the stroke beside it, and the sticker below the stroke. */
    private static void assertPixels(Bitmap bitmap, int onSticker, int beside, int sticker) {
        // getPixel takes x first, so the points are (50, 50), (150, 50) and (50, 80); an expected
        // 0 means fully transparent.
        assertArrayEquals(new int[]{onSticker, beside, sticker},
                new int[]{bitmap.getPixel(50, 50), bitmap.getPixel(150, 50), bitmap.getPixel(50, 80)});
    }

    /** A DrawView that records the line types it is given. */
    static class RecordingDrawView extends DrawView {
        /**
         * Entries are added in call order and never cleared, so a test can compare the whole
         * sequence of line types the view was given.
         */
        final List<LineType> types = new ArrayList<>();

        RecordingDrawView(Activity activity) {
            super(activity);
        }

        @Override
        public void setLineType(LineType lineType) {
            // The type is recorded before the parent is called, so it is kept even if the parent's
            // setLineType throws.
            types.add(lineType);
            super.setLineType(lineType);
        }
    }

    @Test
    public void animationDrawViewRaisesTheTappedToolAndLocksByShortTime() throws Exception {
        // The returned path is the directory of the server's data copy; shorttime.json in it is
        // rewritten further down.
        Path data = serverOnDataCopy();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The data's default answer "1" keeps marker and pencil locked for a non-member.
        RecordingDrawView locked = new RecordingDrawView(activity);
        // Index 0 starts raised, and the view writes its states back into this array, as the
        // checks in the second half show.
        int[] lockedStates = {AnimationDrawView.UP, AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.DOWN};
        ImageView[] lockedTools = tools(activity);
        AnimationDrawView lockedView = new AnimationDrawView(lockedTools, ids(lockedTools), locked, false, lockedStates, activity);
        // getInstance returns the view just built, so the constructor registers itself as the
        // shared instance.
        assertSame(lockedView, AnimationDrawView.getInstance());
        // The wait covers the server round trip before the marker's image is set.
        waitUntil(() -> lockedTools[1].getDrawable() != null);
        assertEquals(R.mipmap.draw_view_marker_vip, shadowOf(lockedTools[1].getDrawable()).getCreatedFromResId());
        lockedTools[1].performClick();
        lockedTools[2].performClick();
        // Taps on the locked marker and pencil make no setLineType call and leave the marker's
        // state DOWN.
        assertTrue(locked.types.isEmpty());
        assertEquals(AnimationDrawView.DOWN, lockedStates[1]);

        // Another answer for the device the app names unlocks them.
        String deviceId = server.lastBody("/renren-api/api/getShortTime").get("deviceId").getAsString();
        Files.write(data.resolve("shorttime.json"),
                ("{\"default\": \"1\", \"devices\": {\"" + deviceId + "\": \"0\"}}").getBytes(StandardCharsets.UTF_8));
        RecordingDrawView open = new RecordingDrawView(activity);
        int[] states = {AnimationDrawView.UP, AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.DOWN};
        ImageView[] tools = tools(activity);
        new AnimationDrawView(tools, ids(tools), open, false, states, activity);
        waitUntil(() -> tools[1].getDrawable() != null);
        assertEquals(R.mipmap.draw_view_marker_selected, shadowOf(tools[1].getDrawable()).getCreatedFromResId());
        // Each one-second idle lets posted work and translation changes run before the next tap or
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools[1].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools[3].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the marker sets CHISEL and tapping tool 3 sets ERASER, in that order, and
        // nothing else is recorded.
        assertEquals(List.of(LineType.CHISEL, LineType.ERASER), open.types);
        // Only the last tapped tool ends UP; index 0 was lowered as well, though it was never
        // tapped.
        assertArrayEquals(new int[]{AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.UP}, states);
        // DOWN tools sit 80 px down and the UP tool at 0, compared with a tolerance of 0.01.
        assertArrayEquals(new float[]{80, 80, 80, 0}, new float[]{tools[0].getTranslationY(), tools[1].getTranslationY(),
                tools[2].getTranslationY(), tools[3].getTranslationY()}, 0.01f);
    }

    private static ImageView[] tools(Activity activity) {
        // Each tool gets a freshly generated id, and ids copies them in the same order, so index i
        // of both arrays names the same tool.
        ImageView[] tools = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            tools[i] = new ImageView(activity);
            tools[i].setId(View.generateViewId());
        }
        return tools;
    }

    private static int[] ids(View[] views) {
        int[] ids = new int[views.length];
        for (int i = 0; i < views.length; i++) {
            ids[i] = views[i].getId();
        }
        return ids;
    }
}
