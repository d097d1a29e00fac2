package app.pool;

/**
 * Allows specific check of released state to avoid adding poolable objects to the pool when they
 * shouldn't be reused.
 */
public abstract class ReleaseGuard {
  /**
   * A private constructor, so only the nested Impl can extend this and create() is the only source
   * of guards.
   */
  private ReleaseGuard() {}

  public static ReleaseGuard create() {
    return new Impl();
  }

  /** Default implementation. */
  private static class Impl extends ReleaseGuard {
    /**
     * Volatile, so a release on one thread is seen by checkReleased on another.
     */
    private volatile boolean released;

    Impl() {
    }

    @Override
    public void setReleased(boolean isReleased) {
      released = isReleased;
    }

    @Override
    public void checkReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }

  /**
   * Package-private, so only code in this package can change the released state.
   */
  abstract void setReleased(boolean isReleased);

  public abstract void checkReleased();
}
