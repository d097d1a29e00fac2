/*
 * Holds the display fields for a documents address card, including whether the additional street
 * line is visible.
 */
package documents2

import betting2.Visibility

data class DocumentsAddressViewState(
    val username: String,
    val addressStreet: String,
    val addressAdditionalStreet: Visibility,
    val addressTown: String
)
