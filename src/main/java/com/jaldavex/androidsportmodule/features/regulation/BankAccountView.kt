/*
 * Provides a form section where the user enters an IBAN, checks it through the view model and
 * shows the regulation texts. Initialisation injects the view model and regulation behaviour,
 * inflates the layout, wires the IBAN field and subscribes to the list of IBAN countries. The
 * field's validity listener and the keyboard Done action both go to validateIban. That method only
 * asks the view model once a country is selected and the input is long enough. Its answer arrives
 * on the main thread and updates isIbanValid. Change events from the field are passed on to an
 * optional outside listener.
 */
package com.jaldavex.androidsportmodule.features.regulation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidsportmodule.core.ui.listener.CountryCodeChangedListener
import com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils
import com.jaldavex.androidsportmodule.core.ui.widget.FormFieldView
import com.jaldavex.androidsportmodule.core.ui.widget.IbanFieldView
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation
import com.jaldavex.androidusermodule.domain.accountregulation.models.IbanCountry
import com.jaldavex.text.emoji.setEmojiText
import com.jaldavex.ui.extensions.isVisible
import com.jaldavex.ui.extensions.setVisible
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Implements BaseChangeListener so it can register itself on the IBAN field and relay its change
 * events.
 */
class BankAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FormFieldView.BaseChangeListener {

    @Inject
    lateinit var viewModel: BankAccountViewModel

    @Inject
    lateinit var regulationBehavior: RegulationBehavior

    /**
     * Written only by validateIban and its callbacks, so it holds the last finished remote answer
     * or a length-based false.
     */
    var isIbanValid: Boolean = false
        private set

    /**
     * Stays empty until fetchIbanCountries emits; country lookups before that find nothing.
     */
    private var countries: List<IbanCountry> = emptyList()
    /**
     * While null, validateIban skips all checks and returns the previous result.
     */
    private var selectedCountry: IbanCountry? = null

    private var fieldChangeListener: FormFieldView.BaseChangeListener? = null

    /**
     * Holds the pending remote check so a newer input can cancel it before its stale answer lands.
     */
    private var ibanCheck: Disposable? = null

    init {
        // Must run first: setupIbanField, observeCountries and the regulation check below all
        // touch the lateinit fields, which would throw otherwise.
        ComponentInjector.from(this).inject(this)
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_bank_account, this, true)

        setupIbanField()
        observeCountries()

        val regulationOnlyVisible = regulationBehavior.isIbanOnlyRegulation()

        with(findViewById<TextView>(R.id.regulation_only_iban_title)) {
            setVisible(regulationOnlyVisible)
        }

        with(findViewById<TextView>(R.id.regulation_only_iban_description)) {
            setVisible(regulationOnlyVisible)
        }

        // Children get the first chance at focus, and onRequestFocusInDescendants sends it to the
        // text input.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    val iban: String
        get() = requireViewById<IbanFieldView>(R.id.iban_field).value

    var subtitle: CharSequence
        get() = requireViewById<TextView>(R.id.regulation_only_iban_subtitle).text
        set(value) {
            requireViewById<TextView>(R.id.regulation_only_iban_subtitle).text = value
        }

    var subtitleVisibility: Boolean
        get() = findViewById<TextView>(R.id.regulation_only_iban_subtitle).isVisible()
        set(value) {
            findViewById<TextView>(R.id.regulation_only_iban_subtitle).setVisible(value)
        }

    var title: CharSequence
        get() = requireViewById<TextView>(R.id.regulation_only_iban_title).text
        set(value) {
            requireViewById<TextView>(R.id.regulation_only_iban_title).text = value
        }

    /**
     * Ignores direction and rect and always hands focus to the inner form_field_text input,
     * returning whether it took it.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return requireViewById<TextInputEditText>(R.id.form_field_text).requestFocus()
    }

    fun setEmojiSupportDescription(description: String) {
        findViewById<TextView>(R.id.regulation_only_iban_description).setEmojiText(description)
    }

    /**
     * Passing null stops forwarding.
     */
    fun setOnFieldChangeListener(onFieldChangeListener: FormFieldView.BaseChangeListener?) {
        this.fieldChangeListener = onFieldChangeListener
    }

    override fun onBaseChanged() {
        fieldChangeListener?.onBaseChanged()
    }

    /**
     * A null regulation leaves the field as it is.
     */
    fun applyRegulation(accountRegulation: AccountRegulation?) {
        accountRegulation?.let {
            requireViewById<IbanFieldView>(R.id.iban_field).setIban(it.iban)
        }
    }

    // Returns the last known result; the remote check updates it asynchronously.
    private fun validateIban(iban: String): Boolean {
        // Without a selected country, any pending check is left running and the last result is
        // returned.
        val country = selectedCountry ?: return isIbanValid
        ibanCheck?.dispose()
        // Example: for a country whose length is 22, a 21-character entry sets false with no
        // request, while 22 or more starts one.
        if (iban.length >= country.length) {
            ibanCheck = viewModel.fetchIsIbanValid(iban)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                .subscribe(
                    Consumer { ibanValid ->
                        isIbanValid = ibanValid
                        // A valid answer clears the error, but an invalid one does not show it
                        // here.
                        if (isIbanValid) {
                            findViewById<IbanFieldView>(R.id.iban_field).hideError()
                        }
                    },
                Consumer<Throwable> {
                        // A failed request counts as invalid.
                        isIbanValid = false
                    }
                )
        } else {
            isIbanValid = false
        }

        // After a request starts, this is still the value from before it; the callback replaces it
        // later.
        return isIbanValid
    }

    private fun observeCountries() {
        viewModel.fetchIbanCountries()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(Consumer { ibanCountries ->
                countries = ibanCountries

                // With no default code, the list is stored but the selected country does not
                // change.
                val countryCode = regulationBehavior.defaultIbanCountryCode() ?: return@Consumer

                // An unmatched code leaves no country selected, which turns validation off.
                selectedCountry = countries.firstOrNull { it.countryCode == countryCode }

                selectedCountry?.countryCode?.let { countryCodeString ->
                    requireViewById<IbanFieldView>(R.id.iban_field).setCountryCode(countryCodeString)
                }
            })
    }

    private fun setupIbanField() {
        val ibanField = findViewById<IbanFieldView>(R.id.iban_field)
        with(ibanField) {
            setHint(R.string.regulation_iban)
            setErrorText(R.string.regulation_error_iban)
            // The field's validity comes from validateIban, so it sees the last known answer.
            setFieldValidityListener { validateIban(it) }
            ibanCountryCodeChangedListener = (object : CountryCodeChangedListener {
                override fun onCountryCodeChanged(countryCode: String) {
                    // Keeps the selected country in step with the field; an unknown code clears
                    // it.
                    selectedCountry = countries.firstOrNull { it.countryCode == countryCode }
                }
            })
            setOnEditorActionListener(IbanEditorActionListener(ibanField, this@BankAccountView))
            setBaseChangeListener(this@BankAccountView)
        }
    }

    private class IbanEditorActionListener(
        private val ibanField: IbanFieldView,
        private val bankAccountView: BankAccountView
    ) : TextView.OnEditorActionListener {

        override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                // The returned value is ignored; the call only starts a new check that updates
                // isIbanValid.
                bankAccountView.validateIban(ibanField.value)
                KeyboardUtils.hideKeyboard(ibanField)
                // Consuming Done stops default handling, and every other action returns false so
                // the editor handles it.
                return true
            }
            return false
        }
    }
}
