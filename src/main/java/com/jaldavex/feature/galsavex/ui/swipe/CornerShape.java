/*
 * Decides which right-hand corners of a swipeable item are rounded and returns a Compose Shape
 * built by SwipeShapes.rounded from four corner sizes. getShape gives the fixed version.
 * getAnimatedShape also takes into account whether the item is expanded. Rounded corners use the
 * LittleMoreThanLarge width as their size.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.ui.graphics.Shape;

public enum CornerShape {
    TOP_RIGHT_ROUND,
    BOTTOM_RIGHT_ROUND,
    BOTH_RIGHT_ROUND,
    ALL_STRAIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * When expanded, the radius collapses to 0. Otherwise it is the LittleMoreThanLarge width,
     * which is largeRadius() + 1.
     */
    private final float cornerRadius(boolean isExpanded) {
        return isExpanded ? 0.0f : SwipeWidth.LittleMoreThanLarge.getDp();
    }

    public final Shape getShape() {
        switch (this) {
            case ALL_STRAIGHT:
                return SwipeShapes.rounded(0.0f, 0.0f, 0.0f, 0.0f);
            case TOP_RIGHT_ROUND:
                return SwipeShapes.rounded(0.0f, SwipeWidth.LittleMoreThanLarge.getDp(), 0.0f, 0.0f);
            case BOTTOM_RIGHT_ROUND:
                return SwipeShapes.rounded(0.0f, 0.0f, SwipeWidth.LittleMoreThanLarge.getDp(), 0.0f);
            case BOTH_RIGHT_ROUND: {
                SwipeWidth width = SwipeWidth.LittleMoreThanLarge;
                return SwipeShapes.rounded(0.0f, width.getDp(), width.getDp(), 0.0f);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Unlike getShape, the rounded right corner follows cornerRadius(isExpanded). The first
     * argument gets the fixed width for TOP_RIGHT_ROUND, the fourth for BOTTOM_RIGHT_ROUND, and
     * both for BOTH_RIGHT_ROUND.
     */
    public final Shape getAnimatedShape(boolean isExpanded) {
        switch (this) {
            case ALL_STRAIGHT:
                return SwipeShapes.rounded(0.0f, 0.0f, 0.0f, 0.0f);
            case TOP_RIGHT_ROUND: {
                float radius = cornerRadius(isExpanded);
                return SwipeShapes.rounded(SwipeWidth.LittleMoreThanLarge.getDp(), radius, 0.0f, 0.0f);
            }
            case BOTTOM_RIGHT_ROUND:
                return SwipeShapes.rounded(0.0f, 0.0f, cornerRadius(isExpanded), SwipeWidth.LittleMoreThanLarge.getDp());
            case BOTH_RIGHT_ROUND: {
                SwipeWidth width = SwipeWidth.LittleMoreThanLarge;
                float topStart = width.getDp();
                // Both rounded arguments come from cornerRadius, so expanding the item flattens
                // them together.
                float topEnd = cornerRadius(isExpanded);
                float bottomStart = width.getDp();
                return SwipeShapes.rounded(topStart, topEnd, cornerRadius(isExpanded), bottomStart);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
