/*
 * Models a screen's load status as three stateless singletons: IsLoading, IsDisplayed and
 * LoadingError. Each is used through INSTANCE. Equality is by type, so any two values of the same
 * state compare equal and share a fixed hash code.
 */
package ui;

public interface LoadState {
   public static final class IsLoading implements LoadState {
      /**
       * Only IsLoading carries a typeCode, fixed at 0.
       */
      public static final int typeCode = 0;
      public static final LoadState.IsLoading INSTANCE = new LoadState.IsLoading();

      /**
       * Private constructor keeps INSTANCE the only IsLoading.
       */
      private IsLoading() {
      }

      /**
       * Any IsLoading equals any other; null or a different state gives false.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof LoadState.IsLoading) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         // Fixed hash matches the type-based equals: all IsLoading values hash alike.
         return 196815748;
      }

      @Override
      public String toString() {
         return "IsLoading";
      }
   }

   public static final class IsDisplayed implements LoadState {
      public static final LoadState.IsDisplayed INSTANCE = new LoadState.IsDisplayed();

      private IsDisplayed() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof LoadState.IsDisplayed) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -989670103;
      }

      @Override
      public String toString() {
         return "IsDisplayed";
      }
   }

   /**
    * Error state; it carries no cause or message, only its type.
    */
   public static final class LoadingError implements LoadState {
      public static final LoadState.LoadingError INSTANCE = new LoadState.LoadingError();

      private LoadingError() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof LoadState.LoadingError) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -483943910;
      }

      @Override
      public String toString() {
         return "LoadingError";
      }
   }
}
