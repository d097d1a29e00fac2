package com.jaldavex.feature.personalinformation.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.address.domain.model.Address
import model.Gender
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * @param creationDate : a date to mark the creation date of the person
 *
 * @param tncValidationDate : [Date] to know if the user has accepted the tnc.
 * [Date] is null if the user hasn't accepted the tncs
 */
@Parcelize
public data class PersonalInformation(
  val address: Address? = null,
  val birthCity: String = "",
  val birthCountry: String = "",
  val birthCountryCode: String = "",
  val birthdate: Date? = null,
  val creationDate: Date? = null,
  val email: String = "",
  val firstName: String = "",
  val gender: Gender? = null,
  val lastName: String = "",
  val middleNames: List<String> = emptyList(),
  val phoneNumber: String = "",
  val tncValidationDate: Date? = null,
  val username: String = "",
) : Parcelable
