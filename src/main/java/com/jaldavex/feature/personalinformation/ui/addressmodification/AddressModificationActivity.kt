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
import com.jaldavex.toolbar.TitleHeaderViewModel
import galsavex.ui.banner.AppInjector
import javax.inject.Inject
import resources.R

class AddressModificationActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: AddressModificationViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    private val titleHeaderViewModel by viewModel {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfig(
                displayTitle = true,
                title = getString(R.string.address_modification_title),
                navigationType = TitleHeaderConfig.NavigationType.BACK
            )
        )
    }

    @Inject
    lateinit var fieldsViewActivityModelFactory: AddressFieldsPresenter.Factory
    private val addressFieldsViewModel by viewModel {
        fieldsViewActivityModelFactory.create()
    }

    /**
     * Reading addressFieldsViewModel here hands the same presenter instance to this view model, so
     * both see the same field state.
     */
    private val viewModel: AddressModificationViewModel by viewModel {
        viewModelFactory.create(
            savedStateHandle = it,
            addressFieldsViewModel = addressFieldsViewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any viewModel delegate is read, because
        // those delegates call the injected factories.
        AppInjector.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AddressModificationComponent(viewModel)
            }
        }

        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                AddressModificationViewEffect.CloseEffect -> finish()
                is AddressModificationViewEffect.GoBackToParentEffect -> {
                    // Hand the new address back to the calling screen
                    val intent = Intent().putExtra("NewAddress", effect.address)
                    // The result must be set before finish() for the caller to receive it; the
                    // caller reads the "NewAddress" extra.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            personalInformation: PersonalInformation
        ): Intent {
            // The initial state travels as extras, which the view model reads back through its
            // savedStateHandle.
            return Intent(
                context,
                AddressModificationActivity::class.java
            )
                .putExtras(AddressModificationViewModel.createState(personalInformation).toBundle())
        }
    }
}
