/*
 * Builds a message dialog whose OK button has no click handler of its own, so OK and back both end
 * in onDismiss, the one place the listener is told.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jaldavex.androidsportmodule.R

/**
 * Tells the user that the account is reactivated; its listener (the screen) hears when it is
 * dismissed.
 */
class AccountReactivationDialogFragment : DialogFragment() {

    /**
     * Not kept across recreation: a dialog rebuilt by the system has no listener until setListener
     * is called again.
     */
    private var listener: AccountReactivationDialogListener? = null

    fun setListener(listener: AccountReactivationDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.accountreactivation_success)
            .setPositiveButton(R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismisDialog(this)
    }

    companion object {
        fun newInstance() = AccountReactivationDialogFragment()
    }
}
