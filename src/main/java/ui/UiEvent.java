/*
 * Models one-shot UI commands as three stateless singletons: DisplayError, Close and
 * DisplayContent. None carries data. Each is reached through INSTANCE, equals any value of its own
 * class and nothing else, and returns a fixed hash code and its class name from toString.
 */
package ui;

public interface UiEvent {
   public static final class DisplayError implements UiEvent {
      public static final UiEvent.DisplayError INSTANCE = new UiEvent.DisplayError();

      /**
       * Private constructor leaves INSTANCE as the only DisplayError.
       */
      private DisplayError() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // instanceof is false for null, so equals(null) returns false.
            return !(other instanceof UiEvent.DisplayError) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -84243845;
      }

      @Override
      public String toString() {
         return "DisplayError";
      }
   }

   public static final class Close implements UiEvent {
      public static final UiEvent.Close INSTANCE = new UiEvent.Close();

      private Close() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof UiEvent.Close) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         // Constant hash keeps every Close in one bucket, matching type-based equality.
         return -710737021;
      }

      @Override
      public String toString() {
         return "Close";
      }
   }

   public static final class DisplayContent implements UiEvent {
      public static final UiEvent.DisplayContent INSTANCE = new UiEvent.DisplayContent();

      /**
       * Private so DisplayContent is reached only through INSTANCE.
       */
      private DisplayContent() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof UiEvent.DisplayContent) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -1218405332;
      }

      @Override
      public String toString() {
         return "DisplayContent";
      }
   }
}
