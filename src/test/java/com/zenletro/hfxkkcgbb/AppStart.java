/*
 * Finds the launcher activity by reflection instead of naming a fixed class, starts it, then runs
 * the main looper until the start-up requests have been answered. After that it prints the
 * activity class and every visible non-empty text, and renders the whole window into a bitmap that
 * is written as PNG.
 */
package com.zenletro.hfxkkcgbb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the manifest's launcher activity against the server stand-in, prints what its
 * screen shows and writes target/screenshot.png. The plain test run leaves it out (pom.xml).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component gives the class only as a string, so Class.forName loads it; the
        // cast is unchecked because the type is known only at run time.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // waitUntil idles the main looper between checks so that answers posted from other threads
        // get delivered; both conditions must hold, and it fails after ten seconds.
        waitUntil(() -> server.requests().contains("/renren-api/api/getModelAndClassification")
                && MyApplication.getInstance().showAdIdReward != null);
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(root);
        // setup has laid out the decor view at the configured size: 360 x 640 dp at xhdpi, 2 px
        // per dp, gives a 720 x 1280 px bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk: a shown TextView with text is printed and not descended into, and any
     * other ViewGroup is walked child by child in order; empty or hidden TextViews print nothing.
     * Buttons and EditTexts are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
