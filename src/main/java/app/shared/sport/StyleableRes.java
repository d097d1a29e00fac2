/*
 * Re-exports R.styleable entries for custom views that read their XML attributes.
 */
package app.shared.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (styleable) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleableRes {
    /**
     * This array is what obtainStyledAttributes takes. The two ints that follow are indexes into
     * the TypedArray it returns, not resource ids, and they must be used with this array only.
     */
    public static final int[] AmountTextInputEditText = R.styleable.AmountTextInputEditText;
    public static final int AmountTextInputEditText_allowZeroValue = R.styleable.AmountTextInputEditText_allowZeroValue;
    public static final int AmountTextInputEditText_digitFractionNumber = R.styleable.AmountTextInputEditText_digitFractionNumber;
    /**
     * Same pairing as above: the four ints below index the TypedArray obtained with this
     * DisplayHeaderView array.
     */
    public static final int[] DisplayHeaderView = R.styleable.DisplayHeaderView;
    public static final int DisplayHeaderView_firstElementCounter = R.styleable.DisplayHeaderView_firstElementCounter;
    public static final int DisplayHeaderView_firstElementText = R.styleable.DisplayHeaderView_firstElementText;
    public static final int DisplayHeaderView_secondElementCounter = R.styleable.DisplayHeaderView_secondElementCounter;
    public static final int DisplayHeaderView_secondElementText = R.styleable.DisplayHeaderView_secondElementText;
}
