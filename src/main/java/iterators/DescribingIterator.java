package iterators;

import app.describe.Describable;
import java.util.Iterator;

/**
 * Wraps each element of [values] in a Describable that writes it as a value, so a plain collection
 * can be written like a list of Describables.
 */
public class DescribingIterator implements Iterator<Describable> {
    private final Iterator<?> values;

    public DescribingIterator(Iterator<?> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Describable next() {
        final Object value = values.next();
        return description -> description.appendValue(value);
    }
}
