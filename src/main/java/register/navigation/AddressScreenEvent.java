/*
 * Address screen events, each a stateless singleton with class-based equality, a constant hash and
 * a fixed name. Code outside these nested classes can obtain them only through INSTANCE, so events
 * can be compared with == or matched by type.
 */
package register.navigation;

public interface AddressScreenEvent {
  public static final class CloseClicked implements AddressScreenEvent {
    public static final CloseClicked INSTANCE = new CloseClicked();

    private CloseClicked() {
    }

    @Override
    public boolean equals(Object object) {
      // The nested branches reduce to this: the same object or any CloseClicked returns true, and
      // everything else, including null, returns false.
      if (this != object) {
        if (!(object instanceof CloseClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return 759525112;
    }

    @Override
    public String toString() {
      return "CloseClicked";
    }
  }

  public static final class ReplaceOldAddressClicked implements AddressScreenEvent {
    public static final ReplaceOldAddressClicked INSTANCE = new ReplaceOldAddressClicked();

    private ReplaceOldAddressClicked() {}

    @Override
    public boolean equals(Object object) {
      if (this != object) {
        if (!(object instanceof ReplaceOldAddressClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return 2074582447;
    }

    @Override
    public String toString() {
      return "ReplaceOldAddressClicked";
    }
  }
}
