// Stand-in for the Pangle ad SDK (plain, no network): the reward a mediated ad slot grants.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    private String rewardName;
    private int rewardAmount;

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
