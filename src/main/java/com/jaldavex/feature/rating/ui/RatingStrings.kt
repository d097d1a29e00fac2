package com.jaldavex.feature.rating.ui

import reg.jaldavex.sport.R

/**
 * Texts of the two rating dialogs: the store prompt and the in-app rating with its comment.
 */
object RatingStrings {
    val storeRatingTitle = R.string.storeRatingTitle
    val storeRatingRateApp = R.string.storeRatingRateApp
    val storeRatingRemindLater = R.string.storeRatingRemindLater
    val title = R.string.title
    val rate = R.string.rate
    val later = R.string.later
    val commentHint = R.string.commentHint
}
