package di;

public abstract class Preconditions {
    /**
     * The message names the required class, e.g. "com.x.Foo must be set"; a class with no
     * canonical name gives "null must be set".
     */
    public static void checkBuilderRequirement(Object o, Class clazz) {
        if(o == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /** Throws a {@link NullPointerException} if {@code o} is null, otherwise returns it. */
    public static Object requireInstance(Object o) {
        // Throws without a message; use checkNotNull when the caller needs one.
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Ensures that {@code reference} isn't null, throwing an exception with a standard message
     * otherwise. Designed for use in {@code Provides} methods.
     */
    public static Object checkNotNullFromProvides(Object reference) {
        // Unlike checkNotNull, this method uses one fixed message for every caller.
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
