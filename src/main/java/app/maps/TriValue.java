package app.maps;

/**
 * Three-slot holder where the value dr0.c_2.a marks an unset slot.
 */
public final class TriValue {
    private final Object first;
    private final Object second;
    private final Object third;

    /**
     * Only the first slot is always set; second and third start unset.
     */
    public TriValue(Object first) {
        this(first, dr0.c_2.a, dr0.c_2.a);
    }

    public TriValue(Object first, Object second) {
        this(first, second, dr0.c_2.a);
    }

    public TriValue(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Compared by identity, so only that exact object counts as unset.
     */
    public final boolean hasThird() {
        return this.third != dr0.c_2.a;
    }

    public final boolean hasSecond() {
        return this.second != dr0.c_2.a;
    }

    public final Object getThird() {
        return this.third;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object getFirst() {
        return this.first;
    }

    /**
     * Never mutates; each with method returns a new TriValue.
     */
    public final TriValue withThird(Object value) {
        return new TriValue(first, second, value);
    }

    public final TriValue withSecond(Object value) {
        return new TriValue(first, value, third);
    }

    public final TriValue withFirst(Object value) {
        return new TriValue(value, second, third);
    }
}
