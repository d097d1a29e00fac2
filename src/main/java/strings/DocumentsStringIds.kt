/*
 * Gathers the Android string resource ids that the documents screens show, as fields of one
 * object, each field holding the id of the string resource of the same name. The values are plain
 * Ints from the generated R class, so screens pass them to string lookups and nothing here
 * resolves or formats text. The fields are ordinary vals without @JvmField, so Kotlin callers read
 * them as properties while Java callers go through the object's INSTANCE and its getters. Deleting
 * or renaming a resource makes this object fail to compile, so such drift shows up here first.
 */
package strings

import reg.jaldavex.sport.R

/**
 * String resources of the documents screens.
 */
object DocumentsStringIds {
    /**
     * The three activation code texts sit next to receiveCodeByMail and the garveLixCodeByMail
     * pair further down, which are separate resources with their own text.
     */
    val activationCodeDescription = R.string.activationCodeDescription
    val activationCodeLabel = R.string.activationCodeLabel
    val activationCodeTitle = R.string.activationCodeTitle
    val addressVerificationDescription = R.string.addressVerificationDescription
    val addressVerificationTitle = R.string.addressVerificationTitle
    val bankDocumentTitle = R.string.bankDocumentTitle
    /**
     * buttonOk and ok further down point at two different resources, so editing the text of one
     * leaves the other unchanged.
     */
    val buttonOk = R.string.buttonOk
    val citizenCard = R.string.citizenCard
    val confirmAddress = R.string.confirmAddress
    val confirmSuccessDescription = R.string.confirmSuccessDescription
    val confirmSuccessTitle = R.string.confirmSuccessTitle
    /**
     * The document fields up to documentUnreadable, plus documentPending and documentValidated
     * below, are separate resources, so each can carry its own text.
     */
    val documentAlreadyReceived = R.string.documentAlreadyReceived
    val documentExpired = R.string.documentExpired
    val documentForged = R.string.documentForged
    val documentIncomplete = R.string.documentIncomplete
    val documentNotCompliant = R.string.documentNotCompliant
    val documentNotRequired = R.string.documentNotRequired
    val documentRefused = R.string.documentRefused
    val documentUnreadable = R.string.documentUnreadable
    val documentsHomeTitle = R.string.documentsHomeTitle
    val documentsIdentityTitle = R.string.documentsIdentityTitle
    val documentsStatusTitle = R.string.documentsStatusTitle
    val documentPending = R.string.documentPending
    val documentValidated = R.string.documentValidated
    val drivingLicence = R.string.drivingLicence
    val errorMessage = R.string.errorMessage
    val errorTitle = R.string.errorTitle
    val foreignIbanTitle = R.string.foreignIbanTitle
    /**
     * Only the field names follow the garveLix prefix here; the resource names must match exactly,
     * so renaming a resource means changing its line here too.
     */
    val garveLixAddDocument = R.string.garveLixAddDocument
    val garveLixCodeByMailDescription = R.string.garveLixCodeByMailDescription
    val garveLixCodeByMailTitle = R.string.garveLixCodeByMailTitle
    val garveLixDocumentAgeHint = R.string.garveLixDocumentAgeHint
    val garveLixEditAddress = R.string.garveLixEditAddress
    val garveLixFastestTag = R.string.garveLixFastestTag
    val garveLixIdentityCheck = R.string.garveLixIdentityCheck
    val garveLixSendDocumentDescription = R.string.garveLixSendDocumentDescription
    val garveLixSendDocumentTitle = R.string.garveLixSendDocumentTitle
    val garveLixTitle = R.string.garveLixTitle
    val previewPictureTitle = R.string.previewPictureTitle
    val plIdNumberHint = R.string.plIdNumberHint
    val retakePicture = R.string.retakePicture
    val waterGasElectricityBill = R.string.waterGasElectricityBill
    val internetOrMobileBundle = R.string.internetOrMobileBundle
    val accountStatement = R.string.accountStatement
    val identityCard = R.string.identityCard
    val invalidIban = R.string.invalidIban
    val liabilityExplicitationIban = R.string.liabilityExplicitationIban
    val mandatoryDocumentsTitle = R.string.mandatoryDocumentsTitle
    val modifyAddress = R.string.modifyAddress
    val noProofOfAddressDescription = R.string.noProofOfAddressDescription
    val noProofOfAddressTitle = R.string.noProofOfAddressTitle
    val ok = R.string.ok
    val oneciAttestation = R.string.oneciAttestation
    val optionalDocumentsTitle = R.string.optionalDocumentsTitle
    val passport = R.string.passport
    val proofOfAddressTitle = R.string.proofOfAddressTitle
    val receiveCodeByMail = R.string.receiveCodeByMail
    val residentCard = R.string.residentCard
    /**
     * title points at R.string.title, the same resource that StringResources.title uses, so a
     * change to its text shows up on every screen that uses either field.
     */
    val title = R.string.title
    val uploadErrorCloseButton = R.string.uploadErrorCloseButton
    val uploadErrorRetryButton = R.string.uploadErrorRetryButton
    val uploadErrorTitle = R.string.uploadErrorTitle
    val uploadSuccessButton = R.string.uploadSuccessButton
    val uploadSuccessSubtitle = R.string.uploadSuccessSubtitle
    val uploadSuccessTitle = R.string.uploadSuccessTitle
    /**
     * From here the field names are in upper case because the resource names are. DRIVING_LICENCE,
     * IDENTITY_CARD, ONECI_ATTESTATION, PASSPORT and RESIDENT_CARD each have an _INSTRUCTIONS
     * partner, while DEFAULT_INSTRUCTIONS stands without a type of its own.
     */
    val ADDRESS = R.string.ADDRESS
    val BACK_SIDE = R.string.BACK_SIDE
    val BANK = R.string.BANK
    val DEFAULT_INSTRUCTIONS = R.string.DEFAULT_INSTRUCTIONS
    val DRIVING_LICENCE = R.string.DRIVING_LICENCE
    val DRIVING_LICENCE_INSTRUCTIONS = R.string.DRIVING_LICENCE_INSTRUCTIONS
    val FRONT_SIDE = R.string.FRONT_SIDE
    val GET_PICTURE_TEXT = R.string.GET_PICTURE_TEXT
    val IDENTITY_CARD = R.string.IDENTITY_CARD
    val IDENTITY_CARD_INSTRUCTIONS = R.string.IDENTITY_CARD_INSTRUCTIONS
    val ONECI_ATTESTATION = R.string.ONECI_ATTESTATION
    val ONECI_ATTESTATION_INSTRUCTIONS = R.string.ONECI_ATTESTATION_INSTRUCTIONS
    val PASSPORT = R.string.PASSPORT
    val PASSPORT_INSTRUCTIONS = R.string.PASSPORT_INSTRUCTIONS
    val RESIDENT_CARD = R.string.RESIDENT_CARD
    val RESIDENT_CARD_INSTRUCTIONS = R.string.RESIDENT_CARD_INSTRUCTIONS
    val TAKE_PICTURE_TEXT = R.string.TAKE_PICTURE_TEXT
    val UNKNOWN_DOCUMENT = R.string.UNKNOWN_DOCUMENT
    /**
     * The identity confirmation texts come last and are separate from documentsIdentityTitle and
     * garveLixIdentityCheck above.
     */
    val identityConfirmationTitle = R.string.identityConfirmationTitle
    val identityConfirmationDescription = R.string.identityConfirmationDescription
    val identityDocumentChoice = R.string.identityDocumentChoice
}
