/*
 * Money-amount input field that keeps a numeric stake and its formatted text in step with what the
 * user types. Each text change goes through formatInput, which parses the text, stores the number,
 * writes the formatted text back and moves the cursor. setStake and updateStake go the other way,
 * from a number to text. XML attributes set the fraction digits and whether zero may be shown, and
 * init depends on both. A session stream subscribed in init reformats the current stake with a
 * fresh currency after each session change.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.jaldavex.androidsportmodule.core.ui.cursor.CursorPositionHelper;
import com.google.android.material.textfield.TextInputEditText;

import app.shared.sdk.format.AmountFormatter;
import app.shared.sdk.format.LocaleProvider;
import app.shared.sport.StyleableRes;
import com.jaldavex.androidsportmodule.injection.ComponentInjector;
import com.jaldavex.user.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

public class AmountTextInputEditText extends TextInputEditText {

    @Inject
    SessionManager stakeProvider;
    /**
     * Starts at -1 so that the setStake(0) call in init differs from it and actually formats; with
     * allowZeroValue false it stays -1 until the first input.
     */
    private double stake = -1;
    /**
     * Last formatted text, null until the first format; onTextChanged compares against it to
     * ignore the field's own setText.
     */
    private String formattedStake;
    private Currency currency;
    private Locale locale;
    /**
     * Cursor index saved on focus loss and after each successful reformat, for
     * restoreLastSelection.
     */
    private int lastSelection = 0;
    private int fractionDigits = 2;
    private boolean allowZeroValue = true;

    public AmountTextInputEditText(Context context) {
        super(context);
        init();
    }

    public AmountTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init because init uses fractionDigits and allowZeroValue; the
        // one-argument constructor keeps the defaults 2 and true.
        readAttributes(attrs);
        init();
    }

    public AmountTextInputEditText(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);

        readAttributes(attrs);
        init();
    }

    /**
     * Missing attributes fall back to 2 fraction digits with zero allowed; recycle in finally
     * releases the TypedArray even if reading fails.
     */
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleableRes.AmountTextInputEditText, 0, 0);

        try {
            fractionDigits = attributes.getInteger(StyleableRes.AmountTextInputEditText_digitFractionNumber, 2);
            allowZeroValue = attributes.getBoolean(StyleableRes.AmountTextInputEditText_allowZeroValue, true);
        } finally {
            attributes.recycle();
        }
    }

    private void init() {
        ComponentInjector.from(this).inject(this);

        locale = LocaleProvider.getLocale();
        currency = AmountFormatter.getCurrency();

        if (allowZeroValue) {
            setStake(0);
        }
        // With 0 fraction digits the keyboard offers whole numbers only; otherwise a decimal point
        // is allowed.
        if (hasNoFractionDigits()) {
            setRawInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // skip the first emission, then refresh the currency and reformat on each change
        stakeProvider
                .observeSessionChanges()
                .skip(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(it -> {
                    // bindView ends the subscription when the view detaches; force=true reformats
                    // even though the stake value is unchanged, so the new currency shows.
                    currency = AmountFormatter.getCurrency();
                    updateStake(stake, true);
                });
    }

    private void setStakeAndFormatted(double stake) {
        this.stake = stake;
        formattedStake = AmountFormatter.formatAmount(stake, fractionDigits);
    }

    public boolean hasNoFractionDigits() {
        return fractionDigits == 0;
    }

    public void resetSelection() {
        setSelection(0);
    }

    public void restoreLastSelection() {
        setCursorPositionSafely(lastSelection);
    }

    /**
     * Puts the cursor at the end of the formatted text when the stake is positive and the field
     * already holds at least that many characters, otherwise at 0, then reformats; formatInput may
     * move the cursor again.
     */
    public void applyFormattedText() {
        if (stake > 0 && formattedStake.length() <= getText().length()) {
            setSelection(formattedStake.length());
        } else {
            setSelection(0);
        }

        formatInput(formattedStake);
    }

    /**
     * With a decimal separator present, the cursor goes just before it. Otherwise it goes after
     * the last occurrence of the integer part's final digit: for stake 25 and a 5-character text
     * whose last '5' is at index 2, index 3 is set. An index equal to the text length is skipped.
     */
    public void moveCursorToCurrency() {
        String decimalSeparator = AmountFormatter.getDecimalSeparator(LocaleProvider.getLocale());

        if (formattedStake == null) {
            setCursorPositionSafely(0);
        } else if (formattedStake.contains(decimalSeparator)) {
            setCursorPositionSafely(formattedStake.indexOf(decimalSeparator));
        } else {
            String tmpStake = String.valueOf((int) getStake());
            char lastElement = tmpStake.charAt(tmpStake.length() - 1);

            int indexToSet = formattedStake.lastIndexOf(lastElement) + 1;

            if (indexToSet < getText().toString().length()) {
                setCursorPositionSafely(indexToSet);
            }
        }
    }

    public double getStake() {
        return stake;
    }

    @Override
    protected void onFocusChanged(boolean isFocused, int i, Rect rect) {
        super.onFocusChanged(isFocused, i, rect);

        if (!isFocused) {
            lastSelection = getSelectionStart();
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        String newText = s.toString();
        // Empty text, as after setText(null), is skipped, and so is text equal to formattedStake;
        // the second check stops the setText inside formatInput from recursing.
        if (!newText.isEmpty() && !newText.equals(formattedStake)) {
            formatInput(newText);
        }
    }

    public void setLast(boolean isLast) {
        setImeOptions(isLast ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    }

    public void setStake(double stake) {
        updateStake(stake, false);
    }

    public void updateStake(double newStake, boolean force) {
        // Exact double comparison; force bypasses it.
        if (force || this.stake != newStake) {
            setStakeAndFormatted(newStake);
            applyFormattedText();
        }
    }

    /**
     * The local double formattedStake shadows the String field; this.formattedStake is the text
     * written back.
     */
    private void formatInput(String origin) {
        int originCursorPosition = getSelectionStart();

        // Parsing uses the formatter's current currency and the cursor position, while the symbol
        // below comes from the cached currency field.
        double formattedStake = AmountFormatter.parseAmount(origin, AmountFormatter.getCurrency(), originCursorPosition, locale, fractionDigits);

        setStakeAndFormatted(formattedStake);

        // Zero is still stored, but when zero is not allowed the field is cleared instead of
        // showing it.
        if (!allowZeroValue && formattedStake == 0) {
            setText(null);
        } else {
            String currencySymbol = AmountFormatter.getCurrencySymbol(currency, locale);
            String decimalSeparator = AmountFormatter.getDecimalSeparator(locale);

            int newCursorPosition = CursorPositionHelper.computeCursorPosition(origin, this.formattedStake, formattedStake, originCursorPosition, decimalSeparator, currencySymbol);

            setText(this.formattedStake);

            // A computed position outside the new text leaves both the selection and lastSelection
            // untouched.
            if (newCursorPosition >= 0 && newCursorPosition <= this.formattedStake.length()) {
                setSelection(newCursorPosition);
                lastSelection = newCursorPosition;
            }
        }
    }

    /**
     * Indexes beyond the text length are logged and clamped to the end.
     */
    private void setCursorPositionSafely(int index) {
        int length = this.length();
        if (index <= length) {
            setSelection(index);
        } else {
            timber.log.Timber.e("Index is out of bound - index = %s, length = %s", index, length);

            setSelection(length);
        }
    }

}
