package com.zenletro.hfxkkcgbb.marketUtil;

/**
 * The coupon answer; data is null when there is no coupon. price is in hundredths.
 */
public class CouponEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String price;
        private String priceType;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType;
        }
    }
}
