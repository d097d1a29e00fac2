// Stand-in for the consent SDK that the app carries under the short package bo0 (a vendor SDK no registry
// serves), written from the app's calls: told when the stored consents change or are out of date.
package bo0

interface ConsentListener {
    fun consentUpdated(consents: Map<String, String>?)

    fun consentOutdated()
}
