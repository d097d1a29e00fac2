package com.jaldavex.inappmessage.ui.generic

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.toolbar.LogoRightButton
import com.jakewharton.rxrelay2.BehaviorRelay
import genericfullscreen.GenericFullscreenViewState
import io.reactivex.Completable
import io.reactivex.Observable
import app.regulation7.RegulationFlag
import app.mission.MissionStrings
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import viewmodel.BaseEntryPoint

/**
 * View model of the generic fullscreen in-app message, backed by a [GenericFullscreenTemplate].
 * An accept click claims the linked mission (if any) and then closes the message.
 */
class GenericFullscreenViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    private val inAppMessageRegulationBehavior: RegulationFlag,
) : InAppMessageViewModel(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    GenericFullscreenViewState()
) {

    interface GenericFullscreenViewModelFactory : BaseEntryPoint<GenericFullscreenViewModel>

    companion object {
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Fails with this message for any other template type, so the
            // GenericFullscreenTemplate casts below hold for messages stored through this helper.
            check(inAppMessage.template is GenericFullscreenTemplate) {
                "GenericFullscreenViewModel requires a GenericFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    /**
     * Pair of (actionCtaLink, name), read once at construction and returned as deeplinkAndSource.
     */
    private val templateIdAndName = (inAppMessage.template as GenericFullscreenTemplate).let { it.actionCtaLink to it.name }

    override val deeplinkAndSource: Pair<String?, String?>
        get() = templateIdAndName

    /** Emits once per accept click; combined with the missions to claim the linked one. */
    private val dismissRequests: BehaviorRelay<Unit> = BehaviorRelay.create()

    // Last value passed to [setLoading].
    private var toolbarVisible: Boolean = false

    init {
        val template = inAppMessage.template as GenericFullscreenTemplate
        updateState {
            // The amount is uppercased. hasSubline is false when sublineAction is null or blank,
            // and a null subline becomes an empty string.
            GenericFullscreenViewState(
                amount = template.amount.uppercase(),
                jackpot = template.action,
                subline = template.sublineAction.orEmpty(),
                hasSubline = !template.sublineAction.isNullOrBlank(),
                showTestBadge = inAppMessageRegulationBehavior.enabled,
                imageUrl = template.imageUrl,
                trackingId = inAppMessage.trackingId,
                hasCtaOptOut = template.hasCtaOptOut,
            )
        }

        // Claims the linked mission (if any) on each accept request, then closes the message.
        val disposable = Observable.combineLatest(missionManager.missionsFlow, dismissRequests) { missions: List<Mission>, _: Unit -> missions }
            .switchMapCompletable { missions ->
                findLinkedMission(missions)?.let { mission ->
                    missionManager.claimMission(mission).doAfterTerminate { emitEffect(InAppMessageEffect.Close) }
                } ?: Completable.fromAction { emitEffect(InAppMessageEffect.Close) }
            }
            .subscribe()
        // Ties the accept subscription's lifetime to the view model's disposables.
        addDisposable(disposable)
    }

    /**
     * Recomputed on each read. A text button shows only when the template offers the CTA opt-out.
     */
    val toolbarState: LogoRightButton
        get() = if ((inAppMessage.template as GenericFullscreenTemplate).hasCtaOptOut) {
            LogoRightButton.Text(appContext.getString(MissionStrings.toolbarButtonLabel))
        } else {
            LogoRightButton.None
        }

    /**
     * The field and the state's toolbarVisible both mirror the loading flag.
     */
    override fun setLoading(loading: Boolean) {
        toolbarVisible = loading
        updateState { it.copy(toolbarVisible = loading) }
    }

    fun handleAction(action: GenericInAppMessageAction) = when (action) {
        GenericInAppMessageAction.CloseClick -> closeMessage()
        // Accept does not close directly. It goes through dismissRequests so the linked mission is
        // claimed before Close is emitted.
        GenericInAppMessageAction.AcceptClick -> requestClose()
        // A finished timer closes without claiming a mission or dismissing the message.
        GenericInAppMessageAction.TimerFinished -> emitEffect(InAppMessageEffect.Close)
        // Later and opt-out lead to the same dismissal.
        GenericInAppMessageAction.LaterClick,
        GenericInAppMessageAction.OptOutClick -> dismissMessage()
    }

    private fun requestClose() = dismissRequests.accept(Unit)
}
