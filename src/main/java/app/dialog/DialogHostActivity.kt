package app.dialog

import base.BaseBottomSheetDialogFragment

abstract class DialogHostActivity : BaseBottomSheetDialogFragment() {

    // Created on first use and registered as an observer of this lifecycle.
    val transactionQueue by lazy {
        // Without this registration, queued actions would never run on resume or be cleared on
        // destroy.
        DialogTransactionQueue(this.lifecycle).also { this.lifecycle.addObserver(it) }
    }
}
