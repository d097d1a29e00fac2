/*
 * Turns the shared register field into a password input whose view model both receives and
 * supplies the typed text. Construction injects dependencies, then sets the password input type
 * and the visibility toggle. While the view is attached, text changes flow to the view model's
 * validPassword, and passwords it emits are written back into the field. Both subscriptions end
 * when the view detaches.
 */
package com.jaldavex.register.widget.passwordfield

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.jaldavex.register.RegisterColors
import com.jaldavex.register.RegisterDrawables
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.RegisterFieldView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import core.sdk.android.extension.track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.HashMap
import javax.inject.Inject

internal class PasswordFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RegisterFieldView(context, attrs, defStyle) {
    @Inject
    lateinit var viewModelProvider: PasswordFieldViewModel.PasswordFieldViewModelProvider

    val viewModel: PasswordFieldViewModel by lazy {
        viewModelProvider.create()
    }

    private val whiteColor by lazy {
        ContextCompat.getColor(context, RegisterColors.white)
    }

    init {
        // Injection is skipped in the layout preview, leaving viewModelProvider unset, so
        // viewModel must not be read there.
        if (!isInEditMode) RegisterInjector.component(this).inject(this)
        configureInput()
    }

    private fun configureInput() {
        (getCachedView(RegisterIds.text_field_edit_text) as AppCompatAutoCompleteTextView).inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        (getCachedView(RegisterIds.text_field_input_layout) as TextInputLayout).isPasswordVisibilityToggleEnabled =
            true
        // API 22 and above get the custom toggle drawable; API 21 and below keep the default icon,
        // tinted white.
        if (Build.VERSION.SDK_INT > 21) {
            (getCachedView(RegisterIds.text_field_input_layout) as TextInputLayout).setPasswordVisibilityToggleDrawable(
                RegisterDrawables.password_visibility_toggle
            )
        } else {
            (getCachedView(RegisterIds.text_field_input_layout) as TextInputLayout).setPasswordVisibilityToggleTintList(
                ColorStateList.valueOf(whiteColor)
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Preview rendering skips the subscriptions, which need the injected view model.
        if (isInEditMode) {
            return
        }
        // textChanges emits the current text on subscription and again on each edit; validation
        // runs on the computation scheduler, off the main thread.
        RxTextView.textChanges(getCachedView(RegisterIds.text_field_edit_text) as AppCompatAutoCompleteTextView)
            .map(Function<CharSequence, String> { it.toString() })
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(viewModel::validPassword)
            .track()

        viewModel.registerPassword()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { password ->
                editText.setText(password)
                // Puts the cursor after the last character, for example at 8 for an 8-character
                // password.
                editText.setSelection(password.length)
            }.track()
    }

    // Created on first use, since views are looked up while the constructor is still running
    private var viewCache: HashMap<Int, View?>? = null
    override fun <T : View> getCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] as T? ?: findViewById<T>(id).also { cache[id] = it }
    }
}
