/*
 * Four PoaScreenEvent singletons for the screen's clicks: mailbox, next, send and skip. Each has
 * no fields, a private constructor and a public INSTANCE, so equality is decided by class,
 * hashCode is a fixed constant and toString gives the class's simple name. Consumers can test
 * events with instanceof or ==.
 */
package register.navigation;

public interface PoaScreenEvent {
  public static final class MailboxClicked implements PoaScreenEvent {
    public static final MailboxClicked INSTANCE = new MailboxClicked();

    private MailboxClicked() {
    }

    @Override
    public boolean equals(Object object) {
      // Equal when this is the argument or the argument is any MailboxClicked; null fails
      // instanceof and returns false.
      if (this != object) {
        if (!(object instanceof MailboxClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return -2000498301;
    }

    @Override
    public String toString() {
      return "MailboxClicked";
    }
  }

  public static final class NextButtonClicked implements PoaScreenEvent {
    public static final NextButtonClicked INSTANCE = new NextButtonClicked();

    private NextButtonClicked() {
    }

    @Override
    public boolean equals(Object object) {
      // Same logic as MailboxClicked: the final return is reached only after the instanceof check
      // has passed.
      if (this != object) {
        if (!(object instanceof NextButtonClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return 647301554;
    }

    @Override
    public String toString() {
      return "NextButtonClicked";
    }
  }

  public static final class SendPoaClicked implements PoaScreenEvent {
    public static final SendPoaClicked INSTANCE = new SendPoaClicked();

    private SendPoaClicked() {
    }

    @Override
    public boolean equals(Object object) {
      if (this != object) {
        if (!(object instanceof SendPoaClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The constant hash suits the type-only equality, since all SendPoaClicked objects hash
      // alike.
      return -1964028451;
    }

    @Override
    public String toString() {
      return "SendPoaClicked";
    }
  }

  public static final class SkipButtonClicked implements PoaScreenEvent {
    /**
     * Created eagerly when the class is initialized; the private constructor keeps code outside
     * the class from making more.
     */
    public static final SkipButtonClicked INSTANCE = new SkipButtonClicked();

    private SkipButtonClicked() {
    }

    @Override
    public boolean equals(Object object) {
      if (this != object) {
        if (!(object instanceof SkipButtonClicked))
          return false;
      } else {
        return true;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return 939471526;
    }

    @Override
    public String toString() {
      return "SkipButtonClicked";
    }
  }
}
