/*
 * Drives the gender step of registration by keeping a RegisterGenderViewState and emitting
 * navigation effects through the base class. At construction, the adult badge and bonus images are
 * set from regulation flags. onCreateHook restores the selection held by activityViewModel.
 * onResumeHook tracks the screen and, when sports betting is allowed, listens for offers whose
 * SPORT entry can replace the images. A gender click stores the choice and moves on, while the
 * continue buttons first run the activity's post-registration jobs.
 */
package com.jaldavex.feature.register.ui.gender

import android.content.Context
import app.account.Gender
import app.acquisition.AcquisitionObserver
import analytics.registration.RegistrationAnalytics
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterIconIds
import com.jaldavex.feature.register.ui.RegisterViewEffect
import app.extensions.orFalse
import betting2.ImageSource
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.lifecycle.NavigationAction
import regulation.RegisterRegulationBehavior
import regulation.RegulationRules
import rgpd.RgpdRegulationBehaviour
import universe.Universe
import welcome.CyroVan

class RegisterGenderViewModel @Inject constructor(
    appContext: Context,
    private val acquisitionRegulationBehavior: RegulationRules,
    registerRegulationBehavior: RegisterRegulationBehavior,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val rgpdRegulationBehaviour: RgpdRegulationBehaviour,
    private val observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver,
) : BaseRegisterFragment<RegisterGenderViewState, RegisterViewEffect>(appContext, RegisterGenderViewState()) {

    /**
     * Stays false until the first onCreateHook ends, so isReentering is false the first time the
     * view is created and true on every later onCreateHook of this instance.
     */
    private var reentering = false

    override val stepIndex: Int = RegisterConstants.GENDER_LAYOUT

    /**
     * Both gender selection and navigateToStep use this action, so both lead to
     * GenderNavigation.getGenderDestination().
     */
    private val firstNamesAction =
        NavigationAction.NavigateTo(GenderNavigation.getGenderDestination())

    /**
     * Without the RGPD flag, both images start as NoImage. isBonusVisible starts true only when
     * sports betting is allowed and the RGPD flag is set, but a SPORT offer can later turn it on
     * even without RGPD.
     */
    init {
        updateState {
            it.copy(
                isAdultBadgeVisible = registerRegulationBehavior.isRegulated(),
                bonusImageState = femaleBonusImage(rgpdRegulationBehaviour.isRgpdRegulated()),
                bonusImageBackgroundState = maleBonusImage(rgpdRegulationBehaviour.isRgpdRegulated()),
                isBonusVisible = acquisitionRegulationBehavior.isSportsBettingAllowed() && rgpdRegulationBehaviour.isRgpdRegulated(),
            )
        }
    }

    private val genderRelay = Consumer<Gender> { onGenderSelected(it) }
    private val continueRelay = Consumer<Boolean> { subscribeContinue(it) }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Civility")
        
        // A new subscription is made on each resume and handed to addPauseDisposable. With sports
        // betting off, no offers are observed and the images from construction stay.
        if (acquisitionRegulationBehavior.isSportsBettingAllowed()) {
            observeWelcomeOffersPreRegisterUseCase.observeAcquisitions()
                .subscribe { onSportsBonusMap(it) }
                .addPauseDisposable()
        }
    }

    override fun onCreateHook() {
        super.onCreateHook()

        // If activityViewModel is null, both selection flags end up false, and orFalse makes
        // isEasyPeasyVisible false.
        updateState {
            it.copy(
                isReentering = reentering,
                isFemaleSelected = activityViewModel?.getGenderEnum() == Gender.FEMALE,
                isMaleSelected = activityViewModel?.getGenderEnum() == Gender.MALE,
                isEasyPeasyVisible = (activityViewModel?.isNotProduction).orFalse()
            )
        }

        reentering = true
    }

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(firstNamesAction))
    }

    private fun onSportsBonusMap(map: Map<Universe, CyroVan>) {
        // If the map has no SPORT key, or maps it to null, the current images and visibility stay
        // as they are.
        map[Universe.SPORT].let { offer ->
            offer?.let { applyBonusImages(it) }
        }
    }

    /**
     * Any action other than these four is ignored.
     */
    fun onAction(action: GenderAction) = when (action) {
        is GenderAction.MaleButtonClicked -> selectMale()
        is GenderAction.FemaleButtonClicked -> selectFemale()
        is GenderAction.EasyPeasyButtonClicked -> emitContinueTrue()
        is GenderAction.EasyFillButtonClicked -> emitContinueFalse()
        else -> Unit
    }

    private fun selectMale() {
        genderRelay.accept(Gender.MALE)
    }

    private fun selectFemale() {
        genderRelay.accept(Gender.FEMALE)
    }

    private fun subscribeContinue(easyPeasy: Boolean) {
        // onContinue runs only once the returned stream completes. If activityViewModel is null,
        // nothing runs and no navigation happens.
        activityViewModel?.processEasyPeasyThenDoNextPostRegistrationJobs()?.doOnComplete { onContinue(easyPeasy) }?.subscribe()?.addDisposable()
    }

    private fun onContinue(easyPeasy: Boolean) {
        // True (EasyPeasy) shows the CTA loading state and opens the edit destination. False
        // (EasyFill) goes to the same destination as a gender click.
        if (easyPeasy) {
            activityViewModel?.setCtaLoading(true)
            val navigation = NavigationAction.NavigateTo(GenderNavigation.getGenderEditDestination())
            emitEffect(RegisterViewEffect.Navigation(navigation))
        } else {
            navigateToStep()
        }
    }

    private fun emitContinueFalse() = continueRelay.accept(false)
    private fun emitContinueTrue() = continueRelay.accept(true)

    private fun applyBonusImages(cyroVan: CyroVan) {
        // Each image falls back on its own. For example, a banner with bannerUrl set,
        // bannerBackgroundUrl null and no RGPD flag gives a UrlImage banner, a NoImage background
        // and isBonusVisible true.
        val bannerImage = cyroVan.bannerRegisterStep1
            ?.bannerUrl
            ?.let { ImageSource.UrlImage(it) }
            ?: femaleBonusImage(rgpdRegulationBehaviour.isRgpdRegulated())

        val backgroundImage = cyroVan.bannerRegisterStep1
            ?.bannerBackgroundUrl
            ?.let { ImageSource.UrlImage(it) }
            ?: maleBonusImage(rgpdRegulationBehaviour.isRgpdRegulated())


        updateState {
            it.copy(
                bonusImageState = bannerImage,
                bonusImageBackgroundState = backgroundImage,
                isBonusVisible = true
            )
        }
    }

    /**
     * True gives the bundled ICON_ID_SECOND resource and false gives NoImage; this is the default
     * and fallback for bonusImageState.
     */
    private fun femaleBonusImage(shouldHaveUrl: Boolean): ImageSource {
        return if (shouldHaveUrl)
            ImageSource.ResourceImage(RegisterIconIds.ICON_ID_SECOND)
        else
            ImageSource.NoImage
    }

    /**
     * Same rule for bonusImageBackgroundState, but using ICON_ID_FIRST.
     */
    private fun maleBonusImage(shouldHaveUrl: Boolean): ImageSource {
        return if (shouldHaveUrl)
            ImageSource.ResourceImage(RegisterIconIds.ICON_ID_FIRST)
        else
            ImageSource.NoImage
    }


    /**
     * The two selection flags stay mutually exclusive. Picking a gender navigates at once, and the
     * effect is emitted before refreshProgress is called.
     */
    private fun onGenderSelected(gender: Gender) {
        activityViewModel?.updateGenderState(gender)
        updateState {
            it.copy(isFemaleSelected = gender == Gender.FEMALE, isMaleSelected = gender == Gender.MALE)
        }
        emitEffect(RegisterViewEffect.Navigation(firstNamesAction))
        activityViewModel?.refreshProgress()
    }

    interface Factory {
        fun createViewModel(): RegisterGenderViewModel
    }
}
