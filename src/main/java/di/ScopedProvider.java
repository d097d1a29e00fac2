package di;

import dagger.internal.Provider;

public final class ScopedProvider implements Provider {
    /**
     * The sentinel differs from any real value, so a delegate that returns null still counts as
     * initialized.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /** Wraps the given provider in a new ScopedProvider, if it's not already scoped. */
    public static Provider of(Provider delegate) {
        Preconditions.requireInstance(delegate);
        // An already scoped provider is returned unchanged, so wrapping it twice adds no second
        // cache.
        return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider(delegate);
    }

    private static Object reentrantCheck(Object current, Object result) {
        // A recursive get() may already have stored a value. An identical result is accepted, but
        // a different one means a circular dependency.
        if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + current
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException if the {@link Provider} provided to {@link #of} ever returns a different
     *                               result when called again from a recursive call.
     */
    @Override
    public Object get() {
        // Double-checked locking: once a value is stored, the volatile read lets callers skip the
        // lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Compare against instance, not UNINITIALIZED, because delegate.get() may
                    // re-enter this method on the same thread and set it.
                    instance = reentrantCheck(instance, result);

                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    delegate = null;
                }
            }
        }
        return result;
    }
}
