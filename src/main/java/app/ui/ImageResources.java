/*
 * Two fixed integer identifiers, for a logo and an icon, set in a static initializer.
 */
package app.ui;

public abstract class ImageResources {
  public static final int logoResId;
  public static final int iconResId;

  static {
    logoResId = 2131231210;
    iconResId = 2131231211;
  }
}
