/*
 * Supplies the shared API-check field with a godfather view model, built by a provider that
 * constructor injection fills in.
 */
package com.jaldavex.register.widget.godfatherfield

import android.content.Context
import android.util.AttributeSet
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.apicheckfield.RegisterApiCheckFieldView
import javax.inject.Inject

internal class RegisterGodfatherFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RegisterApiCheckFieldView(context, attrs, defStyle) {

    @Inject lateinit var viewModelProvider: RegisterGodfatherFieldViewModel.RegisterGodfatherFieldViewModelProvider

    /**
     * Created on first access, so the provider must already be injected; in edit mode injection is
     * skipped, and reading this there would fail.
     */
    override val viewModel: RegisterGodfatherFieldViewModel by lazy { viewModelProvider.create() }

    init {
        if (!isInEditMode) RegisterInjector.component(this).inject(this)
    }
}
