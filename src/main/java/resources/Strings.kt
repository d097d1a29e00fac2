/*
 * Each property is the R.string id of the same name, read once when the object is first used, with
 * nothing computed.
 */
package resources

import reg.jaldavex.sport.R

/**
 * Common string resources (buttons, errors, labels).
 */
object Strings {
    val buttonText = R.string.buttonText
    val close = R.string.close
    val errorMessage = R.string.errorMessage
    val genderFemale = R.string.genderFemale
    val genderMale = R.string.genderMale
    /**
     * Title and description come in pairs for localization, no network and server connection, and
     * reasons unavailable adds a button.
     */
    val localizationRestrictedDescription = R.string.localizationRestrictedDescription
    val localizationRestrictedTitle = R.string.localizationRestrictedTitle
    val noNetworkDescription = R.string.noNetworkDescription
    val noNetworkTitle = R.string.noNetworkTitle
    val otherSportsLabel = R.string.otherSportsLabel
    val reasonsUnavailableButton = R.string.reasonsUnavailableButton
    val reasonsUnavailableMessage = R.string.reasonsUnavailableMessage
    val reasonsUnavailableTitle = R.string.reasonsUnavailableTitle
    val serverNoConnectionDescription = R.string.serverNoConnectionDescription
    val serverNoConnectionTitle = R.string.serverNoConnectionTitle
    val tncContent = R.string.tncContent
}
