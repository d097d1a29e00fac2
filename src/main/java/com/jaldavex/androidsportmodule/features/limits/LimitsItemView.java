/*
 * Builds one spending-limit row. The user fills the amount field by typing or by picking a preset
 * from a popup list, and the row can also show error text, a spent-versus-limit progress bar and a
 * collapsible info text. Construction inflates the layout, binds the views and wires the popup and
 * field listeners. The host then pushes values through setAmount or setValue, pushes errors
 * through setError, and hears back through Listener. The field stays non-focusable until the
 * popup's last entry opens it, and it is locked again on the done action or on focus loss;
 * hasError and amountSet together decide isInvalid.
 */
package com.jaldavex.androidsportmodule.features.limits;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.ExpandCollapseAnimator;
import com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import shared.sport.common.format.AmountFormatter;
import shared.sport.common.view.ViewUtils;
import shared.sport.res.AttrIds;
import shared.sport.res.DimenIds;
import shared.sport.res.FontRes;
import shared.sport.res.LayoutIds;
import shared.sport.res.StringIds;
import shared.sport.res.StyleableRes;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

public class LimitsItemView extends ConstraintLayout {

    /**
     * Preset amounts offered in the popup, in this order; the click handler treats the adapter's
     * last position as free entry instead of a preset.
     */
    private static final int[] presetAmounts = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000};

    private int underlineColor;

    private int errorUnderlineColor;

    /**
     * Changed only by setError; a non-null message makes the row invalid whatever the amount.
     */
    private boolean hasError = false;

    AmountTextInputEditText mEditTextStake;

    TextView mTextViewInfo;

    TextView mErrorTextView;

    TextView mProgressText;

    ProgressBar mProgressBar;

    View mSeparatorView;

    TextInputLayout mInputLayout;

    Button mFakeAnchorButton;
    private String otherAmountLabel;

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mEditTextStake);
    }

    /**
     * True while an error message is set or while no amount has yet come from setAmount, a preset
     * pick, or typing seen by an attached listener.
     */
    public boolean isInvalid() {
        return hasError || !isAmountSet();
    }

    public boolean isAmountSet() {
        return amountSet;
    }

    // region view management
    public void onButtonFakeDropdownClick() {
        // The popup is re-anchored, resized and given a new adapter on every open, so its width
        // follows the anchor button's current measured width.
        dropdownPopup.setAnchorView(mFakeAnchorButton);
        dropdownPopup.setContentWidth(mFakeAnchorButton.getWidth());
        dropdownPopup.setAdapter(new AmountAdapter(presetAmounts, otherAmountLabel));
        dropdownPopup.show();
    }

    public void onDropdownArrowClick() {
        // If the field had focus, clearing it runs the focus listener, which closes the keyboard
        // and shows the anchor button again before the popup anchors to it.
        mEditTextStake.clearFocus();
        onButtonFakeDropdownClick();
    }

    public void onButtonInfosClick() {
        toggleInfo();
    }

    public interface Listener {
        /**
         * @param view the item view whose info text is shown
         */
        void onInfoShown(LimitsItemView view);

        /**
         * @param view  the item view
         * @param value new amount
         */
        void onAmountChanged(LimitsItemView view, int value);

        /**
         * @param view     the item view
         * @param hasFocus whether the amount field has focus
         */
        void onFocusChanged(LimitsItemView view, boolean hasFocus);
    }

    // endregion view management

    private String label;

    private String hint;

    /**
     * Starts false and is never reset here; setAmount, a preset pick, or a text change while a
     * listener is attached sets it.
     */
    private boolean amountSet;

    private ListPopupWindow dropdownPopup;

    private Listener listener;

    public LimitsItemView(Context context) {
        super(context);
        init(null);
    }

    public LimitsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LimitsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The stake is narrowed to int by a cast before it is returned or reported to the listener.
     */
    public int getSelectedAmount() {
        return (int)mEditTextStake.getStake();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setValue(int value) {
        setAmount(value, null);
    }

    /**
     * Marks the amount as set and writes it to the field, then shows the progress bar and text
     * only when spent is non-null and the value is positive; in every other case both are hidden.
     */
    public void setAmount(int value, Float spent) {
        amountSet = true;
        // Mute the listener while the stake is set programmatically
        Listener listener = this.listener;
        this.listener = null;
        mEditTextStake.setStake(value);
        // The saved listener is restored right after setStake, so later user edits are reported
        // again while the host is not told about its own value.
        this.listener = listener;

        // Requiring value > 0 also keeps the percentage division below from dividing by zero.
        boolean withProgressInfo  = spent != null && value > 0;
        if (withProgressInfo) {
            // Remaining allowance, floored at zero: value 100 with spent 30 gives 70, and spent
            // 150 gives 0.
            float max = Math.max(0, value - spent);
            float stake = spent;
            String amountRemaining = AmountFormatter.formatAmount((Double) (double) Math.max(0, max));
            String progress = getContext().getString(StringIds.limits_progressbar_text, amountRemaining);
            mProgressText.setText(progress);
            // Percent spent, rounded: 30 of 100 gives 30, while 150 of 100 gives 150, which the
            // bar clamps to the max of 100 set in init.
            int progressInPercent = Math.round(stake / value * 100);
            // The animated overload exists only from API 24; older devices jump straight to the
            // new value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mProgressBar.setProgress(progressInPercent, true);
            } else {
                mProgressBar.setProgress(progressInPercent);
            }
        }

        ViewVisibility.setVisible(mProgressBar, withProgressInfo);
        ViewVisibility.setVisible(mProgressText, withProgressInfo);
    }

    /**
     * A null message restores the normal underline colour and clears the error state; any other
     * string, even an empty one, shows in the error colour and makes the row invalid.
     */
    public void setError(String message) {
        if (message == null) {
            hasError = false;
            mSeparatorView.setBackgroundColor(underlineColor);
            mErrorTextView.setVisibility(GONE);
        }
        else  {
            hasError = true;
            mSeparatorView.setBackgroundColor(errorUnderlineColor);
            mErrorTextView.setVisibility(VISIBLE);
        }
        mErrorTextView.setText(message);
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        // The base call does not reach child views, so the field's focusability and the anchor
        // button are switched explicitly.
        super.setEnabled(isEnabled);

        mEditTextStake.setFocusable(isEnabled);
        mFakeAnchorButton.setEnabled(isEnabled);
    }

    // region private
    private void init(AttributeSet attrs) {
        // Inflating with attachToRoot true adds the children to this layout, and binding must come
        // after that so the fields resolve. Attributes are read before the hint and label are
        // applied because those values come from them, and with null attrs all three strings stay
        // null.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_limit_item, this, true);
        ButterKnife.bind(this);
        readAttributes(attrs);
        loadColors();
        setupDropdown();
        setupListeners();
        Typeface typeface = ViewUtils.getFont(this, FontRes.medium);
        mInputLayout.setTypeface(typeface);
        mInputLayout.setHint(hint);
        mTextViewInfo.setText(label);
        mProgressBar.setMax(100);
    }

    private void loadColors() {
        TypedValue coloredAttr = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(AttrIds.limitItemUnderlineColor, coloredAttr, true);
        // Each data value is read straight after its resolve because the same TypedValue is reused
        // for the second attribute.
        underlineColor = coloredAttr.data;
        theme.resolveAttribute(AttrIds.limitItemUnderlineErrorColor, coloredAttr, true);
        errorUnderlineColor = coloredAttr.data;
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.LimitsItemView, 0, 0);
            try {
                label = a.getString(StyleableRes.LimitsItemView_textLabel);
                hint = a.getString(StyleableRes.LimitsItemView_textHint);
                otherAmountLabel = a.getString(StyleableRes.LimitsItemView_otherAmountLabel);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }
    }

    private void setupDropdown() {
        dropdownPopup = new ListPopupWindow(getContext());
        // The popup height is fixed at four item heights, so a longer list scrolls.
        dropdownPopup.setHeight(getResources().getDimensionPixelOffset(DimenIds.myLimitsItemHeight) * 4);
        dropdownPopup.setOnItemClickListener((parent, view, position, id) -> {
            // The last position opens free typing: it makes the field focusable, focuses it, moves
            // the cursor with moveCursorToCurrency and shows the keyboard.
            if (position == parent.getAdapter().getCount() - 1) {
                //Open the keyboard
                mEditTextStake.setFocusableInTouchMode(true);
                mEditTextStake.setFocusable(true);
                mEditTextStake.requestFocus();
                mEditTextStake.moveCursorToCurrency();
                KeyboardUtils.showKeyboard(mEditTextStake);
            } else {
                AmountAdapter adapter = ((AmountAdapter)parent.getAdapter());
                // amountSet is set here directly because the text-change subscription sets it only
                // when a listener is attached.
                amountSet = true;
                mEditTextStake.setStake(adapter.getAmount(position));
            }
            dropdownPopup.dismiss();
        });
    }

    private void setupListeners() {
        // On done, the field loses focus and becomes non-focusable, so only the popup's last entry
        // can reopen it; returning true consumes every editor action, done or not.
        mEditTextStake.setOnEditorActionListener((textView, keyCode, keyEvent) -> {
            // 6 is the "done" IME action
            if (keyCode == 6) {
                textView.clearFocus();
                textView.setFocusable(false);
                textView.setFocusableInTouchMode(false);

                KeyboardUtils.hideKeyboard(textView);
            }
            return true;
        });

        // Every text change, programmatic ones included, reaches the host while a listener is set.
        // The subscription is tied to this view's attachment and ends when the view detaches. The
        // first emission comes during init, before any listener exists, so it is ignored.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mEditTextStake)
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe(e -> {
                if (listener != null) {
                    amountSet = true;
                    listener.onAmountChanged(LimitsItemView.this, getSelectedAmount());
                }
            });

        // The focus listener is registered through an instrumentation callback wrapper. The anchor
        // button is hidden while the field has focus, and on focus loss it is shown again, the
        // field turns non-focusable and the keyboard closes.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnFocusChangeListenerCalled(mEditTextStake, (View.OnFocusChangeListener) (view, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChanged(LimitsItemView.this, hasFocus);
            }
            mFakeAnchorButton.setVisibility(hasFocus ? INVISIBLE : VISIBLE);
            if (!hasFocus) {
                view.setFocusable(false);
                hideKeyboard();
            }
        });

        int amountMax = 9999990;
        // Input length is capped at the character count of this amount formatted without decimals,
        // so any separators the formatter inserts count toward the cap.
        int maxNumberLength = AmountFormatter.formatNumber(amountMax, 0).length() ;
        mEditTextStake.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumberLength)});
    }

    /**
     * Unlike setEnabled, this locks only the field and closes the keyboard; the anchor button
     * still opens the popup.
     */
    public void disableInput() {
        mEditTextStake.setFocusableInTouchMode(false);
        mEditTextStake.setFocusable(false);
        hideKeyboard();
    }

    /**
     * Height of the info text taken at its first non-zero layout; it stays 0 until then, and both
     * expand and collapse animate to it.
     */
    private int infoHeight;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is also removed on detach, because it unregisters itself only once it sees
        // a non-zero height.
        mTextViewInfo.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        mTextViewInfo.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    // Measures the info text once it is laid out, then hides it
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A zero height means the text is not laid out yet, so the listener waits for a later
            // layout pass.
            if (mTextViewInfo.getHeight() > 0) {
                infoHeight = mTextViewInfo.getHeight();
                mTextViewInfo.setVisibility(GONE);
                mTextViewInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    public void hideInfo() {
        ExpandCollapseAnimator.collapse(mTextViewInfo, 0, infoHeight, true);
    }

    private void toggleInfo() {
        // Any state other than VISIBLE, including the GONE set after measurement, counts as hidden
        // and expands; the listener hears only about expansion.
        if (mTextViewInfo.getVisibility() != VISIBLE) {
            ExpandCollapseAnimator.expand(mTextViewInfo, 0, infoHeight);
            if (listener != null) {
                listener.onInfoShown(this);
            }
        } else {
            hideInfo();
        }
    }
    // endregion private
}
