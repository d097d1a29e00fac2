/*
 * A promo code field whose behaviour comes from `RegisterApiCheckFieldView`. It supplies that base
 * class with a view model taken from an injected provider.
 */
package com.jaldavex.register.widget.promofield

import android.content.Context
import android.util.AttributeSet
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.apicheckfield.RegisterApiCheckFieldView
import javax.inject.Inject

class RegisterPromoFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RegisterApiCheckFieldView(context, attrs, defStyle) {

    @Inject
    lateinit var viewModelProvider: RegisterPromoFieldViewModel.ViewModelProvider

    /**
     * `lazy` defers `get()` until first access, after the `init` injection has set the provider;
     * in edit mode the provider is never set.
     */
    override val viewModel: RegisterPromoFieldViewModel by lazy { viewModelProvider.get() }

    init {
        if (!isInEditMode) {
            RegisterInjector
                .component(this)
                .inject(this)
        }
    }
}
