/*
 * Checks the comment reward path that starts from the drawing board. The board opens
 * MarketCommentActivity, its go button finishes it, and pausing then resuming the board stands for
 * coming back from the store, after which the scene save and the reward are checked. A registered
 * RemoveAdCounter sees the board's event, and every activity built goes into MemberCenterTest's
 * shared list, so teardown destroys it.
 */
package com.zenletro.hfxkkcgbb;

import static com.zenletro.hfxkkcgbb.MemberCenterTest.keep;
import static com.zenletro.hfxkkcgbb.MemberCenterTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentActivity;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentRemoveAdEvent;
import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The comment reward through the board; scene.json is scene 7 with 24 ad-free hours. */
public class MarketCommentTest extends AppTestBase {

    /** Counts the board's answer to MarketCommentAdConfigEvent. */
    public static class RemoveAdCounter {
        /**
         * Increased once per delivered event; the tests only need it above zero.
         */
        int count;

        @Subscribe
        public void on(MarketCommentRemoveAdEvent event) {
            count++;
        }
    }

    private final RemoveAdCounter removeAd = new RemoveAdCounter();

    @After
    public void closeAll() {
        // The default EventBus is static, so unregistering in teardown stops this counter from
        // receiving events during a later test.
        EventBus.getDefault().unregister(removeAd);
        MemberCenterTest.closeOpened();
    }

    /** Goes to the store from the comment screen, then back to the board. */
    private static void goToStoreAndBack(ActivityController<DrawActivity> board, Intent comment) {
        MarketCommentActivity offer = keep(Robolectric.buildActivity(MarketCommentActivity.class, comment).setup()).get();
        tap(offer.findViewById(R.id.tv_go));
        assertTrue(offer.isFinishing());
        // The reward checks in the tests below come after this pause and resume of the board.
        board.pause().resume();
    }

    @Test
    public void looperOpensCommentAndStoreVisitSavesTheReward() {
        ActivityController<DrawActivity> board = keep(launchBoard());
        assertTrue(MyApplication.getInstance().ad_boo_insert);
        EventBus.getDefault().register(removeAd);

        // Two minutes of main-looper time let the board's posted work open the comment screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Intent[] comment = new Intent[1];
        waitUntil(() -> (comment[0] = started(MarketCommentActivity.class.getName())) != null);
        goToStoreAndBack(board, comment[0]);

        waitUntil(() -> removeAd.count > 0);
        // 7 is the scene id in scene.json, so the save names the scene the board fetched.
        assertEquals(7, server.lastBody("/renren-api/api/sceneSave").get("adSceneConfigId").getAsInt());
        assertTrue(SPUtils.getInstance().getMarketCommented());
        // Both ad flags turn off once the reward is saved.
        assertFalse(MyApplication.getInstance().ad_boo_insert);
        assertFalse(MyApplication.getInstance().ad_boo_reward);
    }

    @Test
    public void failingSceneSaveToastsItsMsg() {
        ActivityController<DrawActivity> board = keep(launchBoard());
        // no scene was ever fetched: the saved scene id is one the server does not know
        goToStoreAndBack(board, new Intent(RuntimeEnvironment.getApplication(), MarketCommentActivity.class));
        waitUntil(() -> "场景不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getInstance().getMarketCommented());
    }

    @Test
    public void resumeClearsARewardThatNoLongerHolds() {
        // The flag starts true, and launching the board clears it because the server no longer
        // grants the reward.
        SPUtils.getInstance().setMarketCommented(true);
        keep(launchBoard());
        waitUntil(() -> !SPUtils.getInstance().getMarketCommented());
    }
}
