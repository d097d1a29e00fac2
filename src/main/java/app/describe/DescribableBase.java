package app.describe;

/**
 * Base class whose string form is its description.
 */
public abstract class DescribableBase implements ExtendedDescribable {

    @Override
    public String toString() {
        // Each call renders into a fresh StringDescriptionWriter and builds a new string.
        return StringDescriptionWriter.describe(this);
    }
}
