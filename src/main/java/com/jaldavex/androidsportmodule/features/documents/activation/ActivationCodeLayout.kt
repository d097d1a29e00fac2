/*
 * Shows an activation-code field with a validate button and sends the typed code through
 * ActivationViewModel. The button is disabled while the field is empty, and the keyboard's Done
 * action triggers the same click. A click shows the button's loading state, hides the keyboard and
 * posts the code. The result is handled on the main thread: success records an analytics screen
 * and calls onActivationCodeSent, and failure shows an error dialog. Both subscriptions are bound
 * to this view's lifecycle.
 */
package com.jaldavex.androidsportmodule.features.documents.activation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.sdk.extensions.disposeOnFinish
import app.core.sdk.extensions.isTrue
import app.core.sport.LayoutIds
import app.core.sport.StringIds
import app.core.sport.ViewIds
import app.core.sport.injection.ComponentInjector
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.core.ui.helpers.DialogUtils
import com.jaldavex.androidsportmodule.core.ui.helpers.KeyboardUtils
import com.jaldavex.androidusermodule.domain.user.document.ActivatePostResponse
import com.jaldavex.sdk.widget.RoundedButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import javax.inject.Inject

class ActivationCodeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    @Inject
    lateinit var viewModel: ActivationViewModel

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        // Injection runs first so that viewModel and analyticsManager are set before any listener
        // can use them.
        ComponentInjector.getComponent(this).inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.layout_activation_code, this, true)
        // Every text change enables or disables the button; for example, clearing the field to an
        // empty value disables it.
        RxTextView.textChanges(findViewById<TextInputEditText>(ViewIds.layout_activation_code_value))
                .compose(RxLifecycleAndroid.bindView<CharSequence>(this))
                .subscribe {
                    val validateBtn: RoundedButton = findViewById(ViewIds.layout_activation_code_validate)
                    validateBtn.isEnabled = it.isNotEmpty()
                }
                .disposeOnFinish()
        requireViewById<TextInputEditText>(ViewIds.layout_activation_code_value)
                .setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && submitEnabled) {
                        requireViewById<RoundedButton>(ViewIds.layout_activation_code_validate).performClick()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
        findViewById<RoundedButton>(ViewIds.layout_activation_code_validate)
                .apply {
                    // RxTextView emits the current text on subscribe, which already ran above.
                    // This line runs afterwards and sets the starting state, so the button stays
                    // disabled until the next text change.
                    isEnabled = false
                    setOnClickListener { view ->
                        // Ignore taps while a request is already in flight
                        if (isLoading()) {
                            return@setOnClickListener
                        }
                        showLoading()
                        KeyboardUtils.hideKeyboard(view)
                        val value = getValidationCode()
                        sendActivationCode(value)
                    }
                }
    }

    var onActivationCodeSent: (() -> Unit)? = null
    private var submitEnabled = true

    private fun getValidationCode(): String {
        return requireViewById<TextInputEditText>(ViewIds.layout_activation_code_value).text.toString()
    }

    private fun sendActivationCode(value: String) {
        viewModel.sendActivationCode(value)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView<ActivatePostResponse>(this))
                .subscribe { response ->
                    requireViewById<RoundedButton>(ViewIds.layout_activation_code_validate).hideLoading()
                    if (response.success.isTrue()) {
                        analyticsManager.trackScreen("MyAccount/Documents")
                        // The callback is nullable; with no listener set, a success only records
                        // the analytics screen.
                        onActivationCodeSent?.invoke()
                    } else {
                        DialogUtils.showMessageDialog(context, context.getString(StringIds.docs_activation_senderror), StringIds.ok, Action { })
                    }
                }
                .disposeOnFinish()
    }
}
