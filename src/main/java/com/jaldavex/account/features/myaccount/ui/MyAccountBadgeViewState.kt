/*
 * Badge on a menu row: MenuItem draws it only when visible is true, using text as its label.
 */
package com.jaldavex.account.features.myaccount.ui

data class MyAccountBadgeViewState(
    val visible: Boolean = false,
    val text: String = "",
)
