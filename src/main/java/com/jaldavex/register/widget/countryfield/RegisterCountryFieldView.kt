/*
 * Binds an autocomplete country field to its view model. The init block injects the provider,
 * applies XML attributes, configures the edit text and attaches one adapter. On attach, the view
 * subscribes to two view-model streams observed on the main thread. One writes the chosen country
 * into the field, and the other replaces the adapter's suggestion items.
 */
package com.jaldavex.register.widget.countryfield

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.jaldavex.register.R
import com.jaldavex.register.domain.Country
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.autocompletefield.AutoCompleteFieldAdapter
import com.jaldavex.register.widget.autocompletefield.AutoCompleteFieldView
import com.jaldavex.register.widget.countryfield.RegisterCountryFieldViewModel.RegisterCountryFieldViewModelProvider

import common.core.android.extensions.disposed

import io.reactivex.android.schedulers.AndroidSchedulers

import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import javax.inject.Inject

class RegisterCountryFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : AutoCompleteFieldView<Country>(context, attrs, defAttr) {

    @Inject
    lateinit var viewModelProvider: RegisterCountryFieldViewModelProvider
    override val viewModel by lazy { viewModelProvider.get() }
    /**
     * A single adapter per view, attached in init and later changed only through its items.
     */
    private val adapter by lazy { AutoCompleteFieldAdapter<Country>() }

    private val text_field_edit_text: AppCompatAutoCompleteTextView
        get() = findViewById(R.id.text_field_edit_text)

    init {
        // The provider is never assigned in preview, so viewModel must not be read there.
        if (!isInEditMode) {
            RegisterInjector.getInjectorForView(this).inject(this)
        }
        applyAttributes(attrs)
        configureEditText()
        text_field_edit_text.setAdapter(adapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returns before viewModel is touched, because in preview the unassigned lateinit provider
        // would throw.
        if (isInEditMode) {
            return
        }
        // Bind UI
        viewModel.registerCountry()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(c.bindView(this))
            .subscribe { country ->
                editText.setText(country)
                // Places the cursor after the last character of the country text.
                editText.setSelection(country.length)
            }.disposed()

        viewModel.suggestions().observeOn(AndroidSchedulers.mainThread())
            .compose(c.bindView(this))
            .subscribe { countries ->
                adapter.items = countries
            }.disposed()
    }
}
