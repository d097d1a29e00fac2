/*
 * Hosts the address modification screen in Compose and turns its view model's effects into
 * activity results. Field injection supplies the factories, and the address fields and screen view
 * models are built through viewModel delegates, with the fields view model passed into the screen
 * view model. A Close effect just finishes, while GoBackToParent returns the new address to the
 * caller.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import address2.AddressFieldsPresenter
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import injection.Injector
import javax.inject.Inject
import reg.jaldavex.sport.R

class AddressModificationActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: AddressModificationViewModel.AddressModificationViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    private val titleHeaderViewModel by viewModel {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfig(
                displayTitle = true,
                title = getString(R.string.address_modification_title),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
            )
        )
    }

    @Inject
    lateinit var fieldsViewActivityModelFactory: AddressFieldsPresenter.AddressFieldsParent
    private val addressFieldsViewModel by viewModel {
        fieldsViewActivityModelFactory.get()
    }

    /**
     * Takes the handle the delegate passes in as savedStateHandle, and reuses the fields view
     * model this activity holds.
     */
    private val viewModel: AddressModificationViewModel by viewModel {
        viewModelFactory.create(
            savedStateHandle = it,
            addressFieldsViewModel = addressFieldsViewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any delegate is read, because the
        // delegates call lateinit factories that throw while still unset.
        Injector.appComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AddressModificationComponent(viewModel)
            }
        }

        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                // Close finishes without calling setResult, so the caller gets RESULT_CANCELED and
                // no address.
                AddressModificationEffect.Close -> finish()
                is AddressModificationEffect.GoBackToParent -> {
                    // Hand the new address back to the calling screen
                    val intent = Intent().putExtra("NewAddress", effect.address)
                    // Callers should read the "NewAddress" extra only on RESULT_OK. setResult must
                    // run before finish so the result is delivered.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent: createArguments turns the personal information into arguments,
         * which become the intent's extras as a Bundle.
         */
        fun createIntent(
            context: Context,
            personalInformation: PersonalInformation
        ): Intent {
            return Intent(
                context,
                AddressModificationActivity::class.java
            )
                .putExtras(AddressModificationViewModel.createArguments(personalInformation).toBundle())
        }
    }
}
