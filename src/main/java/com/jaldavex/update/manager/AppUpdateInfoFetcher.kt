/*
 * Turns the Play Core app-update-info Task into a suspend call. awaitAppUpdateInfo requests the
 * Task and attaches two listeners that share one continuation. The success path goes through an
 * adapter that wraps a plain Kotlin function as an OnSuccessListener, and it resumes the coroutine
 * with the info. The failure listener resumes the coroutine with the exception. Whichever listener
 * fires first settles the call.
 */
package com.jaldavex.update.manager

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppUpdateInfoFetcher(
    private val appUpdateManager: AppUpdateManager
) {
    suspend fun awaitAppUpdateInfo(): AppUpdateInfo = suspendCancellableCoroutine { continuation ->
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener(SuccessListenerAdapter(ResumeWithInfoListener(continuation)))
        task.addOnFailureListener(ResumeOnFailureListener(continuation))
    }

    private class ResumeWithInfoListener(
        private val continuation: CancellableContinuation<AppUpdateInfo>
    ) : (AppUpdateInfo) -> Unit {
        override fun invoke(info: AppUpdateInfo) {
            continuation.resume(info)
        }
    }

    private class ResumeOnFailureListener(
        private val continuation: CancellableContinuation<AppUpdateInfo>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            // The exception is rethrown from awaitAppUpdateInfo at its suspension point.
            continuation.resumeWithException(exception)
        }
    }

    private class SuccessListenerAdapter(
        private val function: (AppUpdateInfo) -> Unit
    ) : OnSuccessListener<AppUpdateInfo> {
        override fun onSuccess(result: AppUpdateInfo) {
            function(result)
        }
    }
}
