/*
 * Turns a gather-consent step into ordered label-to-value pairs for display and builds the consent
 * modal's buttons. buildDigestData either returns an empty map or fills it field by field through
 * putIfNotBlank, with the birth place composed by formatAddress. buildConsentModal reads its
 * button texts from the application context, so it depends on loginresources strings being
 * present.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import betting2.TextResource
import app.format.DateFormatter
import app.account.data.ConsentStep
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import loginresources.R

class DigestGatherConsentFormatter(
    private val appContext: Context,
    private val dateFormatter: DateFormatter
) {

    fun buildDigestData(digest: ConsentStep.GatherConsentStep): ImmutableMap<TextResource, String> {
        // All-or-nothing: if any of these six fields is null, no entries are shown at all. Middle
        // names are not required.
        return if (
            digest.firstname == null ||
            digest.lastname == null ||
            digest.birthdate == null ||
            digest.birthCountryCode == null ||
            digest.birthCountry == null ||
            digest.birthplace == null
        ) {
            persistentMapOf()
        } else {
            // buildMap keeps insertion order, so entries appear as first name, middle names, last
            // name, birth date, birth place.
            buildMap {
                putIfNotBlank(
                    TextResource.SingularText(R.string.digest_GatherConsent_InfoViewLabel_FirstName),
                    digest.firstname
                )
                // joinToString uses ", " by default, so ["Julien", "Jean"] becomes "Julien, Jean".
                // An empty list gives "", which is blank and skipped.
                putIfNotBlank(
                    TextResource.SingularText(R.string.digest_GatherConsent_InfoViewLabel_MiddleName),
                    digest.middleNames?.joinToString()
                )
                putIfNotBlank(
                    TextResource.SingularText(R.string.digest_GatherConsent_InfoViewLabel_LastName),
                    digest.lastname
                )
                // Dates are shown only in the form produced by the injected DateFormatter.
                putIfNotBlank(
                    TextResource.SingularText(R.string.digest_GatherConsent_InfoViewLabel_BirthDate),
                    digest.birthdate?.let { dateFormatter.formatDate(it) }
                )
                putIfNotBlank(
                    TextResource.SingularText(R.string.digest_GatherConsent_InfoViewLabel_BirthPlace),
                    formatAddress(
                        countryCode = digest.birthCountryCode,
                        town = digest.birthplace,
                        country = digest.birthCountry,
                    )
                )
            }.toImmutableMap()
        }
    }

    /**
     * Once all entries are validated, the rectify button and the dismissal go and the primary button
     * is marked loading. Until then, all are offered.
     */
    fun buildConsentModal(allEntriesValidated: Boolean) = ModalContent.CustomContentModal(
        upButton = ModalButton.PrimaryModalButton(
            text = appContext.getString(R.string.digest_GatherConsent_InfoViewUpToDate),
            loading = allEntriesValidated
        ),
        downButton = DownButtonVariant.Ghost(
            text = appContext.getString(R.string.digest_GatherConsent_InfoViewRectify),
        ).takeIf { !allEntriesValidated },
        isDismissible = !allEntriesValidated
    )

    /**
     * Returns null when the code or the country is null. If the code contains "FR" in any case
     * (for example "fr"), it gives "town, country" such as "Bordeaux, France", or just the country
     * when the town is null. Any other code gives the country alone.
     */
    private fun formatAddress(countryCode: String?, town: String?, country: String?): String? {
        return when {
            countryCode == null -> null
            country == null -> null
            countryCode.contains(
                other = "FR",
                ignoreCase = true
            ) -> buildString {
                town?.let { append(it).append(", ") }
                append(country)
            }

            else -> country
        }
    }

    private fun MutableMap<TextResource, String>.putIfNotBlank(
        key: TextResource,
        value: String?
    ) {
        // Null, empty and whitespace-only values are dropped, so no label is shown without a
        // value.
        if (!value.isNullOrBlank()) {
            put(key, value)
        }
    }

    private companion object
}
