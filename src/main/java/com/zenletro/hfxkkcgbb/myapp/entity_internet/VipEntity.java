package com.zenletro.hfxkkcgbb.myapp.entity_internet;

/**
 * The vipInfo answer: whether the user is a member and until when.
 */
public class VipEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isMember;
        private String time;

        public boolean isIsMember() {
            return isMember;
        }

        public String getTime() {
            return time;
        }
    }
}
