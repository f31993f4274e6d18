package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.Lifecycle;

import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.StandInServer;

/**
 * Runs each test against a fresh server stand-in, and launches the board as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandInServer server;
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ActivityController<DrawActivity> board;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        if (board != null) {
            Lifecycle.State state = board.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                board.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                board.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                board.destroy();
            }
        }
        server.stop();
    }

    /** Restarts the server on a copy of its data, which the test may then change; the server reads it per request. */
    protected Path serverOnDataCopy() throws Exception {
        server.stop();
        Path data = temp.newFolder("data").toPath();
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files.skip(1)::iterator) {
                Files.copy(p, data.resolve(from.relativize(p).toString()));
            }
        }
        server = StandInServer.start(data.toFile());
        return data;
    }

    /** The next started activity whose class, or action when it names no class, is target; earlier ones are passed over. */
    static Intent started(String target) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (target.equals(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The view drawn once into a new 300 x 300 bitmap, as a frame on the screen would draw it. */
    protected static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Runs the main looper until the condition holds, while answers arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The launcher activity from the manifest, started and resumed, once its start-up requests are answered. */
    protected ActivityController<DrawActivity> launchBoard() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<DrawActivity> controller = Robolectric.buildActivity(DrawActivity.class, launcher).setup();
        board = controller;
        waitUntil(() -> server.requests().contains("/renren-api/api/getADConfigInfo")
                && MyApplication.getInstance().showAdIdReward != null);
        return controller;
    }
}
