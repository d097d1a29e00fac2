/*
 * Turns thirteen injected providers plus a caller-supplied SavedStateHandle into a
 * DocumentsBankAccountViewModel. The companion's create stores the providers in a new factory
 * without resolving any of them. Each later createViewModel call resolves every provider with
 * get() and passes the instances, along with the handle, to newInstance. newInstance then calls
 * the view model constructor. The factory keeps only its provider fields and has no mutable state,
 * so one instance can build any number of view models, each with its own handle.
 */
package com.jaldavex.documents.ui.bankaccount

import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import build.constants.AppEnvironment
import id.MeldaLioRelays
import app.regulation.config.RegulationConfig
import javax.inject.Provider

/**
 * Builds [DocumentsBankAccountViewModel] instances from injected providers and a [SavedStateHandle].
 */
class BankAccountViewModelDependencyFactory(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val documentsRegulationBehavior: Provider<RegulationConfig>,
    private val bankAccountManager: Provider<BankAccountManager>,
    private val analyticsManager: Provider<DocumentUploadAnalytics>,
    private val getIbanLengthUseCase: Provider<GetIbanLengthUseCase>,
    private val validateIbanUseCase: Provider<FetchBankAccountUseCase>,
    private val addBankAccountUseCase: Provider<GetBankAccountUseCase>,
    private val getIbanMaskUseCase: Provider<GetIbanMaskUseCase>,
    private val getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
    private val getEasyPeasyIbanUseCase: Provider<ExampleIbanUseCase>,
    private val cameraManager: Provider<PictureCaptureManager>
) {
    /**
     * Providers are resolved here, when the view model is built, not when the factory is
     * constructed. Each view model therefore receives whatever instance each provider returns at
     * that moment. The SavedStateHandle is the only per-call input, so two calls with handles A
     * and B yield two view models holding A and B respectively. Their other dependencies come from
     * the same providers. Arguments are passed by name here, so reordering these lines has no
     * effect; the positional constraint applies only inside newInstance.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ) = newInstance(
        appContext = appContext.get(),
        appEnvironment = appEnvironment.get(),
        meldaLioManager = meldaLioManager.get(),
        savedStateHandle = savedStateHandle,
        documentsRegulationBehavior = documentsRegulationBehavior.get(),
        bankAccountManager = bankAccountManager.get(),
        analyticsManager = analyticsManager.get(),
        getIbanLengthUseCase = getIbanLengthUseCase.get(),
        validateIbanUseCase = validateIbanUseCase.get(),
        addBankAccountUseCase = addBankAccountUseCase.get(),
        getIbanMaskUseCase = getIbanMaskUseCase.get(),
        getIbanDefaultCountryCodeUseCase = getIbanDefaultCountryCodeUseCase.get(),
        getEasyPeasyIbanUseCase = getEasyPeasyIbanUseCase.get(),
        cameraManager = cameraManager.get()
    )

    /**
     * Groups the two builders so they can be called without first having a factory instance.
     */
    companion object {
        // Makes create reachable as a plain static method from Java callers as well as Kotlin.
        // create only forwards the providers to the constructor, positionally and in the same
        // order as the parameter list, without calling get(). A provider that would fail to
        // resolve therefore only fails later, inside createViewModel.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>,
            meldaLioManager: Provider<MeldaLioRelays>,
            documentsRegulationBehavior: Provider<RegulationConfig>,
            bankAccountManager: Provider<BankAccountManager>,
            analyticsManager: Provider<DocumentUploadAnalytics>,
            getIbanLengthUseCase: Provider<GetIbanLengthUseCase>,
            validateIbanUseCase: Provider<FetchBankAccountUseCase>,
            addBankAccountUseCase: Provider<GetBankAccountUseCase>,
            getIbanMaskUseCase: Provider<GetIbanMaskUseCase>,
            getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
            getEasyPeasyIbanUseCase: Provider<ExampleIbanUseCase>,
            cameraManager: Provider<PictureCaptureManager>
        ): BankAccountViewModelDependencyFactory = BankAccountViewModelDependencyFactory(
            appContext,
            appEnvironment,
            meldaLioManager,
            documentsRegulationBehavior,
            bankAccountManager,
            analyticsManager,
            getIbanLengthUseCase,
            validateIbanUseCase,
            addBankAccountUseCase,
            getIbanMaskUseCase,
            getIbanDefaultCountryCodeUseCase,
            getEasyPeasyIbanUseCase,
            cameraManager
        )

        // Takes already-resolved dependencies instead of providers, so a view model can be built
        // from plain instances. Arguments reach DocumentsBankAccountViewModel by position, so this list
        // must keep its constructor order, with savedStateHandle fourth.
        fun newInstance(
            appContext: Context,
            appEnvironment: AppEnvironment,
            meldaLioManager: MeldaLioRelays,
            savedStateHandle: SavedStateHandle,
            documentsRegulationBehavior: RegulationConfig,
            bankAccountManager: BankAccountManager,
            analyticsManager: DocumentUploadAnalytics,
            getIbanLengthUseCase: GetIbanLengthUseCase,
            validateIbanUseCase: FetchBankAccountUseCase,
            addBankAccountUseCase: GetBankAccountUseCase,
            getIbanMaskUseCase: GetIbanMaskUseCase,
            getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
            getEasyPeasyIbanUseCase: ExampleIbanUseCase,
            cameraManager: PictureCaptureManager
        ): DocumentsBankAccountViewModel = DocumentsBankAccountViewModel(
            appContext,
            appEnvironment,
            meldaLioManager,
            savedStateHandle,
            documentsRegulationBehavior,
            bankAccountManager,
            analyticsManager,
            getIbanLengthUseCase,
            validateIbanUseCase,
            addBankAccountUseCase,
            getIbanMaskUseCase,
            getIbanDefaultCountryCodeUseCase,
            getEasyPeasyIbanUseCase,
            cameraManager
        )
    }
}
