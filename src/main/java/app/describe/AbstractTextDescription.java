/*
 * Turns values into text through two abstract sinks, appendString and appendChar, which subclasses
 * implement. appendValue picks a format by runtime type. Arrays are walked with ArrayIterator,
 * wrapped in DescribingIterator, and each element is written through appendDescribable with
 * separators in between. Every public append returns this, so calls can be chained.
 */
package app.describe;

import iterators.ArrayIterator;
import iterators.DescribingIterator;

import java.util.Iterator;

/**
 * Base description that writes values in a readable form.
 * <p>
 * Strings and characters are quoted with tab, newline, carriage return and quote escaped,
 * arrays are written as [value1, value2, ...], null as "null", and other values
 * inside angle brackets, with an "s", "L" or "F" suffix for short, long and float values.
 */
public abstract class AbstractTextDescription implements TextDescription {


    /**
     * Only these four characters are escaped; any other char, including backslash and other
     * control characters, is written unchanged.
     */
    private void appendEscapedChar(char c) {
        switch (c) {
            case '\n':
                appendString("\\n");
                break;
            case '\r':
                appendString("\\r");
                break;
            case '\"':
                appendString("\\\"");
                break;
            case '\t':
                appendString("\\t");
                break;
            default:
                appendChar(c);
        }
    }

    private void appendQuoted(String value) {
        appendChar('"');
        for (int i = 0; i < value.length(); i++) {
            appendEscapedChar(value.charAt(i));
        }
        appendChar('"');
    }

    private TextDescription writeJoined(String start, String separator, String end, Iterator iterator) {
        appendString(start);
        // The counter only marks the first element, so separators go between elements and never
        // before the first; an empty iterator writes just start and end, for example "[]".
        for (int i = 0; iterator.hasNext(); i++) {
            if (i != 0) {
                appendString(separator);
            }
            // Requires the iterator to yield Describable items; writeIterable passes a
            // DescribingIterator for this purpose.
            appendDescribable((Describable) iterator.next());
        }
        appendString(end);
        return this;
    }

    private TextDescription writeIterable(String start, String separator, String end, Iterator iterator) {
        return writeJoined(start, separator, end, new DescribingIterator(iterator));
    }

    private String safeToString(Object obj) {
        try {
            return String.valueOf(obj);
        } catch (Exception e) {
            // If toString throws, this falls back to the class name plus the hex hash code, so one
            // bad value does not abort the whole description.
            return obj.getClass().getName() + "@" + Integer.toHexString(obj.hashCode());
        }

    }

    @Override
    public TextDescription appendText(String str) {
        appendString(str);
        return this;
    }

    @Override
    public TextDescription appendValue(Object obj) {
        // Null is handled first, so the instanceof checks and the getClass call below never see
        // null.
        if (obj == null) {
            appendString("null");
        } else if (obj instanceof String) {
            appendQuoted((String) obj);
        } else if (obj instanceof Character) {
            appendChar('\"');
            appendEscapedChar(((Character) obj).charValue());
            appendChar('\"');
        } else if (obj instanceof Short) {
            appendChar('<');
            appendString(safeToString(obj));
            appendString("s>");
        } else if (obj instanceof Long) {
            appendChar('<');
            appendString(safeToString(obj));
            appendString("L>");
        } else if (obj instanceof Float) {
            appendChar('<');
            appendString(safeToString(obj));
            appendString("F>");
        } else {
            // Arrays of any component type, primitive or not, are expanded element by element
            // rather than written through toString.
            if (obj.getClass().isArray()) {
                writeIterable("[", ", ", "]", new ArrayIterator(obj));
            } else {
                appendChar('<');
                appendString(safeToString(obj));
                appendChar('>');
            }
        }
        return this;
    }

    @Override
    public TextDescription appendDescribable(Describable describable) {
        // The describable writes itself by calling back into this description's append methods.
        describable.describeTo(this);
        return this;
    }

    protected abstract void appendString(String value);

    protected abstract void appendChar(char ch);

}
