package com.zenletro.hfxkkcgbb.marketUtil;

/**
 * Tells listeners to drop their ads: a comment reward holds.
 */
public class MarketCommentRemoveAdEvent {
}
