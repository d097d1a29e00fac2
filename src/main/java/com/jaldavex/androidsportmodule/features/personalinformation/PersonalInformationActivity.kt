/*
 * Shows a user's personal details in a form and lets only the address part be edited and
 * submitted. onCreate starts the load through the view model, and personalInformationConsumer
 * stores the result, fills the fields and sets addressUpdatable. That flag decides which fields
 * accept input and whether the submit button is shown. Each address field change re-checks the
 * button through the view model against the stored address. Submitting sends only the address
 * taken from the form, and a successful save reloads the data so the form and the stored baseline
 * match what the server returns.
 */
package com.jaldavex.androidsportmodule.features.personalinformation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.Address
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.PersonalInformation
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sport.R
import com.jaldavex.sdk.extension.hide
import app.extensions.orFalse
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.show
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_personal_information.*

abstract class PersonalInformationActivity : JaldavexSportActivity(), ToolbarOwner {

    @Inject
    lateinit var viewModel: PersonalInformationViewModel

    // Last loaded record; null until a load succeeds, and its address is the baseline that
    // isSubmitEnabled compares the form against.
    private var personalInformation: PersonalInformation? = null
    // Stays false until populateFields runs, so field changes before the first load completes
    // leave the button untouched.
    private var addressUpdatable: Boolean = false

    override fun getJaldavexToolbar(): JaldavexToolbar = toolbar as JaldavexToolbar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Town picked for the city field
            26 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked town is rebuilt with 0 as its first argument and only its city
                    // name and postal code, the same way populateFields builds the city value.
                    val town = data?.getParcelableExtra<Town>("town")
                    town?.let {
                        personal_information_text_field_city.setData(
                            Town(
                                0,
                                cityName = it.cityName,
                                postalCode = it.postalCode
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_information)
        fetchPersonalInformation()

        // Results are delivered through the main-thread scheduler and reach the consumer only
        // after onCreate returns, so the consumer's hide of this spinner comes after this show.
        progressBar_loader.show()
        // The button starts disabled; only updateSubmitButton enables it, and only when the loaded
        // address is updatable.
        personal_information_button.isEnabled = false
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks
            .setOnClickListenerCalled(
                personal_information_button,
                View.OnClickListener {
                    submitForm()
                })

        // Each of the three editable address fields re-evaluates the button on every change.
        personal_information_text_field_address.setChangeListener {
            updateSubmitButton()
        }

        personal_information_text_field_address2.setChangeListener {
            updateSubmitButton()
        }

        personal_information_text_field_city.setChangeListener {
            updateSubmitButton()
        }
    }

    private fun fetchPersonalInformation() {
        // bindToLifecycle ends the stream with the activity. A failed load shows an error whose
        // dismissal closes the page; the empty error consumer only keeps the error from going
        // unhandled, because doOnError has already reacted to it.
        viewModel.loadPersonalInformation()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<PersonalInformation>())
            .doOnError {
                showErrorMessage(closePage = true)
            }
            .subscribe(personalInformationConsumer, Consumer<Throwable> { })
    }

    private fun updateSubmitButton() {
        // When the address is locked, the button keeps its disabled state and is also hidden by
        // populateFields.
        if (addressUpdatable) {
            personal_information_button.isEnabled = viewModel.isSubmitEnabled(
                personal_information_text_field_address,
                personal_information_text_field_address2,
                personal_information_text_field_city,
                personalInformation?.address
            )
        }
    }

    // Kept as a field so the same consumer serves both the first load and the reload after a
    // successful submit.
    private val personalInformationConsumer: Consumer<PersonalInformation> = object : Consumer<PersonalInformation> {
        override fun accept(personalInformation: PersonalInformation) {
            personal_information_form.show()
            this@PersonalInformationActivity.personalInformation = personalInformation
            populateFields()
            progressBar_loader.hide()
        }
    }

    private fun populateFields() {
        personalInformation?.let {
            it.firstName?.let {
                personal_information_text_field_surname.setData(it)
            }
            it.lastName?.let {
                personal_information_text_field_lastname.setData(it)
            }
            it.email?.let {
                personal_information_text_field_email.setData(it)
            }
            // The code and number are joined with a space. For example, code "+1" with a null
            // number gives "+1 ", which trims to non-empty and is shown. If both are null the
            // result is " ", which trims to empty, so the phone field is left unchanged.
            val phoneNumber = "${it.phoneNumber?.phoneNumberCode ?: ""} ${it.phoneNumber?.mobileNumber ?: ""}"
            if (phoneNumber.trim().isNotEmpty()) {
                personal_information_text_field_phone_number.setData(phoneNumber)
            }
            it.address?.let {
                it.streetAddress?.let {
                    personal_information_text_field_address.setData(it)
                }
                it.streetAddress2?.let {
                    personal_information_text_field_address2.setData(it)
                }
                personal_information_text_field_city.setData(
                    Town(
                        0,
                        cityName = it.city,
                        postalCode = it.postcode
                    )
                )
            }
        }

        // A null record and a null flag both give false, which locks the address fields.
        addressUpdatable = personalInformation?.isAddressUpdatable.orFalse()

        // Name, email and phone are always read-only; only the address fields and the button
        // follow addressUpdatable.
        personal_information_text_field_surname.setInputEnabled(false)
        personal_information_text_field_lastname.setInputEnabled(false)
        personal_information_text_field_email.setInputEnabled(false)
        personal_information_text_field_phone_number.setInputEnabled(false)
        personal_information_text_field_address.setInputEnabled(addressUpdatable)
        personal_information_text_field_address2.setInputEnabled(addressUpdatable)
        personal_information_text_field_city.setEnabledState(addressUpdatable)
        personal_information_button.setVisible(addressUpdatable)
    }

    private fun submitForm() {
        // The request carries only an Address; the other PersonalInformation values are left to
        // their constructor defaults.
        viewModel.updatePersonalInformation(collectFormData())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Unit>())
            .subscribe(submitObserver)
    }

    private fun collectFormData(): PersonalInformation {
        return PersonalInformation(
            address = Address(
                streetAddress = personal_information_text_field_address.getData(),
                streetAddress2 = personal_information_text_field_address2.getData() ?: "",
                postcode = personal_information_text_field_city.getData()?.postalCode,
                city = personal_information_text_field_city.getData()?.cityName
            )
        )
    }

    // A success reloads the record so the form and the comparison baseline refresh. A failure
    // shows the error but keeps the page open so the user can retry.
    private val submitObserver = object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            personal_information_button.showLoading()
        }

        override fun onComplete() {
            personal_information_button.hideLoading()
            fetchPersonalInformation()
        }

        override fun onError(e: Throwable) {
            showErrorMessage(closePage = false)
            personal_information_button.hideLoading()
        }
    }

    // The message is built with dismissable set to false and offers a single positive button.
    // closePage decides whether dismissing it finishes the activity: true after a failed load,
    // false after a failed submit.
    private fun showErrorMessage(closePage: Boolean) {
        mTransientAppMessageHandler.show(
            AppMessage(
                AppMessageData(
                    title = getString(R.string.error_title),
                    message = getString(R.string.error_message_tryagain),
                    buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                    positiveBtnText = getString(R.string.ok),
                    dismissable = false
                ),
                onDismiss = {
                    if (closePage) {
                        finish()
                    }
                }
            )
        )
    }

    companion object
}
