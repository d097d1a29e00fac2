package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pools.BoundedPool;
import pools.Pool;

/**
 * Creates {@link Pool} instances that create, reset and release their objects.
 */
public abstract class Pools {
  private static final String FACTORY_POOLS_TAG = "FactoryPools";

  /** Provides the ability to create new instances of a given type. */
  public interface Factory<T> {
    T create();
  }

  /**
   * Provides a hook to clear or reset internal state in objects that will be shared by multiple
   * consumers.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * An interface that allows objects that are pooled to confirm that they are not currently in the
   * pool via a {@link ReleaseGuard}.
   */
  public interface Poolable {
    /**
     * Returns the object's current release guard.
     */
    ReleaseGuard getGuard();
  }

  // Public api.

  /** Returns a pool with the given maximum size and factory. */
  public static <T> Pool<T> create(int size, Pools.Factory<T> factory) {
    // Objects from this pool are marked in use and released, but never reset.
    return withDefaultResetter(new BoundedPool<T>(size), factory);
  }

  /**
   * Returns a default pool with the default number of elements, a factory to
   * instantiate {@link java.util.ArrayList} internally, and a resetter to facilitate reuse.
   */
  public static <T> Pool<List<T>> createDefault() {
    // The pool keeps at most 20 lists.
    int defaultSize = 20;
    return createList(defaultSize);
  }

  public static <T> Pool<List<T>> createList(int size) {
    return withResetter(
        new BoundedPool<List<T>>(size), new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        }, new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Emptied on release, so the next user gets an empty list. ArrayList.clear keeps the
            // capacity.
            object.clear();
          }
        });
  }

  // Internal api.



  private static <T> Pool<T> withDefaultResetter(
      Pool<T> pool, Factory<T> factory) {
    return withResetter(pool, factory, Pools.<T>defaultResetter());
  }

  private static <T> Pool<T> withResetter(
      Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new ResettingPool<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> defaultResetter() {
    // The unchecked cast holds because the no-op resetter never reads its argument.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  private static final Resetter NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /** Manages an underlying {@link Pool} instance to create, reset and release instances. */
  private static final class ResettingPool<T> implements Pool<T> {
    private final Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null means the pool is empty; a new object is then built by the factory.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(FACTORY_POOLS_TAG, Log.VERBOSE)) {
          Log.v(FACTORY_POOLS_TAG, "Created new " + result.getClass());
        }
      }

      // Marks the object as in use, so checkReleased passes while a caller holds it.
      if (result instanceof Poolable) {
        ((Poolable) result).getGuard().setReleased(/* isReleased= */ false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The object is marked released and reset even if the underlying pool refuses it and returns
      // false.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getGuard().setReleased(/* isReleased= */ true);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
