/*
 * Re-exports the SeparatorView and ButtonView styleable arrays and their attribute indices, some
 * under new names. Each int[] is an attribute set, and each int is an index into the typed array
 * read with that same set. An index is only valid with its own array. The private constructor
 * stops instances.
 */
package resources;

import reg.jaldavex.sport.R;

/** Attributes of the button and separator views. */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] SeparatorView = R.styleable.SeparatorView;
    public static final int SeparatorView_type = R.styleable.SeparatorView_type;
    public static final int[] buttonView = R.styleable.ButtonView;
    public static final int buttonViewDecorationDrawable = R.styleable.ButtonView_decorationDrawable;
    public static final int buttonViewDecorationType = R.styleable.ButtonView_decorationType;
    public static final int buttonViewEnabled = R.styleable.ButtonView_enabled;
    public static final int buttonViewHorizontalPadding = R.styleable.ButtonView_horizontalPadding;
    public static final int buttonViewSize = R.styleable.ButtonView_size;
    public static final int buttonViewText = R.styleable.ButtonView_text;
    public static final int buttonViewType = R.styleable.ButtonView_type;
}
