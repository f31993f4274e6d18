package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.zenvonia.sketchpad.myapp.custom.draw.StickerDrawView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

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
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        ColorDrawable red = new ColorDrawable(Color.RED);
        red.setBounds(0, 0, 100, 100);
        view.addSticker(new DrawableSticker(red));
        view.setBrushColor(Color.BLUE);
        view.setBrushSize(10);
        // A stroke along y = 50 from the sticker's inside to the blank half.
        touch(view, MotionEvent.ACTION_DOWN, 10);
        touch(view, MotionEvent.ACTION_MOVE, 100);
        touch(view, MotionEvent.ACTION_MOVE, 190);
        touch(view, MotionEvent.ACTION_UP, 190);
        assertPixels(view.saveToBitmap(), Color.BLUE, Color.BLUE, Color.RED);
        view.undo();
        assertPixels(view.saveToBitmap(), Color.RED, 0, Color.RED);
        view.redo();
        assertPixels(view.saveToBitmap(), Color.BLUE, Color.BLUE, Color.RED);
        view.clear();
        assertPixels(view.saveToBitmap(), 0, 0, 0);
    }

    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The stroke on the sticker, the stroke beside it, and the sticker below the stroke. */
    private static void assertPixels(Bitmap bitmap, int onSticker, int beside, int sticker) {
        assertArrayEquals(new int[]{onSticker, beside, sticker},
                new int[]{bitmap.getPixel(50, 50), bitmap.getPixel(150, 50), bitmap.getPixel(50, 80)});
    }

    /** A DrawView that records the line types it is given. */
    static class RecordingDrawView extends DrawView {
        final List<LineType> types = new ArrayList<>();

        RecordingDrawView(Activity activity) {
            super(activity);
        }

        @Override
        public void setLineType(LineType lineType) {
            types.add(lineType);
            super.setLineType(lineType);
        }
    }

    @Test
    public void animationDrawViewRaisesTheTappedToolAndLocksByShortTime() throws Exception {
        Path data = serverOnDataCopy();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The data's default answer "1" keeps marker and pencil locked for a non-member.
        RecordingDrawView locked = new RecordingDrawView(activity);
        int[] lockedStates = {AnimationDrawView.UP, AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.DOWN};
        ImageView[] lockedTools = tools(activity);
        new AnimationDrawView(lockedTools, ids(lockedTools), locked, false, lockedStates, activity);
        waitUntil(() -> lockedTools[1].getDrawable() != null);
        assertEquals(R.mipmap.draw_view_marker_vip, shadowOf(lockedTools[1].getDrawable()).getCreatedFromResId());
        lockedTools[1].performClick();
        lockedTools[2].performClick();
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools[1].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools[3].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(LineType.CHISEL, LineType.ERASER), open.types);
        assertArrayEquals(new int[]{AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.DOWN, AnimationDrawView.UP}, states);
        assertArrayEquals(new float[]{80, 80, 80, 0}, new float[]{tools[0].getTranslationY(), tools[1].getTranslationY(),
                tools[2].getTranslationY(), tools[3].getTranslationY()}, 0.01f);
    }

    private static ImageView[] tools(Activity activity) {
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
