package com.jaldavex.feature.activitydashboard.ui

import reg.jaldavex.sport.R

/** Texts of the activity dashboard's error and empty states. */
object ResourceStrings {
    val errorTitle = R.string.errorTitle
    val errorMessage = R.string.errorMessage
    val errorAction = R.string.errorAction
    val noDataTitle = R.string.noDataTitle
    val noDataMessage = R.string.noDataMessage
}
