/*
 * Immutable three-value holder whose one- and two-argument constructors fill the trailing slots
 * with the unset marker. hasSecond and hasThird compare by reference against that marker. The with
 * methods return a new instance instead of changing this one.
 */
package app.maps;

/**
 * Three-slot holder where the value EndOfChain.INSTANCE marks an unset slot.
 */
public final class TriValue {
    private final Object first;
    private final Object second;
    private final Object third;

    public TriValue(Object first) {
        this(first, kotlinx.collections.immutable.internal.EndOfChain.INSTANCE, kotlinx.collections.immutable.internal.EndOfChain.INSTANCE);
    }

    public TriValue(Object first, Object second) {
        this(first, second, kotlinx.collections.immutable.internal.EndOfChain.INSTANCE);
    }

    public TriValue(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This is a reference comparison, so a slot can be made unset again by storing the marker
     * itself. For example, withThird(EndOfChain.INSTANCE) makes hasThird return false.
     */
    public final boolean hasThird() {
        return this.third != kotlinx.collections.immutable.internal.EndOfChain.INSTANCE;
    }

    public final boolean hasSecond() {
        return this.second != kotlinx.collections.immutable.internal.EndOfChain.INSTANCE;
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
     * Each with method copies the other two slots unchanged, so the original instance stays valid
     * for anything still holding it.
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
