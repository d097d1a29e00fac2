/*
 * A username form field that inflates its layout, reads one XML flag and wires the text box to an
 * injected view model through three Rx streams. Edits after the initial value are passed to the
 * view model for validation, and each result notifies the form's change listener. Validity results
 * restyle the hint, underline and error text. Suggestion lists reveal three tappable views that
 * copy their text back into the box. Every subscription runs on the main thread and is bound to
 * the view's attachment.
 */
package com.jaldavex.androidsportmodule.features.register.username

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.android.extensions.ContextColors
import app.core.android.extensions.TypedArrayUtils
import app.core.android.extensions.ViewUtils
import app.core.sport.R
import app.core.sport.injection.ComponentInjector
import app.core.ui.extensions.TextFieldUtils
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType.EMPTY
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType.ERROR_SERVER
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType.INVALID_CHAR
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType.TAKEN
import com.jaldavex.androidsportmodule.features.register.TextFieldValidType.VALID
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_register_username_field.view.*

class UsernameFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    // Filled by ComponentInjector in init, but never set in edit mode, so isValid would throw on
    // an uninitialized property in the layout preview.
    @Inject
    lateinit var viewModel: UsernameViewModel

    // Null until setChangeListener is called, and notifications are dropped while it is null.
    private var changeListener: (() -> Unit)? = null

    // Set by readAttributes before the subscriptions start and passed once to validateUsername, so
    // changing it later has no effect.
    private var checkOnServerDisabled: Boolean = false

    // Copies the tapped suggestion into the username field
    private val suggestionClickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // Clicks from views that are not TextViews are ignored. Setting the text emits through
            // textChanges, so a tapped suggestion is validated like typed input.
            if (v is TextView) {
                val text = v.text
                registerUsernameText.setText(text)
                // Puts the caret after the copied text; a 7-character suggestion leaves it at
                // index 7.
                registerUsernameText.setSelection(text.length)
            }
        }
    }

    init {
        // The layout must be inflated and attached before any synthetic view lookup below.
        LayoutInflater.from(context).inflate(R.layout.view_register_username_field, this, true)
        readAttributes(attrs)

        // In the layout editor, injection and all Rx wiring are skipped, leaving only the inflated
        // layout.
        if (!isInEditMode) {
            ComponentInjector.component(this).inject(this)

            registerUsernameTil.typeface = ViewUtils.getFont(this, R.font.medium)

            // skipInitialValue keeps the text present at construction out of validation, so
            // checking starts with the first edit. Each emission fires the change listener so the
            // form can re-query isValid.
            viewModel.validateUsername(RxTextView.textChanges(registerUsernameText).skipInitialValue(), checkOnServerDisabled)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe {
                        notifyChangeListener()
                    }

            viewModel.usernameValidity()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe(::setUsernameValidity)

            viewModel.usernameSuggestions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe(::showSuggestions)

            // Click listeners are registered through the AppDynamics runtime helper
            InstrumentationCallbacks.setOnClickListenerCalled(registerSuggestion1, suggestionClickListener)
            InstrumentationCallbacks.setOnClickListenerCalled(registerSuggestion2, suggestionClickListener)
            InstrumentationCallbacks.setOnClickListenerCalled(registerSuggestion3, suggestionClickListener)
        }
    }

    // Shows the suggestion title and row and fills the three slots. The list needs at least three
    // entries or indexing throws, and any entries after the third are ignored.
    private fun showSuggestions(suggestions: List<String>) {
        registerSuggestionTitle.visibility = View.VISIBLE
        registerSuggestionLayout.visibility = View.VISIBLE
        registerSuggestion1.text = suggestions[0]
        registerSuggestion2.text = suggestions[1]
        registerSuggestion3.text = suggestions[2]
    }

    // VALID gives a grey hint, a hidden error and a green underline. Any other type turns them red
    // and picks a message. Both branches then hide the suggestions, so suggestions stay visible
    // only until the next validity result.
    private fun setUsernameValidity(it: TextFieldValidType) {
        when (it) {
            VALID -> {
                registerUsernameTil.setHintTextAppearance(R.style.RegularSmallGreylightMedium)
                registerUsernameError.visibility = View.GONE
                registerUsernameUnderline.setBackgroundColor(ContextColors.getColorCompat(context, R.color.green))
            }
            else -> {
                registerUsernameTil.setHintTextAppearance(R.style.RegularSmallRed)
                registerUsernameError.visibility = View.VISIBLE
                registerUsernameUnderline.setBackgroundColor(ContextColors.getColorCompat(context, R.color.red))

                setErrorMessageByType(it)
            }
        }

        hideSuggestions()
    }

    private fun hideSuggestions() {
        registerSuggestionTitle.visibility = View.GONE
        registerSuggestionLayout.visibility = View.GONE
    }

    // EMPTY fills the "please enter" template with the username label in lower case. Types not
    // listed here fall back to the generic validation text.
    private fun setErrorMessageByType(it: TextFieldValidType) {
        registerUsernameError.text =
                when (it) {
                    EMPTY -> context.getString(R.string.registration_form_pleaseEnterYour, context.getString(R.string.registration_form_username).lowercase(java.util.Locale.getDefault()))
                    TAKEN -> context.getString(R.string.registration_form_usernameAlreadyUsed)
                    INVALID_CHAR -> context.getString(R.string.registration_form_charactersNotAccepted)
                    ERROR_SERVER -> context.getString(R.string.error_occured)
                    else -> context.getString(R.string.registration_form_usernameValidation)
                }
    }

    override fun notifyChangeListener() {
        if (changeListener != null) {
            changeListener!!()
        }
    }

    // Replaces any earlier listener, because only one is held.
    override fun setChangeListener(listener: () -> Unit) {
        this.changeListener = listener
    }

    override fun getData(): String = TextFieldUtils.getTextValue(registerUsernameText)

    // The new text emits through textChanges, so restored data is validated just like typed input.
    override fun setData(data: String) {
        registerUsernameText.setText(data)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // With no attribute the value defaults to false. A null attrs also leaves the field
            // false.
            TypedArrayUtils.use(context.obtainStyledAttributes(attrs, R.styleable.UsernameFieldView)) { typedArray ->
                checkOnServerDisabled = typedArray.getBoolean(R.styleable.UsernameFieldView_checkOnServerDisabled, false)
            }
        }
    }

    // Delegates to the view model, since the view holds no validity state of its own.
    override fun isValid(): Boolean = viewModel.isUsernameValid()
}
