package com.jaldavex.androidsportmodule.core.error

import com.jaldavex.androidusermodule.domain.error.AppUpdate
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the last app-wide error (replayed to each resumed screen until reset) and the app update notices.
 * Connectivity changes arrive from ConnectivityChangeReceiver.
 */
@Singleton
class AppErrorManager @Inject constructor() {

    private val errors = BehaviorSubject.createDefault(AppError(AppErrorType.CLEAR))
    private val appUpdates = PublishSubject.create<AppUpdate>()

    /** The optional update dialog is shown once per process. */
    var isUpdateDialogShown: Boolean = false

    fun getErrors(): Observable<AppError> = errors

    fun getAppUpdates(): Observable<AppUpdate> = appUpdates

    fun onError(type: AppErrorType) = errors.onNext(AppError(type))

    fun onAppUpdate(appUpdate: AppUpdate) = appUpdates.onNext(appUpdate)

    /** The error was shown: later screens are not told again. */
    fun resetError() = errors.onNext(AppError(AppErrorType.CLEAR))

    fun onConnected() = onError(AppErrorType.CONNECTED)

    fun onDisconnected() = onError(AppErrorType.CONNECTIVITY_KO)

    companion object {
        /** The register banner's image url, when the server sent one. */
        @JvmStatic
        var registerBannerUrl: String? = null
    }
}
