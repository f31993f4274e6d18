/*
 * Tests MemberCenterActivity as the board opens it. The tests cover prices and package choice, the
 * agreement link, the discount dialog on back, WeChat login followed by WeChat or Alipay orders,
 * token refresh, and the comment offer that replaces paying. memberCenterIntent walks the board to
 * the go-to-VIP button and returns the intent it starts, and openCentre builds the centre from
 * that intent and waits for the prices. installWeChat installs a package signed the way the SDK
 * checks, and weChatAnswers sends response bundles as if from WeChat's package. Every activity
 * built passes through keep, and closeOpened destroys them after each test.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.MemberCenterActivity;
import com.zenletro.hfxkkcgbb.myapp.activity.WebActivity;
import com.zenletro.hfxkkcgbb.wxapi.WXEntryActivity;
import com.zenletro.hfxkkcgbb.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The member centre, login and pay, and the comment offer that replaces paying; packages.json, coupon.json. */
public class MemberCenterTest extends AppTestBase {
    /**
     * The path prefix of every server call checked here, so a full path reads API plus the call's
     * name.
     */
    private static final String API = "/renren-api/api/";

    /** What a test opened; the event buses are static, so a live screen of one test would answer the next. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeAll() {
        closeOpened();
    }

    static void closeOpened() {
        for (ActivityController<?> c : OPENED) {
            // A test may destroy a controller itself, as the WeChat pay test does, so those
            // controllers are skipped here and no activity is destroyed twice.
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
        // The list is static and shared with MarketCommentTest, so clearing it keeps each test's
        // list to its own activities.
        OPENED.clear();
    }

    static <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
        // The controller is returned unchanged, so a build chain can be wrapped inline.
        OPENED.add(c);
        return c;
    }

    /** Taps a view, past the 1 s guard of NoFastClickListener, and runs what it posts. */
    static void tap(View view) {
        // Idling 2 s first moves the main looper's clock past the guard window of any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the member centre as the board opens it: material panel, a VIP item, the VIP dialog's go-to-VIP. */
    private Intent memberCenterIntent() {
        DrawActivity board = keep(launchBoard()).get();
        // Four getMaterial requests mean both panels have asked for their pages, the same gate
        // MaterialsTest.openPanel uses.
        waitUntil(() -> server.requests().stream().filter(p -> p.endsWith("/getMaterial")).count() >= 4);
        board.findViewById(R.id.btn_material).performClick();
        ViewPager pager = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_pager);
        RecyclerView[] page = new RecyclerView[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The page may not exist yet, or may still be empty, so each poll idles 20 ms until
            // item 1 of the first page is laid out.
            page[0] = pager.getChildCount() == 0 ? null : ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.material_recycler);
            return page[0] != null && page[0].findViewHolderForAdapterPosition(1) != null;
        });
        // art-21-b, the VIP item of the first tab
        page[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_to_vip).performClick();
        // The tests open the centre from this intent, in one test twice.
        return started(MemberCenterActivity.class.getName());
    }

    /** Restarts the server on a copy of its data with one file changed. */
    private void serverWith(String file, String json) throws Exception {
        // The JSON is written as UTF-8 bytes and replaces the whole file.
        Files.write(serverOnDataCopy().resolve(file), json.getBytes("UTF-8"));
    }

    private ActivityController<MemberCenterActivity> openCentre(Intent intent) {
        ActivityController<MemberCenterActivity> centre = keep(Robolectric.buildActivity(MemberCenterActivity.class, intent).setup());
        // The half-year price is filled in from the server's packages, so non-empty text shows
        // that the prices have arrived.
        waitUntil(() -> text(centre.get(), R.id.tv_hlfyear_num).length() > 0);
        return centre;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /** Plays the WeChat app: its answer to the entry activity, sent as WeChat sends it. */
    private static void weChatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class send the message to this app's given entry activity.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The wrapper reports WeChat's package name, so the message is sent as if it came from the
        // WeChat app.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        }, args);
        // The intent that send started is taken back, given the token extra, and built into a real
        // entry activity, which keep records for teardown.
        Intent intent = started(entry.getName());
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        keep(Robolectric.buildActivity(entry, intent).setup());
    }

    /** Logs in through WeChat from a centre: without WeChat, submit says so; with it, WeChat answers the login. */
    private static void logInThroughWeChat(MemberCenterActivity centre) throws Exception {
        tap(centre.findViewById(R.id.tv_submit));
        // Without WeChat installed, submit shows this toast, and the test waits for it before
        // installing.
        waitUntil(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        installWeChat();
        tap(centre.findViewById(R.id.tv_submit));
        // fromActivity becomes center once submit has started the WeChat login from the centre,
        // and only then is the login answer sent.
        waitUntil(() -> "center".equals(MyApplication.getInstance().getFromActivity()));
        SendAuth.Resp login = new SendAuth.Resp();
        // The same code is checked later in the weChatLogin request body.
        login.code = "code-plain";
        weChatAnswers(WXEntryActivity.class, login);
    }

    /** Plays the WeChat app: a package of its name, signed with the certificate the SDK checks for. */
    private static void installWeChat() throws Exception {
        // Reflection with setAccessible reads the SDK's signature field, and get(null) reads it as
        // a static field.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        // With this signature on a package of WeChat's name, the SDK's check passes and the app
        // sees WeChat as installed.
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void centreShowsPricesMovesChoiceOpensAgreementAndOffersDiscountOnBack() {
        MemberCenterActivity centre = openCentre(memberCenterIntent()).get();
        // the coupon (5.00 off, 年度会员) only takes money off the 年度会员 package
        assertEquals("68", text(centre, R.id.tv_year_num));
        assertEquals("24.9", text(centre, R.id.tv_month_num));
        assertEquals("12", text(centre, R.id.tv_hlfyear_num));
        assertEquals("半年会员", text(centre, R.id.tv_hlfyear_type));
        assertEquals("/半年", text(centre, R.id.tv_hlfyear_unit2));
        // The chosen package's price is drawn in package_c_text1 and the others in
        // package_c_text2; the annual package starts chosen.
        int chosen = centre.getColor(R.color.package_c_text1);
        assertEquals(chosen, colour(centre, R.id.tv_year_num));

        // Tapping package 2 moves the chosen colour from the annual price to the monthly one.
        tap(centre.findViewById(R.id.ll_package2));
        assertEquals(chosen, colour(centre, R.id.tv_month_num));
        assertEquals(centre.getColor(R.color.package_c_text2), colour(centre, R.id.tv_year_num));
        tap(centre.findViewById(R.id.ll_ali_pay));
        // Choosing Alipay shows ic_choose on its pay icon.
        assertEquals(R.mipmap.ic_choose, shadowOf(((ImageView) centre.findViewById(R.id.iv_alipay)).getDrawable()).getCreatedFromResId());

        tap(centre.findViewById(R.id.tv_agreement));
        // The agreement opens WebActivity, with the pay agreement page on the local server as its
        // url extra.
        assertEquals("http://127.0.0.1:18631/renren-api/agreement/pay.html", started(WebActivity.class.getName()).getStringExtra("url"));

        // The back press does not finish the centre at first; it shows a discount dialog with the
        // annual price of 68.
        centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("68元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.money_tv)).getText().toString());
        assertFalse(centre.isFinishing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_btn));
        // Closing that dialog finishes the centre with RESULT_OK.
        assertTrue(centre.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
    }

    @Test
    public void submitLogsInThroughWeChatThenPaysByWeChatOrAlipay() throws Exception {
        Intent intent = memberCenterIntent();
        ActivityController<MemberCenterActivity> centre = openCentre(intent);
        // Package 3 is chosen before login, so the order made right after login names id 3.
        tap(centre.get().findViewById(R.id.ll_package3));
        logInThroughWeChat(centre.get());
        // Login leads on to a WeChat order with no second submit, and the wait ends when that
        // order's request body exists.
        waitUntil(() -> server.lastBody(API + "wx/pay/createOrderByConfig") != null);
        assertEquals("code-plain", server.lastBody(API + "weChatLogin").get("code").getAsString());
        assertEquals("普通小李", text(centre.get(), R.id.tv_name));
        assertEquals(3, server.lastBody(API + "wx/pay/createOrderByConfig").get("id").getAsInt());
        // The coupon c1 is sent with the order.
        assertEquals("c1", server.lastBody(API + "wx/pay/createOrderByConfig").get("couponId").getAsString());

        tap(centre.get().findViewById(R.id.ll_ali_pay));
        // With Alipay chosen, submit makes an Alipay order for the same package, and the centre
        // finishes.
        tap(centre.get().findViewById(R.id.tv_submit));
        waitUntil(() -> centre.get().isFinishing());
        assertEquals(3, server.lastBody(API + "alipay/appAilPay").get("id").getAsInt());
        // PayTask's answer, logged by the pay thread, then the result handler's event
        assertFalse(ShadowLog.getLogsForTag("msp").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.contains("AliPay")));
        // The test destroys this centre itself, so closeOpened later skips it through isDestroyed.
        centre.destroy();

        // The same intent opens a fresh centre, and the name shows there without a new login.
        MemberCenterActivity again = openCentre(intent).get();
        assertEquals("普通小李", text(again, R.id.tv_name));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A pay answer of ERR_OK sent to WXPayEntryActivity makes the open centre finish and show
        // the success toast.
        weChatAnswers(WXPayEntryActivity.class, paid);
        waitUntil(again::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheOrderSentAgain() throws Exception {
        // On this server copy, tokens last 2 seconds.
        serverWith("settings.json", "{\"tokenSeconds\": 2}");
        ActivityController<MemberCenterActivity> centre = openCentre(memberCenterIntent());
        logInThroughWeChat(centre.get());
        // OwnLogin asks vipInfo before it sets the token header, so that call is refreshed and asked again
        waitUntil(() -> server.lastBody(API + "wx/pay/createOrderByConfig") != null
                && server.requests().stream().filter(p -> p.endsWith("/vipInfo")).count() == 2);
        // 2.1 s of real time outlasts the 2 s token, so the next call goes out with an expired
        // token.
        Thread.sleep(2100);
        // Only the calls made from here on are examined.
        int before = server.requests().size();

        tap(centre.get().findViewById(R.id.ll_ali_pay));
        tap(centre.get().findViewById(R.id.tv_submit));
        waitUntil(() -> centre.get().isFinishing());
        List<String> calls = server.requests().subList(before, server.requests().size());
        int refresh = calls.indexOf(API + "refreshToken");
        // The refresh must fall between a first Alipay order and a repeat of it: for calls
        // [appAilPay, refreshToken, appAilPay] the indexes are 0, 1 and 2. If it fails, the
        // message lists the calls.
        assertTrue(calls.toString(), refresh > calls.indexOf(API + "alipay/appAilPay") && calls.lastIndexOf(API + "alipay/appAilPay") > refresh);
    }

    @Test
    public void vipDialogStatusOneMakesSubmitOfferTheCommentInsteadOfPaying() throws Exception {
        // With vipDialogStatus 1 in scene.json, submit offers the comment screen instead of
        // paying.
        serverWith("scene.json", "{\"id\": 7, \"benefit\": 24, \"vipDialogStatus\": 1, \"status\": 1}");
        MemberCenterActivity centre = openCentre(memberCenterIntent()).get();
        // The coupon requests so far, to show that submit fetches no further coupon.
        long coupons = server.requests().stream().filter(p -> p.endsWith("/getCoupon")).count();

        tap(centre.findViewById(R.id.tv_submit));
        Intent[] comment = new Intent[1];
        waitUntil(() -> (comment[0] = started(MarketCommentActivity.class.getName())) != null);
        MarketCommentActivity offer = keep(Robolectric.buildActivity(MarketCommentActivity.class, comment[0]).setup()).get();
        assertTrue(text(offer, R.id.tv_content).contains("免费开通会员特权"));
        // The counts are equal, so the comment path asked for no coupon.
        assertEquals(coupons, server.requests().stream().filter(p -> p.endsWith("/getCoupon")).count());
        // There is no install toast, so submit did not start the WeChat login.
        assertFalse("您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
