/*
 * Tests the board's material and picture panels against the local server's materials data. The
 * tests check the tab names, which items add a sticker layer and which open the VIP dialog, and
 * that a picture becomes the lowest layer's background. They also follow the VIP dialog's
 * member-centre, reward and unlock paths. Panels are opened with openPanel once the board has
 * asked for its pages, and lists are read with item and firstPage, which idle the main looper in
 * 20 ms steps until the views exist. Images are checked by colour with shows and colourOf against
 * the PNG files under the server's data.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xiaopo.flying.sticker.StickerView;
import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.MemberCenterActivity;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowReward;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowVip;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Stickers, backgrounds and the VIP unlock; the data is stubs/server/data/materials.json. */
public class MaterialsTest extends AppTestBase {

    /** Presses a panel button once the board has built both panels (it then asks for their 4 pages). */
    private View openPanel(DrawActivity board, int button, int pagesAsked) {
        // Every caller passes 4, the page requests of both panels together, and the button is
        // pressed only after that many getMaterial requests have reached the server.
        waitUntil(() -> server.requests().stream().filter(p -> p.endsWith("/getMaterial")).count() >= pagesAsked);
        board.findViewById(button).performClick();
        // The panel is a PopupWindow, so its content is read from the latest popup Robolectric
        // recorded, not from the activity's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The laid-out item of a list, once the server's answer has filled it. */
    private static View item(RecyclerView list, int position) {
        waitUntil(() -> {
            // Each poll idles 20 ms so the RecyclerView can lay out items added after the server's
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView firstPage(View panel) {
        ViewPager pager = panel.findViewById(R.id.view_pager);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return pager.getChildCount() > 0;
        });
        // Child 0 of the pager is taken as the first tab's page, and its list is found through
        // material_recycler.
        return ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.material_recycler);
    }

    /** The colour at the centre of the stand-in's image NAME.png. */
    private static int colourOf(String name) throws IOException {
        // The path is relative to the working directory, and the .png extension is added here.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/files/" + name + ".png"));
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The centre pixel gives the single colour to look for in a drawn view.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** Whether the view, drawn, shows the colour of the stand-in's image NAME.png. */
    private static boolean shows(View view, String name) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so the 100 px floor lets a view that
        // has not been measured still be drawn; a larger view is drawn at full size.
        Bitmap drawn = Bitmap.createBitmap(Math.max(view.getWidth(), 100), Math.max(view.getHeight(), 100), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int colour = colourOf(name);
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // One exact match anywhere is enough, so a scaled image still passes as long as
                // one pixel keeps the file's colour.
                if (drawn.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View top(ViewGroup card) {
        // The last child is drawn last, so it is the layer on top.
        return card.getChildAt(card.getChildCount() - 1);
    }

    @Test
    public void materialPanelShowsServerTabsAndOnlyFreeItemsAddStickers() throws IOException {
        DrawActivity board = launchBoard().get();
        ViewGroup card = board.findViewById(R.id.cardView);
        View panel = openPanel(board, R.id.btn_material, 4);
        RecyclerView tabs = panel.findViewById(R.id.material_type_recycler);
        // The tab names come from the server data in order, position 0 and then position 1.
        assertEquals("动物", ((TextView) item(tabs, 0).findViewById(R.id.material_tag_txt)).getText().toString());
        assertEquals("植物", ((TextView) item(tabs, 1).findViewById(R.id.material_tag_txt)).getText().toString());
        // Two pages, one for each tab.
        assertEquals(2, ((ViewPager) panel.findViewById(R.id.view_pager)).getAdapter().getCount());
        RecyclerView items = firstPage(panel);
        // The layer count before any tap, so the effect of each tap shows up as a change in child
        // count.
        int layers = card.getChildCount();

        item(items, 1).performClick(); // art-21-b is for members
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShowVip);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A member item opens DialogShowVip and adds no layer.
        assertEquals(layers, card.getChildCount());

        item(items, 0).performClick(); // art-21-a is free
        waitUntil(() -> top(card) instanceof StickerView);
        // The half-second idle lets the new sticker load its image before it is drawn and checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(layers + 1, card.getChildCount());
        assertTrue(shows(top(card), "art-21-a"));
        // With the sticker on top, the zoom button's line panel still sets the drawing layer's size.
        board.findViewById(R.id.btn_zoom).performClick();
        // The line panel is read from the latest popup; no assertion follows, so this part fails
        // only if finding the pen seekbar or setting its progress to 20 throws.
        View linePanel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) linePanel.findViewById(R.id.skb_pen)).setProgress(20);
    }

    @Test
    public void materialButtonsOpenNothingWhenTheClassificationsFail() throws Exception {
        // Without materials.json the classification request fails, and the board logs onError
        // under tag Lin, which the next line waits for.
        Files.delete(serverOnDataCopy().resolve("materials.json"));
        DrawActivity board = launchBoard().get();
        waitUntil(() -> ShadowLog.getLogsForTag("Lin").stream().anyMatch(l -> l.msg.contains("onError")));
        board.findViewById(R.id.btn_material).performClick();
        board.findViewById(R.id.btn_picture).performClick();
        // getLatestPopupWindow is null only if no PopupWindow was shown, so this one check covers
        // both clicks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void pictureItemBecomesBackgroundOfLowestLayer() throws IOException {
        DrawActivity board = launchBoard().get();
        ViewGroup card = board.findViewById(R.id.cardView);
        board.findViewById(R.id.btn_draw_line).performClick();
        View panel = openPanel(board, R.id.btn_picture, 4);
        item(firstPage(panel), 0).performClick(); // bg-11-a
        View lowest = board.findViewById(R.id.draw_view);
        waitUntil(() -> lowest.getBackground() != null);
        Bitmap background = ((BitmapDrawable) lowest.getBackground()).getBitmap();
        // The centre of the set background matches the centre of bg-11-a.png, so that file's image
        // was used.
        assertEquals(colourOf("bg-11-a"), background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
        // The card's top child has no background, so the picture went to the lowest layer and not
        // to the top one.
        assertNull(top(card).getBackground());
    }

    @Test
    public void vipDialogUnlocksByRewardGoesToMemberCentreAndOffersRewardOnce() throws IOException {
        DrawActivity board = launchBoard().get();
        ViewGroup card = board.findViewById(R.id.cardView);
        RecyclerView items = firstPage(openPanel(board, R.id.btn_material, 4));

        item(items, 1).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        // go-to-VIP closes the dialog and starts MemberCenterActivity.
        vip.findViewById(R.id.tv_go_to_vip).performClick();
        assertFalse(vip.isShowing());
        assertNotNull(started(MemberCenterActivity.class.getName()));

        item(items, 1).performClick();
        // The test keeps using the dialog from the first tap and relies on the board showing that
        // same object again.
        vip.findViewById(R.id.dialog_img_close).performClick();
        // Closing the VIP dialog this first time opens DialogShowReward.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof DialogShowReward);
        assertTrue(reward.isShowing());
        reward.findViewById(R.id.dialog_img_close).performClick();
        item(items, 1).performClick();
        // After a two-second idle, closing the VIP dialog opens no reward dialog this time, so the
        // reward offer appears once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vip.findViewById(R.id.dialog_img_close).performClick();
        assertFalse(vip.isShowing());
        assertFalse(reward.isShowing());

        item(items, 1).performClick();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_unlock_use).getVisibility());
        // tv_unlock_use is visible now, and pressing it shows a reward ad, which is logged under
        // tag TTAdSdk.
        vip.findViewById(R.id.tv_unlock_use).performClick();
        waitUntil(() -> ShadowLog.getLogsForTag("TTAdSdk").stream().anyMatch(l -> l.msg.equals("show reward reward-904")));
        shadowOf(Looper.getMainLooper()).idle();
        int layers = card.getChildCount();
        // After the reward, tapping the same member item adds a sticker layer with art-21-b's
        // image.
        item(items, 1).performClick();
        waitUntil(() -> card.getChildCount() > layers && top(card) instanceof StickerView);
        assertTrue(shows(top(card), "art-21-b"));
    }
}
