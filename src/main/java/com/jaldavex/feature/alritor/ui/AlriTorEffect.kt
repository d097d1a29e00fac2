package com.jaldavex.feature.alritor.ui

import basicdialog.TransientBasicMessage

/**
 * One-off effects of the bet banner: a dialog to show, or one of the three tax animations to play.
 */
sealed interface AlriTorEffect {
    data class Dialog(val message: TransientBasicMessage) : AlriTorEffect

    data object NoTaxAnimation : AlriTorEffect

    data object SuperSubAnimation : AlriTorEffect

    data object MultiPlusAnimation : AlriTorEffect
}
