/*
 * Shows the last registration step, with a header, an underlined referral and promo link, two code
 * icon views, a newsletter switch, a terms view and a submit button. After injection in onCreate,
 * onViewCreated builds the presenter from the shared view model and the terms view's own view
 * model. It then forwards clicks from four views to relays on that presenter, on the computation
 * scheduler. renderState writes visibility, button and code selection from each new state, and
 * handleEffect hands messages and navigation to the base class helpers.
 */
package com.jaldavex.register.ui.optin

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterStrings
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.domain.RegisterOptinData
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.optin.OptinIconsView
import com.jaldavex.register.widget.tncfield.TermsAndConditionsView
import com.jaldavex.sdk.extension.fromHtml
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.track
import com.jaldavex.sdk.widget.RoundedButton
import com.jakewharton.rxbinding2.view.RxView
import javax.inject.Inject

/**
 * Uses RegisterOptinState for state and RegisterOptinEffect for one-off effects.
 */
class RegisterOptinFragment : RegisterBaseFragment<RegisterOptinState, RegisterOptinEffect, Any>() {

    /**
     * Filled by the inject call in onCreate, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var viewModelProvider: RegisterOptinPresenter.Factory

    /**
     * No field views are handed to the base class, because the inputs on this screen are read
     * straight from their views when submit is clicked.
     */
    override fun getFieldViews(): List<RegisterFieldView> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onViewCreated, which calls viewModelProvider.create.
        RegisterInjector.from(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragment_register_optin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is built here and not in onCreate, because it needs the terms view's
        // viewModel, which only exists once the layout has been inflated.
        presenter = viewModelProvider.create(
            getViewModel(),
            requireView().findViewById<TermsAndConditionsView>(RegisterIds.register_optin_tnc).viewModel
        )

        val title: TextView = requireView().findViewById(RegisterIds.register_optin_header)
        // The title string is run through fromHtml so any markup in it is rendered, not shown as
        // raw text.
        title.text = fromHtml(getString(RegisterStrings.newregister_laststep_title))

        val referralPromoText = requireView().findViewById<TextView>(RegisterIds.register_optin_referral_promo_title)
        val referralPromoButton = SpannableString(getString(RegisterStrings.registration_form_referralAndPromo))
        // The underline covers the whole text, from index 0 to its length.
        referralPromoButton.setSpan(UnderlineSpan(), 0, referralPromoButton.length, 0)
        referralPromoText.text = referralPromoButton
        // Clicks switch to the computation scheduler before they reach the relay. The safe cast
        // means a click is dropped rather than crashing if the presenter is not a
        // RegisterOptinPresenter.
        RxView.clicks(requireView().findViewById<TextView>(RegisterIds.register_optin_referral_promo_title))
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe {
                (presenter as? RegisterOptinPresenter)?.referralPromoClicks?.accept(it)
            }.track()

        RxView.clicks(requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather))
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe {
                (presenter as? RegisterOptinPresenter)?.godfatherClicks?.accept(it)
            }.track()

        RxView.clicks(requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo))
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe {
                (presenter as? RegisterOptinPresenter)?.promoClicks?.accept(it)
            }.track()

        // The map runs before observeOn, so the views are read on the thread that emitted the
        // click and not on the computation scheduler.
        RxView.clicks(requireView().findViewById<RoundedButton>(RegisterIds.register_button))
            .map {
                // Takes a snapshot of all four inputs at the moment of the click. A code view that
                // is hidden still adds its current optinValue.
                RegisterOptinData(
                    termsChecked = requireView().findViewById<TermsAndConditionsView>(RegisterIds.register_optin_tnc).isTermsChecked,
                    newsletterChecked = requireView().findViewById<SwitchCompat>(RegisterIds.register_optin_newsletter).isChecked,
                    sponsorshipCode = requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather).optinValue,
                    promoCode = requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo).optinValue
                )
            }
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe {
                (presenter as? RegisterOptinPresenter)?.submitClicks?.accept(it)
            }.track()
    }

    /**
     * Gives the base class the constraint container that holds this screen's content.
     */
    override fun getContentView(): View = requireView().findViewById<ConstraintLayout>(RegisterIds.register_optin_content_container)
    /**
     * Returns no next buttons, because submission runs only through the register_button click
     * stream set up in onViewCreated.
     */
    override fun getNextButtons(): List<RegisterNextButton> = emptyList()

    override fun renderState(state: RegisterOptinState) {
        val isVisible = state.optinVisible
        requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather).setVisible(isVisible)
        requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo).setVisible(isVisible)
        // Both code views are deselected on every render, and the view model checks below then
        // select only those that have a code. For example, a godfather code with no promo code
        // leaves godfather selected with that value and promo deselected.
        requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather).optinSelected = false
        requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo).optinSelected = false

        requireView().findViewById<RoundedButton>(RegisterIds.register_button).apply {
            isEnabled = state.buttonEnabled
        }
        // The loading indicator follows state.loading on every render, separately from the enabled
        // flag set just above.
        if (state.loading) {
            requireView().findViewById<RoundedButton>(RegisterIds.register_button).showLoading()
        } else {
            requireView().findViewById<RoundedButton>(RegisterIds.register_button).hideLoading()
        }

        // The code is read from the shared view model, not from the state, so a code stored there
        // shows again after each render.
        getViewModel().getGodfatherCode()?.let {
            requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather).optinSelected = true
            requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_godfather).optinValue = it
        }

        getViewModel().getPromoCode()?.let {
            requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo).optinSelected = true
            requireView().findViewById<OptinIconsView>(RegisterIds.register_optin_promo).optinValue = it
        }
    }

    /**
     * Each effect goes to the matching base class helper: a message to showMessage, a destination
     * to navigate.
     */
    override fun handleEffect(effect: RegisterOptinEffect) {
        when (effect) {
            is RegisterOptinEffect.ShowMessage -> showMessage(effect.message)
            is RegisterOptinEffect.Navigate -> navigate(effect.destination)
        }
    }
}
