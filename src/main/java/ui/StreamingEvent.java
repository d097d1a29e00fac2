/*
 * Models streaming control events. None and CloseStreaming are singletons compared by type.
 * MuteStreaming carries a mute flag and compares by that flag, so two MuteStreaming(true) events
 * are equal.
 */
package ui;

public interface StreamingEvent {
   public static final class None implements StreamingEvent {
      /**
       * None carries typeCode 0; the other events have none.
       */
      public static final int typeCode = 0;
      public static final StreamingEvent.None INSTANCE = new StreamingEvent.None();

      /**
       * Private so INSTANCE stays the only None.
       */
      private None() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof StreamingEvent.None) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return 1736966778;
      }

      @Override
      public String toString() {
         return "None";
      }
   }

   /**
    * A new instance is made per event rather than a singleton, since each carries its own flag.
    */
   public static final class MuteStreaming implements StreamingEvent {
      private final boolean mute;

      public MuteStreaming(boolean mute) {
         super();
         this.mute = mute;
      }

      public final boolean getMute() {
         return this.mute;
      }

      /**
       * Equal only to another MuteStreaming with the same mute value; MuteStreaming(true) and
       * MuteStreaming(false) differ.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StreamingEvent.MuteStreaming)) {
            return false;
         } else {
            StreamingEvent.MuteStreaming otherEvent = (StreamingEvent.MuteStreaming)other;
            return this.mute == otherEvent.mute;
         }
      }

      @Override
      public int hashCode() {
         // Hashes the flag with Boolean.hashCode (1231 for true, 1237 for false), consistent with
         // equals.
         return Boolean.hashCode(this.mute);
      }

      @Override
      public String toString() {
         // Prints e.g. MuteStreaming(mute=true).
         return "MuteStreaming(mute=" + this.mute + ")";
      }
   }

   public static final class CloseStreaming implements StreamingEvent {
      public static final StreamingEvent.CloseStreaming INSTANCE = new StreamingEvent.CloseStreaming();

      private CloseStreaming() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Any CloseStreaming equals any other; other types or null give false.
            return !(other instanceof StreamingEvent.CloseStreaming) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -844547572;
      }

      @Override
      public String toString() {
         return "CloseStreaming";
      }
   }
}
