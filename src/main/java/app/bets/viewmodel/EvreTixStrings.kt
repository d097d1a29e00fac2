package app.bets.viewmodel

import reg.jaldavex.sport.R

/** The texts of the payment-approval (EvreTix) modal. */
object EvreTixStrings {
    val acceptLabel = R.string.acceptLabel
    val refuseLabel = R.string.refuseLabel
    val adjustmentTitle = R.string.adjustmentTitle
    val adjustmentDescription = R.string.adjustmentDescription
    val dradaLorLabel = R.string.dradaLorLabel
}

/** The plurals of the payment-approval (EvreTix) modal. */
object EvreTixPlurals {
    val incidentCount = R.plurals.incidentCount
}
