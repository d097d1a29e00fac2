// Stand-in for the Batch push SDK (com.batch.android, not served by any registry), written from the
// app's calls. A plain stand-in of a push service: it keeps what the app sets (config, notification
// icon and colour, user identifier, last opening intent) and receives no pushes.
package com.batch.android

import android.app.Activity
import android.content.Intent
import java.util.UUID

object Batch {
    var config: Config? = null
        private set
    var lastIntent: Intent? = null
        private set

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent?) {
        lastIntent = intent
    }

    object Push {
        var smallIconResourceId: Int = 0
            private set
        var notificationsColor: Int = 0
            private set

        @JvmStatic
        fun setSmallIconResourceId(resourceId: Int) {
            smallIconResourceId = resourceId
        }

        @JvmStatic
        fun setNotificationsColor(color: Int) {
            notificationsColor = color
        }
    }

    object User {
        var identifier: String? = null
            private set

        // One installation id per process, made when first asked for.
        private val installationId: String by lazy { UUID.randomUUID().toString() }

        @JvmStatic
        fun getInstallationID(): String? = installationId

        @JvmStatic
        fun editor(): Editor = Editor()

        /** Changes apply on save(), as in the SDK. */
        class Editor internal constructor() {
            private var pendingIdentifier: String? = null

            fun setIdentifier(identifier: String?): Editor {
                pendingIdentifier = identifier
                return this
            }

            fun save() {
                User.identifier = pendingIdentifier
            }
        }
    }
}
