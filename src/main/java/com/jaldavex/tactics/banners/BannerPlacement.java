/*
 * Gives each banner placement a shape and padding. Shapes come directly from library calls.
 * Padding comes from looking up a PaddingKt method by name at runtime and invoking it with float
 * arguments.
 */
package com.jaldavex.tactics.banners;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.text.style.Radius;
import app.text.style.Spacing;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.shape.ScoreboardThemeColors;

public enum BannerPlacement {

    FLOATING, STICKY;


    public final Shape getShape() {
        switch (this) {
            // FLOATING uses rounded corners of Medium radius, while STICKY takes its shape from
            // RectangleShapeKt.getRectangleShape().
            case FLOATING:
                return ScoreboardThemeColors.roundedShape(Radius.Medium.getValue());

            case STICKY:
                return RectangleShapeKt.getRectangleShape();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final PaddingValues getPadding() {
        switch (this) {
            case FLOATING:
                // FLOATING passes one spacing value and STICKY passes two, so each name must match
                // a PaddingKt method that takes exactly that many float parameters.
                return paddingValues("PaddingValues-0680j_4", Spacing.Xsmall.getValue());
            case STICKY:
                return paddingValues("PaddingValues-YgX7TsA", Spacing.Small.getValue(), Spacing.Xsmall.getValue());

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds a parameter type list with one primitive float per value, plus boxed Float arguments
     * that invoke unboxes. The null receiver means the target is a static method. A missing method
     * or a failing call reaches the caller as an IllegalStateException wrapping the reflective
     * exception.
     */
    private static PaddingValues paddingValues(String name, float... values) {
        Class<?>[] types = new Class<?>[values.length];
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            types[i] = float.class;
            args[i] = values[i];
        }
        try {
            return (PaddingValues) PaddingKt.class.getMethod(name, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
