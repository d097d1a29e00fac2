/*
 * Classifies statuses: FINISHED, EXPIRED and LOST are terminal; OPTED_OUT, STARTED, READY_TO_CLAIM
 * and PROCESSING are in progress; DECLINED and ERROR are neither.
 */
package app.challenges

fun ChallengeStatus.isTerminal(): Boolean =
    this in listOf(
        ChallengeStatus.FINISHED,
        ChallengeStatus.EXPIRED,
        ChallengeStatus.LOST
    )

fun ChallengeStatus.isInProgress(): Boolean =
    this in listOf(
        ChallengeStatus.OPTED_OUT,
        ChallengeStatus.STARTED,
        ChallengeStatus.READY_TO_CLAIM,
        ChallengeStatus.PROCESSING
    )
