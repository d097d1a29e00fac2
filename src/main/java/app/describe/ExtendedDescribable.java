package app.describe;

/**
 * Describable type implemented by DescribableBase.
 */
public interface ExtendedDescribable extends Describable {

}
