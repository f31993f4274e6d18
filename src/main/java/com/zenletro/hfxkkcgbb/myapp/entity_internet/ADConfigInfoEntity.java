/*
 * Reply holder with only getters for the ad settings. Each place has a switch and an ad id:
 * insert, draw, exit and reward. Keys missing from the reply leave a switch false, an id null and
 * drawSeconds 0.
 */
package com.zenletro.hfxkkcgbb.myapp.entity_internet;

/**
 * The ad config answer: one switch and one ad id per ad place, and the board interstitial's period.
 */
public class ADConfigInfoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean insertOpen;
        private String insertAdId;
        private boolean drawOpen;
        private String drawAdId;
        /**
         * The interval for the board interstitial; the unit is read by the caller, which decides
         * how to use it.
         */
        private int drawSeconds;
        private boolean exitOpen;
        private String exitAdId;
        private boolean rewardOpen;
        private String rewardAdId;

        /**
         * False unless the reply sets it, so a missing key counts as switched off.
         */
        public boolean isInsertOpen() {
            return insertOpen;
        }

        public String getInsertAdId() {
            return insertAdId;
        }

        public boolean isDrawOpen() {
            return drawOpen;
        }

        public String getDrawAdId() {
            return drawAdId;
        }

        public int getDrawSeconds() {
            return drawSeconds;
        }

        public boolean isExitOpen() {
            return exitOpen;
        }

        public String getExitAdId() {
            return exitAdId;
        }

        public boolean isRewardOpen() {
            return rewardOpen;
        }

        public String getRewardAdId() {
            return rewardAdId;
        }
    }
}
