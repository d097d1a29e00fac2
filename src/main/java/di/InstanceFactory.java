package di;

public final class InstanceFactory implements Factory {
    /**
     * EMPTY holds null and bypasses the check in of(); of() itself never produces a null value.
     */
    private static final InstanceFactory EMPTY = new InstanceFactory(null);
    private final Object value;

    private InstanceFactory(Object value) {
        this.value = value;
    }

    /** Returns a factory that always returns {@code value} when injected. */
    public static Factory of(Object value) {
        return new InstanceFactory(Preconditions.checkNotNull(value, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return value;
    }
}
