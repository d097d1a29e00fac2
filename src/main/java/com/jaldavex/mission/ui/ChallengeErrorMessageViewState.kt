/*
 * Holds the title, body and call-to-action text for a challenge error.
 */
package com.jaldavex.mission.ui

import betting2.TextResource

data class ChallengeErrorMessageViewState(
    val title: TextResource,
    val content: TextResource,
    val cta: TextResource
)
