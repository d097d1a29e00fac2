/*
 * Immutable value that pairs a horizontal and a vertical float scale, with value-based equals,
 * hashCode and toString.
 */
package com.jaldavex.toolbar;

public final class ToolbarScale {
    private final float scaleX;
    private final float scaleY;

    public ToolbarScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarScale)) {
            return false;
        }
        ToolbarScale toolbarScale = (ToolbarScale) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.scaleX, toolbarScale.scaleX) != 0) {
            return false;
        }
        return Float.compare(this.scaleY, toolbarScale.scaleY) == 0;
    }

    public int hashCode() {
        // Combines both fields with a factor of 31. Float.hashCode agrees with Float.compare,
        // which keeps it consistent with equals.
        return (Float.hashCode(this.scaleX) * 31) + Float.hashCode(this.scaleY);
    }

    public String toString() {
        // For example, new ToolbarScale(1.0f, 0.5f) prints Scale(scaleX=1.0, scaleY=0.5).
        return "Scale(scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ")";
    }
}
