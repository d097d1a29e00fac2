package com.jaldavex.androidsportmodule.features.deposit

/** A screen that closes the deposit flow once a deposit confirmation is dismissed. */
interface DepositFinishListener {
    fun onDepositFinished()
}
