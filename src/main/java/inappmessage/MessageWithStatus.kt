/*
 * Pairs an InAppMessage with a ChallengeStatus that may be null.
 */
package inappmessage

import app.challenges.ChallengeStatus
import com.jaldavex.inappmessage.model.InAppMessage

data class MessageWithStatus(
    val message: InAppMessage,
    val status: ChallengeStatus?,
)
