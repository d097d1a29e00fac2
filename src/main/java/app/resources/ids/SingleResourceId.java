/*
 * Abstract class holding a single static int id constant.
 */
package app.resources.ids;

public abstract class SingleResourceId {
   public static final int id = 2131623968;
}
