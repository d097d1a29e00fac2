package com.jaldavex.androidsportmodule.features.register

import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateTextInputEditText
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView

/**
 * The inject methods of the legacy register, reactivation and regulation fields and pickers
 * (members injection of their view models); the legacy sport injector extends it.
 */
interface RegisterInjector {
    fun inject(view: TextFieldView)

    fun inject(view: UsernameFieldView)

    fun inject(view: BirthdateTextInputEditText)
}
