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
import vq0.a_2

/**
 * Builds [BankAccountFormViewModel] instances from injected providers and a [SavedStateHandle].
 */
class BankAccountViewModelDependencyFactory(
    private val appContext: a_2<Context>,
    private val appEnvironment: a_2<AppEnvironment>,
    private val meldaLioManager: a_2<MeldaLioRelays>,
    private val documentsRegulationBehavior: a_2<RegulationConfig>,
    private val bankAccountManager: a_2<BankAccountManager>,
    private val analyticsManager: a_2<DocumentUploadAnalytics>,
    private val getIbanLengthUseCase: a_2<GetIbanLengthUseCase>,
    private val validateIbanUseCase: a_2<FetchBankAccountUseCase>,
    private val addBankAccountUseCase: a_2<GetBankAccountUseCase>,
    private val getIbanMaskUseCase: a_2<GetIbanMaskUseCase>,
    private val getIbanDefaultCountryCodeUseCase: a_2<GetIbanDefaultCountryCodeUseCase>,
    private val getEasyPeasyIbanUseCase: a_2<ExampleIbanUseCase>,
    private val cameraManager: a_2<PictureCaptureManager>
) {
    /**
     * Each call resolves every provider with get(); only savedStateHandle varies between calls.
     * The named arguments mean this list does not need to follow the parameter order of
     * newInstance.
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
     * Both builders here work without an instance: create wraps the providers in a new factory,
     * and newInstance builds the view model directly.
     */
    companion object {
        // Lets Java callers call create directly instead of going through Companion.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            appEnvironment: a_2<AppEnvironment>,
            meldaLioManager: a_2<MeldaLioRelays>,
            documentsRegulationBehavior: a_2<RegulationConfig>,
            bankAccountManager: a_2<BankAccountManager>,
            analyticsManager: a_2<DocumentUploadAnalytics>,
            getIbanLengthUseCase: a_2<GetIbanLengthUseCase>,
            validateIbanUseCase: a_2<FetchBankAccountUseCase>,
            addBankAccountUseCase: a_2<GetBankAccountUseCase>,
            getIbanMaskUseCase: a_2<GetIbanMaskUseCase>,
            getIbanDefaultCountryCodeUseCase: a_2<GetIbanDefaultCountryCodeUseCase>,
            getEasyPeasyIbanUseCase: a_2<ExampleIbanUseCase>,
            cameraManager: a_2<PictureCaptureManager>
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
        // from plain instances. Arguments reach BankAccountFormViewModel by position, so this list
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
        ): BankAccountFormViewModel = BankAccountFormViewModel(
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
