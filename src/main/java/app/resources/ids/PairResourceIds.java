/*
 * Abstract holder of two int id constants whose values differ by one.
 */
package app.resources.ids;

public abstract class PairResourceIds {
   public static final int firstId = 2131428025;
   public static final int secondId = 2131428026;
}
