package explanation

import android.app.AlertDialog
import android.view.View
import reg.jaldavex.sport.R

/** Explains the virtual casino balance the main header shows, in a plain dialog over [view]. */
fun showVirtualMoneyCasinoExplanation(view: View) {
    AlertDialog.Builder(view.context)
        .setTitle(R.string.casino)
        .setMessage(R.string.CASINO_BONUS)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
