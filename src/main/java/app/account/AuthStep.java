/*
 * Defines three singleton outcomes of an authentication step: a digest is needed, a login is
 * needed, or success. Each type has a private constructor and a shared INSTANCE, so callers
 * compare against INSTANCE. equals accepts any object of the same class, and hashCode returns a
 * fixed constant per type, so equal values always hash alike.
 */
package app.account;

public interface AuthStep {
   public static final class DigestNeeded implements AuthStep {
      public static final DigestNeeded INSTANCE = new DigestNeeded();

      private DigestNeeded() {
      }

      @Override
      public String toString() {
         return "DigestNeeded";
      }

      @Override
      public int hashCode() {
         // The constant only has to stay fixed; with a single instance it agrees with equals.
         return 1604224699;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // True for any DigestNeeded, and the private constructor leaves INSTANCE as the only
            // one.
            return !(other instanceof DigestNeeded) ? false : true;
         }
      }
   }

   public static final class LoginNeeded implements AuthStep {
      public static final LoginNeeded INSTANCE = new LoginNeeded();

      private LoginNeeded() {
      }

      @Override
      public String toString() {
         return "LoginNeeded";
      }

      @Override
      public int hashCode() {
         return -735343588;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof LoginNeeded) ? false : true;
         }
      }
   }

   public static final class Success implements AuthStep {
      public static final Success INSTANCE = new Success();

      private Success() {
      }

      @Override
      public String toString() {
         return "Success";
      }

      @Override
      public int hashCode() {
         return -17982815;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Success) ? false : true;
         }
      }
   }
}
