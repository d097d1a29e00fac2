package app.describe;

/**
 * Indicates a class can be asked to describe itself to a TextDescription
 */
public interface Describable {
    /**
     * Implementations append their own text to description instead of returning a string.
     */
    void describeTo(TextDescription description);
}
