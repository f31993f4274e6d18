/*
 * Launches the board and checks the app and board singletons, that the model-and-classification
 * request reaches the local server, and that the insert ad id comes from the config.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void launcherStartsBoardAndAsksForAdsAndMaterials() {
        DrawActivity board = launchBoard().get();
        assertTrue(MyApplication.getInstance() != null);
        assertEquals(board, DrawActivity.getInstance());
        // The request is made in the background, so the server's request log is polled.
        waitUntil(() -> server.requests().contains("/renren-api/api/getModelAndClassification"));
        assertEquals("insert-901", MyApplication.getInstance().showAdIdInsert);
    }
}
