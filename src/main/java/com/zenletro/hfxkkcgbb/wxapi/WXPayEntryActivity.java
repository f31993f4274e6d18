package com.zenletro.hfxkkcgbb.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat calls back here after a payment: a successful one is posted as "wxPaySucceed".
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get("wxPaySucceed").post("");
        }
    }
}
