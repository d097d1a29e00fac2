/*
 * Derives the contact field id and value that identify a user to the push and tracking service;
 * the value combines the configured brand with the user id.
 */
package com.jaldavex.androidusermodule.core.helper

import app.shared.config.environment.AppConfiguration
import app.shared.config.environment.Environment

import javax.inject.Inject

class EmarsysTrackerHelper @Inject constructor(
    private val configuration: AppConfiguration,
) {

    /**
     * Non-production builds give "<capitalized STAGE2 value>_<brand>#<userId>". Production builds
     * drop the prefix, for example "<brand>#42".
     */
    fun contactFieldValue(userId: String, isProductionBuild: Boolean): String {
        val brandString = configuration.brandId()
        // The prefix text comes from Environment.STAGE2 alone; isProductionBuild only decides
        // whether it is added.
        val environmentString =
            if (isProductionBuild) "" else "${Environment.STAGE2.value().capitalize()}_"
        return "$environmentString$brandString#$userId"
    }

    /**
     * A fixed id, the same for every configuration and every call.
     */
    fun contactFieldId(): Int = JALDAVEX_CONTACT_FIELD_ID

    companion object {
        const val JALDAVEX_CONTACT_FIELD_ID = 4835
    }
}
