package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form input built from an inflated layout. The child views and both colors are filled in by the
 * binding in onFinishInflate, so none of them can be used before inflation has finished.
 */
public class FormFieldView extends ConstraintLayout {
	TextInputLayout mFormFieldLayout;
	TextInputEditText mFormFieldText;
	View mFormFieldUnderline;
	TextView mFormFieldError;

	int colorValid;
	int colorInvalid;
	private TextView.OnEditorActionListener editorActionListener;
	private FieldValidator validityListener;
	private BaseChangeListener baseChangeListener;
	/**
	 * Validation also runs when the field loses focus, so leaving a field shows its state even if
	 * nothing was typed.
	 */
	final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
		if (!hasFocus) validate();
	};
	/**
	 * Validates on every text change. Only onTextChanged is used; the other callbacks are stubbed
	 * by SimpleTextWatcher.
	 */
	final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			validate();
		}
	};

	public interface FieldValidator {
		/**
		 * Check validity of the current value of the field.
         * @param value Value of the field.
         * @return <code>true</code> if it is a valid value.
         *         <code>false</code> otherwise.
         */
		boolean isValid(final String value);
	}

	public interface BaseChangeListener {
		/**
		 * Callback called on the field base change.
         */
		void onBaseChanged();
	}

	abstract class SimpleTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) { /* not used */ }
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* not used */ }
	}

	public FormFieldView(Context context) {
		super(context);
	}

	public FormFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Set the callback called when the field contents change.
     * @param listener Callback.
     */
	public void setBaseChangeListener(final BaseChangeListener listener) {
		baseChangeListener = listener;
	}

	private void notifyBaseChanged() {
		if (baseChangeListener != null) {
			baseChangeListener.onBaseChanged();
		}
	}

	/**
	 * Specify resource id for the error text for this field.
     * @param errorText Resource id for the error text.
     */
	public void setErrorText(final int errorText) {
		mFormFieldError.setText(errorText);
	}

	/**
	 * Define the field validation callback.
     * @param validator Validation callback.
     */
	public void setFieldValidityListener(final FieldValidator validator) {
		validityListener = validator;
	}

	/**
	 * Show the validation error for this field and propagate the base change event.
     */
	private void showError() {
		mFormFieldUnderline.setBackgroundColor(colorInvalid);
		mFormFieldError.setVisibility(View.VISIBLE);
		notifyBaseChanged();
	}

	/**
	 * Update the view to validity check.
     */
	void validate() {
		if (validityListener != null) {
			if (validityListener.isValid(getValue())) {
				showValid();
			} else {
				showError();
			}
		} else {
			notifyBaseChanged();
		}
	}

	/**
	 * Show the view as valid propagate the base change event.
     */
	public void showValid() {
		mFormFieldUnderline.setBackgroundColor(colorValid);
		mFormFieldError.setVisibility(View.GONE);
		notifyBaseChanged();
	}

	/**
	 * Hide the validation error without propagating the base change event.
	 */
	public void hideError() {
		mFormFieldUnderline.setBackgroundColor(colorValid);
		mFormFieldError.setVisibility(View.GONE);
	}

	public String getValue() {
		return mFormFieldText.getText().toString();
	}

	public void setHint(final int hint) {
		mFormFieldLayout.setHint(getContext().getString(hint));
	}

	/**
	 * Set the callback called on IME events of the field.
	 * @param listener Callback.
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		editorActionListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		// This must come after ButterKnife.bind, because mFormFieldText is null until binding
		// returns.
		mFormFieldText.addTextChangedListener(textWatcher);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(mFormFieldText, focusChangeListener);
		// The listener is read when the event happens, so it can be set before or after inflation.
		// Without one, the action is reported as not handled.
		mFormFieldText.setOnEditorActionListener((v, actionId, event) ->
				editorActionListener != null && editorActionListener.onEditorAction(v, actionId, event));
	}

	/**
	 * Set the cursor position in the field.
	 * @param pos Position to set the cursor to.
	 */
	public void setSelection(final Integer pos) {
		mFormFieldText.setSelection(pos);
	}

	/**
	 * Set the field value.
	 * @param text New value for the field.
	 */
	public void setText(final String text) {
		// This fires the text watcher, so setting a value also validates it and notifies the base
		// change listener.
		mFormFieldText.setText(text);
	}
}
