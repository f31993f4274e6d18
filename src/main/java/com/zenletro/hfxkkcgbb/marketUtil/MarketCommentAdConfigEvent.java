package com.zenletro.hfxkkcgbb.marketUtil;

/**
 * Posted when the ad config has been fetched again after a comment reward.
 */
public class MarketCommentAdConfigEvent {
}
