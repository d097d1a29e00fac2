package com.jaldavex.feature.register.ui

import reg.jaldavex.sport.R

/**
 * String resources of the registration screens.
 */
object RegisterStrings {
    val Address = R.string.Address
    val LOGIN_SCREEN_COMPLETE_PROFILE_TEXT = R.string.LOGIN_SCREEN_COMPLETE_PROFILE_TEXT
    val Next = R.string.Next
    val PRIVACY_NOTICE = R.string.PRIVACY_NOTICE
    val REFERRAL_CODE_INVALID = R.string.REFERRAL_CODE_INVALID
    val REFERRAL_CODE_LIMIT_REACHED = R.string.REFERRAL_CODE_LIMIT_REACHED
    val REFERRAL_CODE_VALID = R.string.REFERRAL_CODE_VALID
    val REGISTER_GENDER_FEMALE = R.string.REGISTER_GENDER_FEMALE
    val REGISTER_GENDER_MALE = R.string.REGISTER_GENDER_MALE
    val SELECTED_DOCUMENT_TAG = R.string.SELECTED_DOCUMENT_TAG
    val TNC_AND_PRIVACY = R.string.TNC_AND_PRIVACY
    val addFirstName = R.string.addFirstName
    val additionalFirstNameLabel = R.string.additionalFirstNameLabel
    val birthdateTitle = R.string.birthdateTitle
    val birthplaceTitle = R.string.birthplaceTitle
    val btnRegisterNext = R.string.btnRegisterNext
    val confirm = R.string.confirm
    val confirmAddressDescription = R.string.confirmAddressDescription
    val confirmAddressSubtitle = R.string.confirmAddressSubtitle
    val confirmAddressTitle = R.string.confirmAddressTitle
    val defaultErrorMessage = R.string.defaultErrorMessage
    val doItLater = R.string.doItLater
    val editMyAddress = R.string.editMyAddress
    val emailLabel = R.string.emailLabel
    val err_onboarding_username_invalid_character = R.string.err_onboarding_username_invalid_character
    val err_onboarding_username_invalid_length = R.string.err_onboarding_username_invalid_length
    val errorButton = R.string.errorButton
    val errorTitle = R.string.errorTitle
    val firstNameInvalidCharacter = R.string.firstNameInvalidCharacter
    val firstNameInvalidLength = R.string.firstNameInvalidLength
    val firstNameLabel = R.string.firstNameLabel
    val firstNamesSubtitle = R.string.firstNamesSubtitle
    val firstNamesTitle = R.string.firstNamesTitle
    val forwardProofButton = R.string.forwardProofButton
    val godfatherBonusConditions = R.string.godfatherBonusConditions
    val godfatherBonusDepositCondition = R.string.godfatherBonusDepositCondition
    val godfatherBonusTitle = R.string.godfatherBonusTitle
    val godfatherDescription = R.string.godfatherDescription
    val godfatherFieldLabel = R.string.godfatherFieldLabel
    val godfatherTitle = R.string.godfatherTitle
    val invalid_email_error = R.string.invalid_email_error
    val lastnameLabel = R.string.lastnameLabel
    val lastnameTitle = R.string.lastnameTitle
    val mailValidationDescription = R.string.mailValidationDescription
    val mailValidationTitle = R.string.mailValidationTitle
    val nextStep = R.string.nextStep
    val optinFinishRegister = R.string.optinFinishRegister
    val optinGodfather = R.string.optinGodfather
    val optinGodfatherEnabled = R.string.optinGodfatherEnabled
    val optinGodfatherOrPromocode = R.string.optinGodfatherOrPromocode
    val optinNewsletter = R.string.optinNewsletter
    val optinPromocode = R.string.optinPromocode
    val optinPromocodeEnabled = R.string.optinPromocodeEnabled
    val optinTitle = R.string.optinTitle
    val optionsSeparator = R.string.optionsSeparator
    val password_title = R.string.password_title
    val phoneNumberSubtitle = R.string.phoneNumberSubtitle
    val phoneNumberTitle = R.string.phoneNumberTitle
    val promoCodeValid = R.string.promoCodeValid
    val promoFieldLabel = R.string.promoFieldLabel
    val promoSubtitle = R.string.promoSubtitle
    val promoTitle = R.string.promoTitle
    val proofAccepted = R.string.proofAccepted
    val proofOfAddressDocumentInfo = R.string.proofOfAddressDocumentInfo
    val proofOfAddressDocumentList = R.string.proofOfAddressDocumentList
    val proofOfAddressDocumentTag = R.string.proofOfAddressDocumentTag
    val proofOfAddressDocumentTitle = R.string.proofOfAddressDocumentTitle
    val proofOfAddressFooter = R.string.proofOfAddressFooter
    val proofOfAddressInitialTag = R.string.proofOfAddressInitialTag
    val proofOfAddressMailCodeInfo = R.string.proofOfAddressMailCodeInfo
    val proofOfAddressMailCodeList = R.string.proofOfAddressMailCodeList
    val proofOfAddressMailCodeTag = R.string.proofOfAddressMailCodeTag
    val proofOfAddressMailCodeTitle = R.string.proofOfAddressMailCodeTitle
    val proofOfAddressPostalDescription = R.string.proofOfAddressPostalDescription
    val proofOfAddressPostalTitle = R.string.proofOfAddressPostalTitle
    val proofOfIdSubtitle = R.string.proofOfIdSubtitle
    val proofOfIdTitle = R.string.proofOfIdTitle
    val registerChooseUsername = R.string.registerChooseUsername
    val register_next_step = R.string.register_next_step
    val sendProofDescription = R.string.sendProofDescription
    val sendProofTitle = R.string.sendProofTitle
    val usernamePlaceholder = R.string.usernamePlaceholder
    val validate = R.string.validate
    val validateButton = R.string.validateButton
    val underageError = R.string.underageError
    val invalidAgeError = R.string.invalidAgeError
}
