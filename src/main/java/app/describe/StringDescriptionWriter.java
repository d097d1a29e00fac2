/*
 * Collects a description into an Appendable, by default a new StringBuilder, and returns the text
 * through toString. The static helpers create a fresh writer on every call, so they share no
 * state. An IOException from the Appendable is rethrown as a RuntimeException, because the append
 * methods declare no checked exceptions.
 */
package app.describe;

import java.io.IOException;

/**
 * A TextDescription that appends the description text to an appendable that is at the end
 * available as a string.
 *
 */
public class StringDescriptionWriter extends AbstractTextDescription {

    private final Appendable appendable;

    public StringDescriptionWriter() {
        this(new StringBuilder());
    }

    public StringDescriptionWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    public static String describeAsString(Describable describable) {
        return describe(describable);
    }

    public static String describe(Describable describable) {
        // appendDescribable returns this writer, so the chained toString yields the appendable's
        // collected text.
        return new StringDescriptionWriter().appendDescribable(describable).toString();
    }

    @Override
    public String toString() {
        return this.appendable.toString();
    }

    @Override
    protected void appendString(String str) {
        try {
            this.appendable.append(str);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    protected void appendChar(char c) {
        try {
            this.appendable.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }
}
