/*
 * Second registration step: collects address, town, zipcode, district, birth place, nationality,
 * profession, mobile number and identity details. bindRegisterConfiguration decides which fields
 * show and fills the picker choices. When Google Places is enabled, the address field fetches
 * predictions as the user types; when one is picked, the place's city and postal code are copied
 * into the town field. bindRegisterForm and getForm move values between the fields and the
 * RegisterForm, and town values go through a helper pair that picks the text field or the picker.
 */
package com.jaldavex.androidsportmodule.features.register.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.jaldavex.androidsportmodule.features.register.BirthPlaceFieldView
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.GooglePlacesHelper
import com.jaldavex.androidsportmodule.features.register.RegisterConfiguration
import com.jaldavex.androidsportmodule.features.register.autocomplete.AutocompleteFieldView
import com.jaldavex.androidsportmodule.features.register.district.FormFieldPickerDistrict
import com.jaldavex.androidsportmodule.features.register.identity.IdentityData
import com.jaldavex.androidsportmodule.features.register.identity.IdentityFieldView
import com.jaldavex.androidsportmodule.features.register.nationalities.FormFieldPickerNationality
import com.jaldavex.androidsportmodule.features.register.phone.PhoneNumberFieldView
import com.jaldavex.androidsportmodule.features.register.profession.FormFieldPickerProfession
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.androidusermodule.domain.register.GooglePlaceAddress
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.sdk.widget.RoundedButton
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.modules.core.extensions.isTrue
import app.modules.core.extensions.showOrGone
import app.modules.core.extensions.visible
import app.modules.sport.DimenIds
import app.modules.sport.LayoutIds
import app.modules.sport.StringIds
import app.modules.sport.ViewIds
import app.modules.sport.injection.ComponentInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FormStep2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FormStepView(context, attrs, defStyleAttr) {

    /**
     * When townTextEnabled() is true, the town is rebuilt from the free-text field as a Town
     * carrying only cityName. Otherwise the picker's own Town is returned, which may be null.
     */
    private fun getTownData(): Town? {
        return if (registerConfiguration?.townTextEnabled().isTrue()) {
            Town(cityName = findViewById<TextFieldView>(ViewIds.form_field_town).data)
        } else {
            findViewById<FormFieldTown>(ViewIds.form_field_town_picker).data
        }
    }

    private fun setTownData(town: Town) {
        // Mirrors getTownData. In text mode only cityName is written, and a null name leaves the
        // field untouched, so other Town values such as the postal code are not shown. In picker
        // mode the whole Town goes to the picker.
        if (registerConfiguration?.townTextEnabled().isTrue()) {
            town.cityName?.let {
                findViewById<TextFieldView>(ViewIds.form_field_town).data = it
            }
        } else {
            findViewById<FormFieldTown>(ViewIds.form_field_town_picker).setData(town)
        }
    }

    /**
     * Set by ComponentInjector in init and used only when googlePlacesEnabled() is true.
     */
    @Inject lateinit var googlePlacesHelper: GooglePlacesHelper
    override fun bindRegisterConfiguration(registerConfiguration: RegisterConfiguration) {
        super.bindRegisterConfiguration(registerConfiguration)

        findViewById<TextFieldView>(ViewIds.form_field_zipcode).showOrGone(registerConfiguration.zipcodeEnabled())

        // Exactly one of the town picker and the free-text town field is shown, matching the
        // branch that getTownData and setTownData take.
        findViewById<FormFieldTown>(ViewIds.form_field_town_picker).showOrGone(!registerConfiguration.townTextEnabled())
        findViewById<TextFieldView>(ViewIds.form_field_town).showOrGone(registerConfiguration.townTextEnabled())

        findViewById<IdentityFieldView>(ViewIds.form_field_identity).showOrGone(registerConfiguration.identityEnabled())

        // Each optional picker is made visible and given its hint and choices only when enabled.
        // When it is disabled, this method leaves its visibility as the layout set it.
        if (registerConfiguration.birthPlaceEnabled()) {
            findViewById<BirthPlaceFieldView>(ViewIds.form_field_birth_place_picker)
                    .apply { visible()
                    hint = context.getString(StringIds.registration_form_birthcountry)
                    countries = registerConfiguration.birthCountries() }
        }

        if (registerConfiguration.nationalityEnabled()) {
            findViewById<FormFieldPickerNationality>(ViewIds.form_field_nationality_picker)
                    .apply { visible()
                    hint = context.getString(StringIds.registration_form_nationality)
                    items = registerConfiguration.nationalities() }
        }

        if (registerConfiguration.professionEnabled()) {
            findViewById<FormFieldPickerProfession>(ViewIds.form_field_profession_picker)
                    .apply { visible()
                    hint = context.getString(StringIds.registration_form_profession)
                    items = registerConfiguration.professions() }
        }

        if (registerConfiguration.districtEnabled()) {
            findViewById<FormFieldPickerDistrict>(ViewIds.form_field_district)
                    .apply { visible()
                    hint = context.getString(StringIds.registration_form_district)
                    items = registerConfiguration.districts() }
        }
        // The mobile number field's next focus points at the identity field. The opt-in listener
        // switches it to 0 while the opt-in is on, and back to the identity field while it is off.
        if (registerConfiguration.identityEnabled()) {
            requireViewById<PhoneNumberFieldView>(ViewIds.form_field_mobile_number).nextFocus = ViewIds.formFieldIdentityId
            requireViewById<IdentityFieldView>(ViewIds.form_field_identity).defaultCountry = registerConfiguration.defaultCountry()
            findViewById<IdentityFieldView>(ViewIds.form_field_identity).setOptInListener {
                val next = if (it) 0 else ViewIds.formFieldIdentityId
                requireViewById<PhoneNumberFieldView>(ViewIds.form_field_mobile_number).nextFocus = next
            }
            // Choosing a nationality updates the identity field for that country. This listener is
            // set whenever identity is enabled, even if the nationality picker was not made
            // visible above.
            findViewById<FormFieldPickerNationality>(ViewIds.form_field_nationality_picker).changeListener = {
                requireViewById<IdentityFieldView>(ViewIds.form_field_identity).updateFieldsForCountry(
                        findViewById<FormFieldPickerNationality>(ViewIds.form_field_nationality_picker).data as Country?
                )

            }
        }
        // The helper is initialized before either listener can call it. The address field is put
        // in its error state, and addressTextListener switches it to valid when the typed text
        // matches the stored query.
        if (registerConfiguration.googlePlacesEnabled()) {
            googlePlacesHelper.initialize(context)
            findViewById<AutocompleteFieldView>(ViewIds.form_field_address).apply {
                showErrorState()
                bindInputListeners(addressTextListener, placeClickListener)
            }

        }
    }

    /**
     * Runs after each text change. Text equal to autocompleteCurrentQuery, which
     * placeClickListener sets after a pick, marks the field valid. Any other text of enough length
     * fetches predictions, so "Rue" does nothing while "Rue d" fetches. Shorter text neither
     * fetches nor changes the state.
     */
    private val addressTextListener = Consumer<com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent> { event ->
        val query = event.editable().toString()
        // Fetch results are observed on the main thread because they update the field. bindView
        // ends the subscription when this view detaches, so a late response does not reach a
        // detached view.
        when {
            query == requireViewById<AutocompleteFieldView>(ViewIds.form_field_address).autocompleteCurrentQuery -> requireViewById<AutocompleteFieldView>(ViewIds.form_field_address).showValidState()
            // Predictions are only requested from 4 characters on
            query.length >= 4 -> googlePlacesHelper.fetchPredictions(query).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView<List<AutocompletePrediction>>(this@FormStep2View))
                    .subscribe(Consumer { list -> requireViewById<AutocompleteFieldView>(ViewIds.form_field_address).showPredictions(list) })
        }
    }

    /**
     * Fires when a prediction is tapped, and the item must be an AutocompletePrediction or the
     * cast throws. Its placeId is resolved to a GooglePlaceAddress on the main thread, tied to
     * this view's lifecycle like the prediction fetch.
     */
    private val placeClickListener = AdapterView.OnItemClickListener { adapterView, _, position, _ ->
        adapterView?.let {
            val googlePlace = it.getItemAtPosition(position) as AutocompletePrediction
            googlePlacesHelper.fetchPlace(googlePlace.placeId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView<GooglePlaceAddress>(this@FormStep2View))
                    .subscribe(Consumer{ place ->
                        setTownData(Town(0, place.cityName, postalCode = place.postalCode))
                        // The town is built with id 0 plus the place's city and postal code. The
                        // address field's current data is then stored as the current query, so a
                        // text event carrying that same text marks the field valid instead of
                        // fetching again.
                        requireViewById<AutocompleteFieldView>(ViewIds.form_field_address).autocompleteCurrentQuery = findViewById<AutocompleteFieldView>(ViewIds.form_field_address).data
                     })
        }
    }

    /**
     * Injection comes before initialize() so googlePlacesHelper is already set. Both listener
     * properties above are initialized earlier in declaration order, so they are non-null when
     * this block runs.
     */
    init {
        ComponentInjector.from(this).inject(this)
        initialize()
    }

    override fun submit() {
        // As in step 1, getForm() fills the form before registerForm goes to onNext with the Int
        // tag. Nothing is sent while registerForm is null.
        getForm()
        registerForm?.let {
            onNext?.invoke(
                    tag as Int,
                    it)
        }
    }

    override fun getForm(): RegisterForm? {
        // Every field is read, hidden ones included. Picker data is cast to District, Profession
        // or Country, and a value of any other type throws. The birth place pair splits into
        // country (first) and birth town (second), and the identity field supplies civilId, taxId,
        // idNumber and noId.
        val form = super.getForm()
        form?.let {
            it.address = findViewById<AutocompleteFieldView>(ViewIds.form_field_address).data
            it.addressComplement = findViewById<TextFieldView>(ViewIds.form_field_address2).data
            it.selectedZipcode = findViewById<TextFieldView>(ViewIds.form_field_zipcode).data
            it.selectedDistrict = findViewById<FormFieldPickerDistrict>(ViewIds.form_field_district).data as District?

            it.selectedTown = getTownData()


            it.selectedCountry = findViewById<BirthPlaceFieldView>(ViewIds.form_field_birth_place_picker).data?.first
            it.selectedBirthTown = findViewById<BirthPlaceFieldView>(ViewIds.form_field_birth_place_picker).data?.second
            it.selectedProfession = findViewById<FormFieldPickerProfession>(ViewIds.form_field_profession_picker).data as Profession?
            it.nationality = findViewById<FormFieldPickerNationality>(ViewIds.form_field_nationality_picker).data as Country?
            it.mobileNumber = findViewById<PhoneNumberFieldView>(ViewIds.form_field_mobile_number).data
            it.civilId = findViewById<IdentityFieldView>(ViewIds.form_field_identity).data.civilId
            it.taxId = findViewById<IdentityFieldView>(ViewIds.form_field_identity).data.taxId
            it.idNumber = findViewById<IdentityFieldView>(ViewIds.form_field_identity).data.idNumber
            it.noId = requireViewById<IdentityFieldView>(ViewIds.form_field_identity).noId
        }
        return form
    }

    override val padding get() = resources.getDimensionPixelSize(DimenIds.registerTextLayoutSpace)

    override fun onDetachedFromWindow() {
        requireViewById<AutocompleteFieldView>(ViewIds.form_field_address).setupInputField()
        super.onDetachedFromWindow()
    }

    override val layoutId get() = LayoutIds.register_form_step2

    override fun getChildFields(childView: View): List<FormField<*>>? {
        return null
    }

    override val formNextButton get() = findViewById<RoundedButton>(ViewIds.form_next_step2_button)

    override fun bindRegisterForm(registerForm: RegisterForm) {
        // Only non-null form values are written, except for the identity field, which always
        // receives an IdentityData even when all three ids are null. The birth place is set only
        // when a country exists, paired with a birth town that may be null.
        super.bindRegisterForm(registerForm)
        registerForm.address?.let {
            findViewById<AutocompleteFieldView>(ViewIds.form_field_address).data = it
        }
        registerForm.addressComplement?.let {
            findViewById<TextFieldView>(ViewIds.form_field_address2).data = it
        }
        registerForm.selectedZipcode?.let {
            findViewById<TextFieldView>(ViewIds.form_field_zipcode).data = it
        }
        registerForm.selectedDistrict?.let {
            findViewById<FormFieldPickerDistrict>(ViewIds.form_field_district).data = it
        }
        registerForm.selectedTown?.let {
            setTownData(it)
        }
        registerForm.selectedCountry?.let {
            findViewById<BirthPlaceFieldView>(ViewIds.form_field_birth_place_picker).data = Pair(it, registerForm.selectedBirthTown)
        }
        registerForm.selectedProfession?.let {
            findViewById<FormFieldPickerProfession>(ViewIds.form_field_profession_picker).data = it
        }
        registerForm.nationality?.let {
            findViewById<FormFieldPickerNationality>(ViewIds.form_field_nationality_picker).data = it
        }
        registerForm.mobileNumber?.let {
            findViewById<PhoneNumberFieldView>(ViewIds.form_field_mobile_number).data = it
        }
        findViewById<IdentityFieldView>(ViewIds.form_field_identity).data = IdentityData(
                    civilId = registerForm.civilId,
                    taxId = registerForm.taxId,
                    idNumber = registerForm.idNumber
                    )
    }
}
