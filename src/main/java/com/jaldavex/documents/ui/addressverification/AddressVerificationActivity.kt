/*
 * Drives the address verification screen. It injects its dependencies, renders the Compose
 * component with the view model and turns the view model's navigation effects into screen actions.
 * Dismiss finishes the activity. Complete moves on to proof of identity. ModifyAddress opens the
 * address modification screen for a result. An address sent back from that screen is merged into
 * the view model's personal information and fed back through onPersonalInformationLoaded.
 */
package com.jaldavex.documents.ui.addressverification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import documents.getDocumentsInjector
import javax.inject.Inject
import documents.navigation.DocumentsNavigator
import strings.DocumentsStringIds

class AddressVerificationActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: AddressVerificationViewModel.AddressVerificationEntryPoint

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before viewModel or titleHeaderViewModel is first read, because both
        // delegates call the lateinit factories that injection sets.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AddressVerificationComponent(viewModel)
            }
        }
        // Effects are collected with this activity as owner, and each one is routed through
        // handleEffect.
        viewModel.observeViewEffects(this) { effect -> handleEffect(effect) }
    }

    // Created eagerly on ON_CREATE so the header is bound to the activity lifecycle
    private val titleHeaderViewModel by savedStateViewModel<TitleHeaderViewModel> {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(DocumentsStringIds.addressVerificationTitle),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
            )
        )
    }

    private val viewModel by savedStateViewModel<AddressVerificationViewModel> {
        viewModelFactory.createViewModel(it)
    }

    /**
     * This is a property initializer, so the launcher is registered while the activity is being
     * constructed, before it is started, as androidx requires.
     */
    private val addressResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleAddressResult(result)
    }

    private fun handleAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no intent or no extras is ignored.
            val extras = result.data?.extras ?: return
            // The typed getParcelable overload exists from API 33. Older devices use the untyped
            // call with a safe cast, so a value that is not an Address becomes null and is
            // skipped.
            val newAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("NewAddress", Address::class.java)
            } else {
                extras.getParcelable<Parcelable>("NewAddress") as? Address
            }
            newAddress?.let { address ->
                viewModel.onPersonalInformationLoaded(
                    checkNotNull(viewModel.personalInformation)
                        .copy(address = address)
                )
            }
        }
    }

    private fun handleEffect(action: AddressVerificationNavigation) {
        when (action) {
            AddressVerificationNavigation.Dismiss -> finish()
            AddressVerificationNavigation.Complete -> {
                documentsNavigator.goToProofOfIdentity(this)
            }

            is AddressVerificationNavigation.ModifyAddress -> launchAddressModification(action.personalInformation)
        }
    }

    private fun launchAddressModification(personalInformation: PersonalInformation) {
        addressResultLauncher.launch(
            AddressModificationActivity.createIntent(
                this,
                personalInformation
            )
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AddressVerificationActivity::class.java)
        }
    }
}
