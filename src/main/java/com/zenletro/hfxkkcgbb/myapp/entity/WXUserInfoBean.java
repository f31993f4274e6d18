package com.zenletro.hfxkkcgbb.myapp.entity;

/**
 * A WeChat profile: avatar and nickname.
 */
public class WXUserInfoBean {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
