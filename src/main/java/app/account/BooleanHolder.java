/*
 * Immutable wrapper carrying one boolean that is set at construction.
 */
package app.account;

public final class BooleanHolder {
   private final boolean value;

   public BooleanHolder(boolean value) {
      this.value = value;
   }

   public final boolean getValue() {
      return this.value;
   }
}
