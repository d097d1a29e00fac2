package com.jaldavex.androidsportmodule.domain.mission.claim

import app.base.core.analytics.AnalyticsTracker
import app.base.core.manager.MissionManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.Reward
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class MissionClaimViewModel @Inject constructor(
    private val missionManager: MissionManager,
    private val analyticsManager: AnalyticsTracker
) {

    companion object {
        private const val CLAIM_MAXIMUM_LOADING_DELAY = 800L
    }

    fun claimMission(mission: Mission, loadingListener: LoadingListener): Single<List<Reward>> {
        // Emits an empty list after the delay; loading is shown only if the claim has not answered yet
        val timeoutObservable = Single.timer(CLAIM_MAXIMUM_LOADING_DELAY, TimeUnit.MILLISECONDS)
            .map { emptyList<Reward>() }
        val claimObservable = missionManager.claimMission(mission)
        // This flag is local to the call and is only touched on the main thread after observeOn. A
        // timer emission arriving after the rewards therefore does not start loading.
        var isLoaded = false
        // Both sources emit, and only non-empty lists pass the filter. An empty claim result makes
        // firstOrError fail. stopLoading runs on both success and error.
        return Single.merge(claimObservable, timeoutObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { rewards ->
                if (rewards.isEmpty() && !isLoaded) {
                    loadingListener.startLoading()
                } else if (rewards.isNotEmpty()) {
                    isLoaded = true
                }
            }
            .filter { it.isNotEmpty() }
            .firstOrError()
            .doOnEvent { _, _ ->
                loadingListener.stopLoading()
            }
            .doOnSuccess {
                analyticsManager.trackMissionClaim(mission, false)
            }
    }

    interface LoadingListener {
        fun startLoading()
        fun stopLoading()
    }
}
