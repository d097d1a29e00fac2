/*
 * Collects what a user enters during registration in one mutable form, where every field except
 * noId is nullable. The form can be saved in and restored from a Parcel, and it is then converted
 * into request models. writeToParcel and CREATOR write the parcel layout by hand: nullable objects
 * and Booleans get a 1 or 0 presence int before their data, and Strings are written directly. The
 * read order must match the write order exactly. toModel flattens the selected Town, Country,
 * District, Profession and SecurityQuestion objects into ids, codes, names or labels, and
 * toReactivationAccountModel fills a smaller request from the same form.
 */
package com.jaldavex.androidusermodule.domain.register

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountRequest
import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion

/**
 * Every field is a var with a default, so a screen can fill the form step by step, and an empty
 * RegisterForm() is a valid starting state.
 */
data class RegisterForm(
    var gender: Gender? = null,
    var firstName: String? = null,
    var surname: String? = null,
    var birthdate: String? = null,
    var email: String? = null,
    var conditions: Boolean? = null,
    var newsletter: Boolean? = null,
    var address: String? = null,
    var addressComplement: String? = null,
    var mobileNumber: String? = null,
    var selectedZipcode: String? = null,
    var selectedTown: Town? = null,
    var selectedBirthTown: Town? = null,
    var selectedCountry: Country? = null,
    var selectedProfession: Profession? = null,
    var selectedDistrict: District? = null,
    var nationality: Country? = null,
    var civilId: String? = null,
    var taxId: String? = null,
    var idNumber: String? = null,
    var userName: String? = null,
    var password: String? = null,
    var securityQuestion: SecurityQuestion? = null,
    var securityAnswer: String? = null,
    var referral: String? = null,
    var promotionalCode: String? = null,
    var phoneCode: String? = null,
    var noId: Boolean = false
) : Parcelable {

    /**
     * Each write here has a matching read in createFromParcel, in the same position. Adding,
     * removing or reordering a field on only one side shifts every later read and corrupts the
     * restored form.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The gender is stored by its enum name and restored with Gender.valueOf. Renaming a
        // constant therefore breaks restoring any parcel written under the old name.
        gender?.apply {
            parcel.writeInt(1)
            parcel.writeString(this.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(firstName)
        parcel.writeString(surname)
        parcel.writeString(birthdate)
        parcel.writeString(email)
        // A nullable Boolean takes two ints. For example, false writes 1 then 0, true writes 1
        // then 1, and null writes only 0. The reader checks the first int before reading the
        // second.
        conditions?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        newsletter?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(address)
        parcel.writeString(addressComplement)
        parcel.writeString(mobileNumber)
        parcel.writeString(selectedZipcode)
        // Nested Parcelables follow the same presence flag, and a 0 flag means no nested data
        // follows, so the reader must skip the CREATOR call in that case.
        selectedTown?.apply {
            parcel.writeInt(1)
            selectedTown!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        selectedBirthTown?.apply {
            parcel.writeInt(1)
            selectedBirthTown!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        selectedCountry?.apply {
            parcel.writeInt(1)
            selectedCountry!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        selectedProfession?.apply {
            parcel.writeInt(1)
            selectedProfession!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        selectedDistrict?.apply {
            parcel.writeInt(1)
            selectedDistrict!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // nationality uses the Country layout, the same type as selectedCountry, so both are read
        // back with Country.CREATOR.
        nationality?.apply {
            parcel.writeInt(1)
            nationality!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(civilId)
        parcel.writeString(taxId)
        parcel.writeString(idNumber)
        parcel.writeString(userName)
        parcel.writeString(password)
        securityQuestion?.apply {
            parcel.writeInt(1)
            securityQuestion!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(securityAnswer)
        parcel.writeString(referral)
        parcel.writeString(promotionalCode)
        parcel.writeString(phoneCode)
        // noId is non-null, so it needs no presence flag: it is a single int, 1 for true and 0 for
        // false.
        parcel.writeInt(if (noId) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterForm> = object : Parcelable.Creator<RegisterForm> {
            override fun createFromParcel(parcel: Parcel): RegisterForm {
                // The constructor arguments are evaluated left to right, so their order here is
                // the read order. Each conditional reads its presence int first and reads the
                // value only when that int is non-zero.
                return RegisterForm(if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Town.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Town.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Profession.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) District.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) SecurityQuestion.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<RegisterForm?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/**
 * civilId and idNumber never both hold input: with noId, civilId is "" and idNumber gets the id number,
 * otherwise the reverse. postCode falls back to the selected town's postal code.
 */
fun RegisterForm.toModel() = RegisterModel(
    gender = gender?.value,
    firstName = firstName,
    surname = surname,
    birthdate = birthdate,
    email = email,
    conditions = conditions,
    newsletter = newsletter,
    address = address,
    postCode = selectedZipcode ?: selectedTown?.postalCode,
    addressComplement = addressComplement,
    town = selectedTown?.cityName,
    townId = selectedTown?.id,
    districtId = selectedDistrict?.id,
    country = selectedCountry?.code,
    professionId = selectedProfession?.id,
    birthCountry = selectedCountry?.code,
    birthTown = selectedBirthTown?.cityName,
    birthTownId = selectedBirthTown?.id,
    mobileNumber = mobileNumber,
    nationality = nationality?.code,
    civilId = if (noId) "" else civilId,
    taxId = taxId,
    noId = noId,
    idNumber = if (noId) idNumber else "",
    userName = userName,
    password = password,
    securityQuestion = securityQuestion?.label,
    securityAnswer = securityAnswer,
    introducer = referral,
    promotionalCode = promotionalCode
)

/**
 * Copies only the login, contact and security-answer fields. The city comes from the selected
 * town's name, and phoneCode, which toModel does not carry, is included here.
 */
fun RegisterForm.toReactivationAccountModel() = ReactivationAccountRequest(
    userName = userName,
    email = email,
    securityAnswer = securityAnswer,
    birthDate = birthdate,
    city = selectedTown?.cityName,
    mobileNumber = mobileNumber,
    phoneCode = phoneCode
)
