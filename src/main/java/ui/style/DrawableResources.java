/*
 * One drawable resource identifier, a fixed integer set in the static initializer.
 */
package ui.style;

public abstract class DrawableResources {
    public static final int drawableId;

    static {
        drawableId = 2131232075;
    }
}
