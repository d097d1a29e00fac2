/*
 * Username input that keeps its parent's API-checking field behaviour and only supplies the view
 * model for it, built lazily from an injected factory.
 */
package com.jaldavex.register.widget.usernamefield

import android.content.Context
import android.util.AttributeSet
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.apicheckfield.RegisterApiCheckFieldView
import com.jaldavex.register.widget.usernamefield.provider.RegisterUsernameFieldViewModelFactory
import javax.inject.Inject

class RegisterUsernameFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RegisterApiCheckFieldView(context, attrs, defStyleAttr) {

    @Inject
    @Suppress("LateinitUsage")
    lateinit var viewModelProvider: RegisterUsernameFieldViewModelFactory

    /**
     * Must not be read before injection in init has run, or the lateinit factory throws.
     */
    override val viewModel: RegisterUsernameFieldViewModel by lazy { viewModelProvider.create() }

    init {
        if (!isInEditMode) {
            RegisterInjector.of(this).inject(this)
        }
    }
}
