/*
 * Runs the birthplace step of registration, where a country field and a town field share one
 * screen, each with its own next button. After injection in onCreate, onViewCreated passes the
 * persistence key and both field widgets' view models to the provider and binds the result. Each
 * BirthplaceState then decides which half is shown. While isTownFieldVisible is false only the
 * country next button shows, and once it is true the town field and its button appear instead.
 * Effects arrive through handleEffect and become either a plain message or a dialog.
 */
package com.jaldavex.register.ui.birthplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterStrings
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.countryfield.RegisterCountryFieldView
import com.jaldavex.register.widget.townfield.RegisterTownFieldView
import com.jaldavex.sdk.message.AppMessage
import core.sdk.android.extensions.convertTextWithBoldKeyword
import core.sdk.android.extensions.focusAndShowKeyboard
import core.sdk.android.extensions.setVisibleOrGone
import javax.inject.Inject

class RegisterBirthplaceFragment :
        RegisterBaseFragment<BirthplaceState, BirthplaceEffect, Any>() {

    /**
     * Lateinit and filled in onCreate; onViewCreated depends on it being set first.
     */
    @Inject
    lateinit var viewModelProvider: RegisterBirthplaceViewModel.BirthplaceViewModelProvider

    /**
     * Both widgets are returned even while renderState keeps the town field hidden.
     */
    override fun getFieldViews(): List<RegisterFieldView> =
            listOf(
                    requireView().findViewById<RegisterCountryFieldView>(RegisterIds.register_birthplace_country_field_view),
                    requireView().findViewById<RegisterTownFieldView>(RegisterIds.register_birthplace_town_field_view)
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.get(this).inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(
                    LayoutRes.fragment_register_birthplace,
                    container,
                    false
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(viewModelProvider.provide(
                getPersistenceKey(),
                requireView().findViewById<RegisterCountryFieldView>(RegisterIds.register_birthplace_country_field_view).getViewModel(),
                requireView().findViewById<RegisterTownFieldView>(RegisterIds.register_birthplace_town_field_view).getViewModel()
        ))
        requireView().findViewById<TextView>(RegisterIds.register_birthplace_header).text =
                getString(RegisterStrings.register_new_birth_title).convertTextWithBoldKeyword()
    }

    override fun getContentContainer(): View =
            requireView().findViewById<ConstraintLayout>(RegisterIds.register_birthplace_content_container)

    /**
     * Both buttons are listed although renderState leaves only one of them visible at a time.
     */
    override fun getNextButtons(): List<RegisterNextButton> =
            listOf(
                    requireView().findViewById(RegisterIds.register_birthplace_country_next_button),
                    requireView().findViewById(RegisterIds.register_birthplace_town_next_button)
            )

    override fun renderState(state: BirthplaceState) {
        // Enabled and loading flags go to both buttons, so the hidden one is already in step when
        // visibility flips.
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_country_next_button).isEnabled = state.isNextButtonEnabled
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_town_next_button).isEnabled = state.isNextButtonEnabled

        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_country_next_button).setLoading(state.isLoading)
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_town_next_button).setLoading(state.isLoading)

        // The country button and the town pair use opposite conditions. For example,
        // isTownFieldVisible = true hides the country button and shows the town field and its
        // button, so exactly one next button is ever visible.
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_country_next_button).setVisibleOrGone(!state.isTownFieldVisible)
        requireView().findViewById<RegisterTownFieldView>(RegisterIds.register_birthplace_town_field_view).setVisibleOrGone(state.isTownFieldVisible)
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthplace_town_next_button).setVisibleOrGone(state.isTownFieldVisible)
        // Focus is requested on each render, so every new state moves the keyboard to whichever
        // field is current.
        if (state.isTownFieldVisible) {
            requireView().findViewById<RegisterTownFieldView>(RegisterIds.register_birthplace_town_field_view).editText.focusAndShowKeyboard()
        } else {
            requireView().findViewById<RegisterCountryFieldView>(RegisterIds.register_birthplace_country_field_view).editText.focusAndShowKeyboard()
        }
    }

    override fun handleEffect(effect: BirthplaceEffect) {
        when (effect) {
            is BirthplaceEffect.Message -> displayMessage(effect.message)
            is BirthplaceEffect.Dialog -> showMessage(effect)
        }
    }

    /**
     * Resolves all four string resources in this fragment and hands the dialog to the base class
     * message handler. Only the positive button receives an action here.
     */
    private fun showMessage(dialog: BirthplaceEffect.Dialog) {
        getMessageHandler().handle(
                AppMessage.createDialog(
                        getString(dialog.titleRes),
                        getString(dialog.messageRes),
                        getString(dialog.positiveButtonRes),
                        getString(dialog.negativeButtonRes),
                        dialog.positiveAction
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
