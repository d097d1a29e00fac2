/*
 * Extends the FormFieldView binding with one extra view, hintMaskText. The superclass binds the
 * shared fields first. unbind clears the extra field before delegating, so each level's single-use
 * guard runs exactly once.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import sport.core.R;

public final class IbanFieldView_ViewBinding extends FormFieldView_ViewBinding {
	private IbanFieldView target;

	public IbanFieldView_ViewBinding(IbanFieldView target, View source) {
		super(target, source);
		this.target = target;

		target.hintMaskText = Utils.findRequiredViewAsType(source, R.id.form_field_hint_mask, "field 'hintMaskText'", TextView.class);
	}

	@Override public void unbind() {
		IbanFieldView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hintMaskText = null;

		// Runs last, after this level has cleared its own field and target.
		super.unbind();
	}
}
