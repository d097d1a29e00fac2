/*
 * Wires eleven onboarding lifecycle objects into a StateMachine through the registry DSL. start()
 * builds the machine under the name "AppStateMachine" with AppBackgrounded as its first argument,
 * and runs configureGraph inside the build block. configureGraph registers each event with one
 * lifecycle and a block. Each block hands its EventRecorder to a configure helper, which records
 * pairs as addEvent(state).updateState(event). The event given to updateState is itself the key of
 * another registration, so together the helpers form the transition graph.
 */
package app.onboarding

import app.state.dsl.EventRecorder
import app.state.dsl.StateRegistry
import app.statemachine.StateMachine
import reg.jaldavex.sport.application.onboarding.state.AppLifecycleOnboardingState
import reg.jaldavex.sport.application.onboarding.state.AutomaticWithdrawalOnboardingState
import reg.jaldavex.sport.application.onboarding.state.ShowAutomaticWithdrawalOnboardingState
import reg.jaldavex.sport.application.onboarding.state.EvreTixOnboardingState
import reg.jaldavex.sport.application.onboarding.state.CheckEvreTixOnboardingState
import reg.jaldavex.sport.application.onboarding.state.EventLockOnboardingState
import reg.jaldavex.sport.application.onboarding.state.InitialWinningsOnboardingState
import reg.jaldavex.sport.application.onboarding.state.LoginOnboardingState
import reg.jaldavex.sport.application.onboarding.state.OnboardingMissionState
import reg.jaldavex.sport.application.onboarding.state.UserStatusOnboardingState
import reg.jaldavex.sport.application.onboarding.state.WinningsValidationOnboardingState

/**
 * Holds nothing but the lifecycle references and the machine, and does no work until start() is
 * called.
 */
class OnboardingStateMachine(
    backgroundStateLifecycle: AppLifecycleOnboardingState,
    foregroundStateLifecycle: LoginOnboardingState,
    checkWinningsStateLifecycle: InitialWinningsOnboardingState,
    showWinningsStateLifecycle: WinningsValidationOnboardingState,
    checkAutomaticWithdrawalStateLifecycle: AutomaticWithdrawalOnboardingState,
    showAutomaticWithdrawalStateLifecycle: ShowAutomaticWithdrawalOnboardingState,
    missionStateLifecycle: EventLockOnboardingState,
    onboardingStartedStateLifecycle: OnboardingMissionState,
    onboardingEndedStateLifecycle: UserStatusOnboardingState,
    checkEvreTixStateLifecycle: CheckEvreTixOnboardingState,
    showEvreTixStateLifecycle: EvreTixOnboardingState
) {
    /**
     * Stays uninitialized until start() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var machine: StateMachine

    /**
     * Field names do not follow the lifecycle types: foregroundLifecycle holds a
     * LoginOnboardingState and missionLifecycle an EventLockOnboardingState, so go by type when
     * rewiring.
     */
    private val backgroundLifecycle = backgroundStateLifecycle
    private val foregroundLifecycle = foregroundStateLifecycle
    private val checkWinningsLifecycle = checkWinningsStateLifecycle
    private val showWinningsLifecycle = showWinningsStateLifecycle
    private val checkWithdrawalLifecycle = checkAutomaticWithdrawalStateLifecycle
    private val showWithdrawalLifecycle = showAutomaticWithdrawalStateLifecycle
    private val missionLifecycle = missionStateLifecycle
    private val onboardingStartedLifecycle = onboardingStartedStateLifecycle
    private val onboardingEndedLifecycle = onboardingEndedStateLifecycle
    private val checkEvreTixLifecycle = checkEvreTixStateLifecycle
    private val showEvreTixLifecycle = showEvreTixStateLifecycle

    /**
     * Each of the eleven events keys exactly one registration and is paired with one lifecycle.
     * The block records that registration's transitions as addEvent(event).updateState(target). Keys and
     * lifecycles are not paired by name; for example, WithdrawalChecked goes with
     * foregroundLifecycle.
     */
    private fun configureGraph(registry: StateRegistry) {
        // The block's receiver is passed on as an EventRecorder, so each helper records into the
        // registration being built.
        registry.register(OnboardingEvent.AppBackgrounded, backgroundLifecycle) {
            configureBackground(this)
        }

        registry.register(OnboardingEvent.WithdrawalChecked, foregroundLifecycle) {
            configureForeground(this)
        }

        registry.register(OnboardingEvent.OnboardingStarted, onboardingStartedLifecycle) {
            configureOnboardingStarted(this)
        }

        registry.register(OnboardingEvent.WinningsShown, checkWinningsLifecycle) {
            configureCheckWinnings(this)
        }

        registry.register(OnboardingEvent.EvreTixDismissed, showWinningsLifecycle) {
            configureShowWinnings(this)
        }

        registry.register(OnboardingEvent.WinningsChecked, checkEvreTixLifecycle) {
            configureCheckEvreTix(this)
        }

        registry.register(OnboardingEvent.EvreTixShown, showEvreTixLifecycle) {
            configureShowEvreTix(this)
        }

        // Keyed by AppForegrounded, yet its helper records the withdrawal-check transitions.
        registry.register(OnboardingEvent.AppForegrounded, checkWithdrawalLifecycle) {
            configureCheckWithdrawal(this)
        }

        registry.register(OnboardingEvent.EvreTixChecked, showWithdrawalLifecycle) {
            configureShowWithdrawal(this)
        }

        // WithdrawalShown is reached from configureShowWithdrawal (IdleState) and from
        // configureCheckWithdrawal (ShowingWithdrawalState).
        registry.register(OnboardingEvent.WithdrawalShown, missionLifecycle) {
            configureMission(this)
        }

        registry.register(OnboardingEvent.MissionFinished, onboardingEndedLifecycle) {
            configureOnboardingEnded(this)
        }
    }

    private fun configureBackground(recorder: EventRecorder) {
        // Trace: CheckingWinningsState leads to WithdrawalChecked, and that registration records
        // SetupState leading back to AppBackgrounded, which is this registration.
        recorder.addEvent(OnboardingState.CheckingWinningsState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureForeground(recorder: EventRecorder) {
        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        // OnboardingEndedState points to the OnboardingStarted registration, which holds
        // ReadyState, SetupState and MissionState.
        recorder.addEvent(OnboardingState.OnboardingEndedState)
            .updateState(OnboardingEvent.OnboardingStarted)
    }

    /**
     * Holds only the two shared pairs: every SetupState entry targets AppBackgrounded and every
     * MissionState entry targets WithdrawalChecked, so changing one target means changing it in
     * each helper.
     */
    private fun configureOnboardingEnded(recorder: EventRecorder) {
        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureOnboardingStarted(recorder: EventRecorder) {
        // ReadyState leads to WinningsShown, the registration built by configureCheckWinnings.
        recorder.addEvent(OnboardingState.ReadyState)
            .updateState(OnboardingEvent.WinningsShown)

        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    /**
     * Four pairs, two of which lead onward: ShowingEvreTixState to the EvreTixDismissed
     * registration and CheckingEvreTixState to the WinningsChecked one.
     */
    private fun configureCheckWinnings(recorder: EventRecorder) {
        recorder.addEvent(OnboardingState.ShowingEvreTixState)
            .updateState(OnboardingEvent.EvreTixDismissed)

        recorder.addEvent(OnboardingState.CheckingEvreTixState)
            .updateState(OnboardingEvent.WinningsChecked)

        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureShowWinnings(recorder: EventRecorder) {
        // FinishedState leads to WinningsChecked, whose registration is built by
        // configureCheckEvreTix.
        recorder.addEvent(OnboardingState.FinishedState)
            .updateState(OnboardingEvent.WinningsChecked)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureCheckEvreTix(recorder: EventRecorder) {
        // CheckingWithdrawalState leads to EvreTixShown (configureShowEvreTix), and
        // OnboardingStartedState leads to AppForegrounded (configureCheckWithdrawal).
        recorder.addEvent(OnboardingState.CheckingWithdrawalState)
            .updateState(OnboardingEvent.EvreTixShown)

        recorder.addEvent(OnboardingState.OnboardingStartedState)
            .updateState(OnboardingEvent.AppForegrounded)

        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureShowEvreTix(recorder: EventRecorder) {
        // ForegroundState leads to the AppForegrounded registration, which is built by
        // configureCheckWithdrawal.
        recorder.addEvent(OnboardingState.ForegroundState)
            .updateState(OnboardingEvent.AppForegrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureCheckWithdrawal(recorder: EventRecorder) {
        // ShowingWinningsState leads to EvreTixChecked (configureShowWithdrawal), and
        // ShowingWithdrawalState leads to WithdrawalShown (configureMission).
        recorder.addEvent(OnboardingState.ShowingWinningsState)
            .updateState(OnboardingEvent.EvreTixChecked)

        recorder.addEvent(OnboardingState.ShowingWithdrawalState)
            .updateState(OnboardingEvent.WithdrawalShown)

        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)

        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureShowWithdrawal(recorder: EventRecorder) {
        // IdleState leads to WithdrawalShown, the registration built by configureMission.
        recorder.addEvent(OnboardingState.IdleState)
            .updateState(OnboardingEvent.WithdrawalShown)
        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    private fun configureMission(recorder: EventRecorder) {
        // MissionRunningState leads to MissionFinished, whose registration is built by
        // configureOnboardingEnded.
        recorder.addEvent(OnboardingState.MissionRunningState)
            .updateState(OnboardingEvent.MissionFinished)
        recorder.addEvent(OnboardingState.SetupState)
            .updateState(OnboardingEvent.AppBackgrounded)
        recorder.addEvent(OnboardingState.MissionState)
            .updateState(OnboardingEvent.WithdrawalChecked)
    }

    /**
     * Each call builds a new machine and replaces the reference; configureGraph runs in the build
     * block with the StateRegistry receiver.
     */
    fun start() {
        machine =
            StateMachine.build(OnboardingEvent.AppBackgrounded, "AppStateMachine") {
                configureGraph(this)
            }
    }

    companion object
}
