/*
 * Looks up the four child views of a FormFieldView by resource id and assigns them to its fields,
 * then resolves its valid and invalid colours from the source view's context. unbind clears the
 * view references and its own target, which makes it usable only once.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sport.core.R;

public class FormFieldView_ViewBinding implements Unbinder {
	private FormFieldView target;

	public FormFieldView_ViewBinding(FormFieldView target, View source) {
		this.target = target;

		// Each required lookup fails with an exception naming the field if the id is absent from
		// the source or the view is not of the requested type.
		target.mFormFieldLayout = Utils.findRequiredViewAsType(source, R.id.form_field_til, "field 'mFormFieldLayout'", TextInputLayout.class);
		target.mFormFieldText = Utils.findRequiredViewAsType(source, R.id.form_field_text, "field 'mFormFieldText'", TextInputEditText.class);
		target.mFormFieldUnderline = Utils.findRequiredView(source, R.id.form_field_underline, "field 'mFormFieldUnderline'");
		target.mFormFieldError = Utils.findRequiredViewAsType(source, R.id.form_field_error, "field 'mFormFieldError'", TextView.class);

		final Context context = source.getContext();
		// Resolved once from the source's context, so the underline colours used by showValid and
		// showError are fixed for the life of the binding.
		target.colorValid = ContextCompat.getColor(context, R.color.green);
		target.colorInvalid = ContextCompat.getColor(context, R.color.red);
	}

	@Override
	public void unbind() {
		FormFieldView target = this.target;
		// The target is nulled right after this check, so a second unbind throws instead of
		// clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFormFieldLayout = null;
		target.mFormFieldText = null;
		target.mFormFieldUnderline = null;
		target.mFormFieldError = null;
	}
}
