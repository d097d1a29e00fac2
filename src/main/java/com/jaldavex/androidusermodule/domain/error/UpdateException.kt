/*
 * A Throwable carrying update dialog text; it picks button labels by position and builds the
 * message by substituting the app name for a placeholder.
 */
package com.jaldavex.androidusermodule.domain.error

open class UpdateException(
    private val appUpdateInfo: AppUpdateInfo,
    val updateUrl: String
) : Throwable("You must Update your app") {
    /**
     * buttons needs at least two entries: index 1 is cancel and index 0 is update.
     */
    fun getCancelButton(): String = appUpdateInfo.buttons[1]
    fun getUpdateButton(): String = appUpdateInfo.buttons[0]
    fun getUpdateMessage(appName: String): String {
        return appUpdateInfo.textUpdate.replace(APPLICATION_PLACEHOLDER, appName)
    }

    companion object {
        private const val APPLICATION_PLACEHOLDER = "%application%"
    }
}
