/*
 * Models registration progress as three states. Idle and Registering are stateless singletons,
 * while Registered carries whether the user may log in. Registered is a value type whose equals,
 * hashCode and toString depend only on canLogin. The singletons compare by class and hash to fixed
 * constants.
 */
package app.account;

public interface RegistrationState {
   public static final class Registered implements RegistrationState {
      private final boolean canLogin;

      public Registered(boolean canLogin) {
         this.canLogin = canLogin;
      }

      public final boolean getCanLogin() {
         return this.canLogin;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Registered)) {
            return false;
         }
         Registered registered = (Registered)other;
         // Only the flag decides equality: Registered(true) equals another Registered(true) but
         // not Registered(false).
         return this.canLogin == registered.canLogin;
      }

      @Override
      public int hashCode() {
         // Kept consistent with equals: every instance with true gives Boolean.hashCode(true).
         return Boolean.hashCode(this.canLogin);
      }

      @Override
      public String toString() {
         return "Registered(canLogin=" + this.canLogin + ")";
      }
   }

   public static final class Registering implements RegistrationState {
      /**
       * Single shared instance; the private constructor stops callers from creating others.
       */
      public static final Registering INSTANCE = new Registering();

      private Registering() {
      }

      @Override
      public String toString() {
         return "Registering";
      }

      @Override
      public int hashCode() {
         return -894356004;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Registering) ? false : true;
         }
      }
   }

   public static final class Idle implements RegistrationState {
      public static final Idle INSTANCE = new Idle();

      private Idle() {
      }

      @Override
      public String toString() {
         return "Idle";
      }

      @Override
      public int hashCode() {
         return 2135625463;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Idle) ? false : true;
         }
      }
   }
}
