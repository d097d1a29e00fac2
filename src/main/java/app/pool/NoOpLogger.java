package app.pool;

/** Logging hooks that do nothing. */
public abstract class NoOpLogger {
  // Public api.


  public static void log(String message) {
  }

  /**
   * Every hook discards its arguments, so calls only cost evaluating those arguments.
   */
  public static void logWithValue(String message, Object value) {
  }

  public static void logWithValues(
      String message, Object value1, Object value2,
      Object value3) {
  }

  public static void logEmpty() {
  }
}
