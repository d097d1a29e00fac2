/*
 * Supplies a fixed list of three EventTransforms for password-related event names. Each one maps
 * its event through toRoxEvent. The list is built once per instance and returned unchanged by
 * eventTransforms().
 */
package flags

import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.toRoxEvent

class DefaultFlags : EventMappingSource {

    private val flags = listOf(
        createFlag("forgot_password_link_displayed"),
        createFlag("forgot_password_link_cta"),
        createFlag("password_changed_displayed")
    )

    private fun createFlag(name: String) = EventTransform(name) {
        it.toRoxEvent()
    }

    override fun eventTransforms(): List<EventTransform> = flags
}
