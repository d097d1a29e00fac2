package com.jaldavex.inappmessage.ui.elmemex.melsatra;

/**
 * Fixed sizes for the reward card, in dp. They are computed once at class init, and the getters
 * return the same value each time.
 */
final class MelsaTraDimens {
    public static final MelsaTraDimens INSTANCE = new MelsaTraDimens();
    /**
     * Card is 376 by 300, a height-to-width ratio of about 1.25.
     */
    private static final float cardHeight = 376f;
    private static final float cardWidth = 300f;
    /**
     * The icon equals one third of the 300 card width.
     */
    private static final float iconSize = 100f;

    private MelsaTraDimens() {
    }

    public final float getCardWidth() {
        return cardWidth;
    }

    public final float getCardHeight() {
        return cardHeight;
    }

    public final float getIconSize() {
        return iconSize;
    }
}
