/*
 * Read-only shape of the login answer: the private fields have no setters or constructor, so only
 * reflection such as Gson in GsonUtils.stringToObject can fill them, and getData stays null when
 * the parsed JSON has no data object.
 */
package com.zenletro.hfxkkcgbb.myapp.entity_internet;

/**
 * The weChatLogin and refreshToken answer: the user and a token.
 */
public class WXLoginEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String token;
        private String nickname;
        private String headImgUrl;

        public long getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
