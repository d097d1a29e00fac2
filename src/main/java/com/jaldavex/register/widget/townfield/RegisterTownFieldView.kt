/*
 * Shows a town input with autocomplete suggestions, backed by a view model from an injected
 * factory. Construction injects dependencies, runs the parent's attribute and edit-text setup,
 * then attaches a suggestion adapter to the inner text field. After attaching to a window it
 * subscribes on the main thread: suggested towns refill the adapter, and a selected town name
 * fills the text field, both until the view detaches.
 */
package com.jaldavex.register.widget.townfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.register.R
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.autocompletefield.AutoCompleteFieldAdapter
import com.jaldavex.register.widget.autocompletefield.AutoCompleteFieldView
import com.jaldavex.register.widget.townfield.provider.RegisterTownFieldViewModelFactory
import com.jaldavex.sdk.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import javax.inject.Inject

class RegisterTownFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoCompleteFieldView<Town>(context, attrs, defStyleAttr) {

    @Inject
    @Suppress("LateinitUsage")
    lateinit var viewModelProvider: RegisterTownFieldViewModelFactory

    /**
     * Built on first read, which this class does only after its edit-mode check, so the factory
     * has been injected by then.
     */
    override val viewModel: RegisterTownFieldViewModel by lazy { viewModelProvider.create() }
    private val adapter: AutoCompleteFieldAdapter<Town> by lazy { AutoCompleteFieldAdapter<Town>() }

    init {
        // The layout editor has no injector, so injection is skipped there and the lateinit
        // factory stays unset.
        if (!isInEditMode) {
            RegisterInjector.of(this).inject(this)
        }

        applyAttributes(attrs)

        configureEditText()

        findViewById<AppCompatAutoCompleteTextView>(R.id.text_field_edit_text).setAdapter(adapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Returning here keeps the uninjected view model from being created in the editor.
        if (isInEditMode) {
            return
        }

        viewModel.fetchSuggestedTowns()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe { towns -> adapter.update(towns) }
                .addTo()

        viewModel.selectedTown()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe { townName ->
                    editText.setText(townName)
                    // Moves the caret after the last character; a name of length 6 puts it at
                    // index 6.
                    editText.setSelection(townName.length)
                }
                .addTo()
    }
}
