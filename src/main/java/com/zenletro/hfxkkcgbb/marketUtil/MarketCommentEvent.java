package com.zenletro.hfxkkcgbb.marketUtil;

/**
 * Asks the board to open the market comment screen.
 */
public class MarketCommentEvent {
}
