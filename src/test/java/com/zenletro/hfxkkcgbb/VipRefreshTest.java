/*
 * Checks that posting "vip" on the reflashVip event bus refreshes a token the server rejects and
 * makes the app a member. The test adds a member to the server's copy of the wechat data and logs
 * in through weChatLogin with the same EasyHttp client the app uses. It then swaps the common
 * token header for an unknown one and records the request count. After the event, only the
 * requests made since then are checked for order and content.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.WXLoginEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class VipRefreshTest extends AppTestBase {
    private static final String API = "/renren-api/api/";

    @Test
    public void reflashVipRefreshesAStaleTokenAndFollowsVipInfo() throws Exception {
        // The shipped data holds no member: this test's copy makes its login code one.
        Path wechat = serverOnDataCopy().resolve("wechat.json");
        // Inserts a user keyed by the login code code-member right after the opening of "users".
        // The far-off memberUntil makes this user a member.
        Files.write(wechat, new String(Files.readAllBytes(wechat), StandardCharsets.UTF_8).replace("\"users\": {",
                "\"users\": {\"code-member\": {\"nickname\": \"会员\", \"headImgUrl\": \"avatar\", \"memberUntil\": \"2099-12-31 23:59:59\"},")
                .getBytes(StandardCharsets.UTF_8));
        launchBoard();
        // A one-element array lets the anonymous callback hand its result back to the test.
        final WXLoginEntity[] login = new WXLoginEntity[1];
        // onError is empty, so a failed login shows up only as login[0] staying null.
        EasyHttp.post(API + "weChatLogin").json("code", "code-member").execute(new SimpleCallBack<WXLoginEntity>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(WXLoginEntity entity) {
                login[0] = entity;
            }
        });
        waitUntil(() -> login[0] != null);
        // Logged in as the member centre leaves it, but with a token the server does not know.
        MyApplication.getInstance().setLogin(true);
        MyApplication.getInstance().setWxLoginEntity(login[0]);
        HttpHeaders stale = new HttpHeaders();
        stale.put("token", "stale-token");
        // Replaces the token common header with one the server does not know.
        EasyHttp.getInstance().addCommonHeaders(stale);
        assertFalse(MyApplication.getInstance().isVip());
        int before = server.requests().size();

        LiveEventBus.get("reflashVip", String.class).post("vip");
        waitUntil(() -> MyApplication.getInstance().isVip());

        List<String> calls = server.requests().subList(before, server.requests().size());
        int refresh = calls.indexOf(API + "refreshToken");
        // vipInfo must appear before refreshToken (the stale-token attempt) and again after it
        // (the retry). For example, calls [vipInfo, refreshToken, vipInfo] give 0 < 1 and 2 > 1.
        // If refreshToken is missing, refresh is -1 and the first check fails.
        assertTrue(calls.toString(), calls.indexOf(API + "vipInfo") < refresh && calls.lastIndexOf(API + "vipInfo") > refresh);
        // The refresh body must carry the id of the user who logged in.
        assertEquals(login[0].getData().getId(), server.lastBody(API + "refreshToken").get("userId").getAsLong());
        // The common header now holds whatever token the refresh returned.
        assertNotEquals("stale-token", EasyHttp.getInstance().getCommonHeaders().get("token"));
    }
}
