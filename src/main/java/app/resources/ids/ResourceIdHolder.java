/*
 * Abstract, constants-only holder exposing one int id value.
 */
package app.resources.ids;

public abstract class ResourceIdHolder {
   public static final int id = 2132017244;
}
