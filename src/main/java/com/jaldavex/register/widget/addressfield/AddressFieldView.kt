/*
 * An address field that shows place predictions from its view model in a drop-down list. On
 * construction it injects dependencies (skipped in layout preview), copies XML attributes into the
 * view model, configures the edit text and then attaches the adapter. On attach it initializes the
 * view model when autocomplete is enabled. It then subscribes on the main thread, for the view's
 * lifetime, to two streams: prediction batches for the adapter and text to write into the field.
 */
package com.jaldavex.register.widget.addressfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.autocompletefield.AutoCompleteFieldView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.sdk.util.extension.addTo
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AddressFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoCompleteFieldView<AutocompletePrediction>(context, attrs, defStyleAttr) {

    @Inject lateinit var viewModelProvider: AddressFieldViewModel.Factory
    /**
     * Lazy, so the factory is first called when applyAttributes reads the view model, which the
     * init block runs after injection.
     */
    override val viewModel: AddressFieldViewModel by lazy {
            viewModelProvider.create()
    }
    private val adapter: AddressFieldAdapter by lazy {
        AddressFieldAdapter()
    }

    init {
        if (!isInEditMode) {
            RegisterInjector.from(this).inject(this)
        }

        applyAttributes(attrs)
        configureEditText()

        // The adapter is set last, after the threshold and filters from configureEditText are
        // already on the edit text.
        findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).setAdapter(
                adapter
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return

        if (viewModel.isAutocompleteEnabled) {
            // Initialization needs a Context and is skipped entirely when autocomplete is off,
            // though both subscriptions below still run.
            viewModel.initialize(context)
        }

        viewModel.registerAddressSuggestions()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(Consumer {
                    // Each emitted batch of predictions is passed to the adapter that backs the
                    // drop-down.
                    adapter.addItems(it)
                }).addTo()

        viewModel.registerTextSet()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(Consumer{
                    findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
                        setText(it)
                        // The cursor is moved to the end of the new text, so for "Main St" it sits
                        // at index 7.
                        setSelection(it.length)
                    }
                }).addTo()
    }
}
