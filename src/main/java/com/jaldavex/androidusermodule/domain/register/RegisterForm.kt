package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountRequest

/**
 * CC and cardNumber never both hold input: with noId, CC is "" and cardNumber gets idNumber,
 * otherwise the reverse. zipCode falls back to the selected town's postal code.
 */
fun RegisterForm.toModel() = RegisterModel(
    gender = gender?.value,
    firstName = firstName,
    lastName = surname,
    birthDate = birthdate,
    email = email,
    conditions = conditions,
    newsletter = newsletter,
    address = address,
    zipCode = selectedZipcode ?: selectedTown?.postalCode,
    addressComplement = addressComplement,
    city = selectedTown?.cityName,
    cityId = selectedTown?.id,
    districtId = selectedDistrict?.id,
    countryCode = selectedCountry?.code,
    professionId = selectedProfession?.id,
    temptNationality = selectedCountry?.code,
    birthPlace = selectedBirthTown?.cityName,
    birthPlaceId = selectedBirthTown?.id,
    mobileNumber = mobileNumber,
    nationality = nationality?.code,
    CC = if (noId) "" else civilId,
    TAXcode = taxId,
    noCardId = noId,
    cardNumber = if (noId) idNumber else "",
    username = userName,
    password = password,
    question = securityQuestion?.label,
    answer = securityAnswer,
    referralId = referral,
    promoCode = promotionalCode
)

/**
 * Maps only the fields a reactivation request needs; the mobile prefix comes from phoneCode.
 */
fun RegisterForm.toReactivationAccountModel() = ReactivationAccountRequest(
    username = userName,
    email = email,
    answer = securityAnswer,
    birthDate = birthdate,
    birthPlace = selectedTown?.cityName,
    serialNumber = mobileNumber,
    mobilePrefix = phoneCode
)
