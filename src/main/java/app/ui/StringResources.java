/*
 * Two fixed integer identifiers, for a title and a subtitle, set in a static initializer.
 */
package app.ui;

public abstract class StringResources {
  public static final int titleResId;
  public static final int subtitleResId;

  static {
    titleResId = 2132085927;
    subtitleResId = 2132085957;
  }
}
