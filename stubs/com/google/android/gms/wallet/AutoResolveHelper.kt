// Stand-in for Google Pay (see Wallet.kt): hands a payment task's outcome to the activity's onActivityResult
// under the given request code (RESULT_OK with the payment data, RESULT_CANCELED, or RESULT_ERROR).
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = when {
                done.isCanceled -> Activity.RESULT_CANCELED
                done.isSuccessful -> {
                    done.result.putIntoIntent(data)
                    Activity.RESULT_OK
                }
                else -> RESULT_ERROR
            }
            activity.createPendingResult(requestCode, data, 0).send(activity, resultCode, null)
        }
    }
}
