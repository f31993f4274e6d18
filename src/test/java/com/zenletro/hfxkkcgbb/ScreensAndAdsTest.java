/*
 * Robolectric tests that drive the drawing board through saving two drawings and finding them in
 * the works list, the more menu's two pop-up entries, the Back key with and without the exit
 * interstitial, and the start, draw and timed interstitials. Ad activity is checked by counting
 * the ad SDK's log lines under the tag TTAdSdk. The main looper is idled or advanced by hand, so
 * posted ad callbacks, list loading and timers run only when a test lets them. Intents the board
 * starts are looked up with started, and the target activities are then built by hand.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenletro.hfxkkcgbb.myapp.activity.AboutActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.MeActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.WorksActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** My works, the more menu, the Back key and the interstitials. */
public class ScreensAndAdsTest extends AppTestBase {

    /** The next started home-screen intent, passing over others; null when none is left. */
    private static Intent home() {
        Intent intent = started(Intent.ACTION_MAIN);
        // A main-action intent that lacks the home category fails the test here instead of being
        // returned.
        assertTrue(intent == null || intent.hasCategory(Intent.CATEGORY_HOME));
        return intent;
    }

    /**
     * Counts only exact message matches. For example, "show fullscreen exit-903" matches the line
     * that TTFullScreenVideoAd.showFullScreenVideoAd writes for the code id exit-903.
     */
    private static long adLogs(String message) {
        return ShadowLog.getLogsForTag("TTAdSdk").stream().filter(l -> l.msg.equals(message)).count();
    }

    private static void save(DrawActivity board, String name) {
        // Runs two seconds of queued main-looper work before the save button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        board.findViewById(R.id.ib_save).performClick();
        // The save button is expected to have opened a dialog. The newest dialog holds the name
        // field and its own save button, and a null here throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name_dialog)).setText(name);
        dialog.findViewById(R.id.tv_save_dialog).performClick();
    }

    @Test
    public void fileButtonListsBothSavedDrawings() {
        DrawActivity board = launchBoard().get();
        save(board, "cat");
        save(board, "dog");
        // Robolectric records started activities instead of launching them, so the WorksActivity
        // intent is fetched and the activity is built from it.
        board.findViewById(R.id.ib_file).performClick();
        Intent works = started(WorksActivity.class.getName());
        RecyclerView list = Robolectric.buildActivity(WorksActivity.class, works).setup().get().findViewById(R.id.rv_works);
        // The list fills later, so the looper is stepped 20 ms at a time until exactly two rows
        // are laid out.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == 2;
        });
        // A set ignores row order. A duplicated name would collapse into one entry and fail the
        // comparison.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_work_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("cat", "dog")), names);
    }

    @Test
    public void moreMenuOpensPersonalCentreAndAboutWithVersion() {
        DrawActivity board = launchBoard().get();
        board.findViewById(R.id.ib_more).performClick();
        // The more button shows a popup window, and its entries are found in that window's content
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_me_center).performClick();
        MeActivity me = Robolectric.buildActivity(MeActivity.class, started(MeActivity.class.getName())).setup().get();
        // A fresh run is not logged in, so the name field shows the logged-out label.
        assertEquals("未登录", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());

        // The menu is opened again to reach its second entry.
        board.findViewById(R.id.ib_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(AboutActivity.class.getName())).setup().get();
        // The version text only has to contain 1.1.6, so a prefix or suffix around it is allowed.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.1.6"));
    }

    @Test
    public void backShowsExitAdThenGoesHomeOrGoesHomeAtOnceWithoutIt() throws Exception {
        ActivityController<DrawActivity> controller = launchBoard();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        controller.get().dispatchKeyEvent(back);
        // Right after Back, no home intent has started yet, so going home waits on the exit ad.
        assertNull(home());
        // Idling runs the posted load callbacks and then the show, complete and close callbacks.
        // After that, exactly one show is logged and the home intent is present.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adLogs("show fullscreen exit-903"));
        assertNotNull(home());

        // The same board built again against a config whose exit ad is off.
        Path ads = serverOnDataCopy().resolve("ads.json");
        Files.write(ads, new String(Files.readAllBytes(ads), StandardCharsets.UTF_8)
                .replace("\"exitOpen\": true", "\"exitOpen\": false").getBytes(StandardCharsets.UTF_8));
        controller.recreate();
        // Polling the flag until it is false confirms that the recreated board has read the
        // changed config.
        waitUntil(() -> !MyApplication.getInstance().ad_boo_exit);
        controller.get().dispatchKeyEvent(back);
        // With the exit ad off, the home intent is started during the key dispatch itself, before
        // any idling.
        assertNotNull(home());
        shadowOf(Looper.getMainLooper()).idle();
        // The total stays at one load: only the first board asked for exit-903, and the recreated
        // board does not.
        assertEquals(1, adLogs("load fullscreen exit-903"));
    }

    @Test
    public void startTimedAndLooperInterstitialsReachTheAdService() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, DrawActivity.class);
        // Reports DrawActivity as the top running task, so any foreground check made through
        // ActivityManager finds the board.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ActivityController<DrawActivity> controller = launchBoard();
        waitUntil(() -> adLogs("show fullscreen insert-901") == 1);
        // The draw ad only has to show at least once. The insert ad must show exactly once before
        // time is advanced.
        waitUntil(() -> adLogs("show fullscreen draw-902") >= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // After three minutes of looper time, the insert ad has shown a second time.
        waitUntil(() -> adLogs("show fullscreen insert-901") == 2);
        controller.pause().stop().destroy();
    }
}
