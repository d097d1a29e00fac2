/*
 * Constant integer ids for the back, close and menu drawable resources.
 */
package app.mission;

public abstract class DrawableIds {
    public static final int backIcon = 2131231637;
    public static final int closeIcon = 2131232086;
    public static final int menuIcon = 2131232164;
}
