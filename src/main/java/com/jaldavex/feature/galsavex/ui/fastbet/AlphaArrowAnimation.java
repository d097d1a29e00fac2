/*
 * Holds an immutable pair of float values, one for the left arrow and one for the right. equals,
 * hashCode and toString are all based on those two values.
 */
package com.jaldavex.feature.galsavex.ui.fastbet;

final class AlphaArrowAnimation {

    private final float leftAnimation;

    private final float rightAnimation;

    public AlphaArrowAnimation(float leftAnimation, float rightAnimation) {
        this.leftAnimation = leftAnimation;
        this.rightAnimation = rightAnimation;
    }

    public final float getLeftAnimation() {
        return this.leftAnimation;
    }

    public final float getRightAnimation() {
        return this.rightAnimation;
    }


    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof AlphaArrowAnimation)) {
            return false;
        } else {
            AlphaArrowAnimation other = (AlphaArrowAnimation) p0;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This keeps equals consistent with Float.hashCode.
            if (java.lang.Float.compare(this.leftAnimation, other.leftAnimation) != 0) {
                return false;
            } else {
                return java.lang.Float.compare(this.rightAnimation, other.rightAnimation) == 0;
            }

        }
    }

    @Override
    public int hashCode() {
        // The hash is left * 31 + right. For example, (1f, 2f) and (2f, 1f) usually hash
        // differently.
        return java.lang.Float.hashCode(this.leftAnimation) * 31 + java.lang.Float.hashCode(this.rightAnimation);
    }


    @Override
    public String toString() {
        return "AlphaArrowAnimation(leftAnimation=" + this.leftAnimation + ", rightAnimation=" + this.rightAnimation + ')';
    }
}
