/*
 * Reply holder for the package list. Its fields have only getters, so they hold what the reply
 * parser wrote.
 */
package com.zenletro.hfxkkcgbb.myapp.entity;

import java.util.List;

/**
 * The member packages with their prices.
 */
public class VipConfigEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One package. Prices and flags are strings, so callers parse them before doing any arithmetic
     * or comparison; keys missing from the reply leave null, or 0 for id.
     */
    public static class DataBean {
        private int id;
        private String isRecommend;
        private String permanent;
        private String annual;
        private String viewPrice;
        private String viewUnit;
        private String originalPrice;

        public int getId() {
            return id;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getPermanent() {
            return permanent;
        }

        public String getAnnual() {
            return annual;
        }

        public String getViewPrice() {
            return viewPrice;
        }

        public String getViewUnit() {
            return viewUnit;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }
}
