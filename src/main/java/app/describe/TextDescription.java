package app.describe;

/**
 * A description, to which text can be appended
 */
public interface TextDescription {
    /**
     * Each method returns the description so that calls can be chained.
     */
    TextDescription appendText(String str);

    TextDescription appendValue(Object obj);

    TextDescription appendDescribable(Describable describable);
}
