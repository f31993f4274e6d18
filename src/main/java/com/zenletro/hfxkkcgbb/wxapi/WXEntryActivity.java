/*
 * Opens only to hand the incoming intent to the app's WeChat API object, which reports back
 * through onReq or onResp on this instance, and finishes without showing anything. Only a
 * successful login answer is forwarded; cancelled or failed logins and requests from WeChat post
 * no event, so a waiting screen hears nothing.
 */
package com.zenletro.hfxkkcgbb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenletro.hfxkkcgbb.MyApplication;

/**
 * WeChat calls back here after a login: the code goes, as the LiveEventBus event "wxcode_" + the
 * screen that asked (MyApplication.setFromActivity), to that screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getIwxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the instance is reused.
        setIntent(intent);
        MyApplication.getInstance().getIwxapi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The event name is built when the answer arrives, so the screen that asked must have set
        // fromActivity before starting the login and listen under the same name.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get("wxcode_" + MyApplication.getInstance().getFromActivity()).post(((SendAuth.Resp) baseResp).code);
        }
    }
}
