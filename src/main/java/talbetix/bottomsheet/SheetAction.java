/*
 * Defines an action type whose only shown variant, CloseAction, is a singleton built once in the
 * static initializer behind a private constructor.
 */
package talbetix.bottomsheet;

public interface SheetAction {
  final class CloseAction implements SheetAction {
    public static final SheetAction.CloseAction INSTANCE;

    private CloseAction() {
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        // Equality is decided by type alone, which agrees with the fixed hashCode for every
        // CloseAction.
        return !(other instanceof SheetAction.CloseAction) ? false : true;
      }
    }

    @Override
    public int hashCode() {
      return 1130159753;
    }

    @Override
    public String toString() {
      return "Close";
    }

    static {
      INSTANCE = new SheetAction.CloseAction();
    }
  }
}
