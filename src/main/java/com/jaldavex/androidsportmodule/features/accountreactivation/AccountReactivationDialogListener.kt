package com.jaldavex.androidsportmodule.features.accountreactivation

/** Told when the "account reactivated" dialog goes away. */
interface AccountReactivationDialogListener {
    fun onDismisDialog(dialog: AccountReactivationDialogFragment)
}
