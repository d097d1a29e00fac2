/*
 * Outcomes of an update check: InApp pairs an UpdateType with a URL, both OutApp variants carry
 * only a URL, and None and NotAvailable carry no data.
 */
package app.update2

sealed interface UpdateResult {

    data object None : UpdateResult

    data object NotAvailable : UpdateResult

    data class NotSupportedVersion(
        val updateType: UpdateType
    ) : UpdateResult

    data class InApp(
        val updateType: UpdateType,
        val updateUrl: String
    ) : UpdateResult

    data class OutAppMandatory(
        val updateUrl: String
    ) : UpdateResult

    data class OutAppOptional(
        val updateUrl: String
    ) : UpdateResult
}
