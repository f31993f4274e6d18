package com.zenletro.hfxkkcgbb.myapp.entity;

/**
 * The "result" of an Alipay payment: its response with the message.
 */
public class AliAccessTokenBean {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
