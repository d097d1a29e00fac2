package com.jaldavex.androidsportmodule.features.personalinformation

import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.androidusermodule.domain.user.personalinformation.PersonalInformationApiClient
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.Address
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.PersonalInformation
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The personal information screen's calls (the user's details, the new address) and when its address may be sent. */
class PersonalInformationViewModel @Inject constructor(private val apiClient: PersonalInformationApiClient) {

    fun loadPersonalInformation(): Single<PersonalInformation> =
        apiClient.fetchPersonalInformation().subscribeOn(Schedulers.io())

    fun updatePersonalInformation(personalInformation: PersonalInformation): Completable =
        apiClient.updatePersonalInformation(personalInformation).subscribeOn(Schedulers.io())

    /**
     * The new address may be sent once its street lines are valid, a town is picked and it
     * differs from the [current] one.
     */
    fun isSubmitEnabled(address: TextFieldView, address2: TextFieldView, city: FormFieldTown, current: Address?): Boolean {
        val town = city.getData() ?: return false
        val changed = address.getData() != current?.streetAddress.orEmpty() ||
            address2.getData() != current?.streetAddress2.orEmpty() ||
            town.cityName != current?.city ||
            town.postalCode != current?.postcode
        return address.isValid() && address2.isValid() && changed
    }
}
