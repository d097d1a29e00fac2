/*
 * Drives the screen where a user picks a reactivation date for a self-exclusion or a temporary
 * account closure, then confirms it. The exclusion type and reason are read from SavedStateHandle
 * arguments in the shape built by createArguments. The reason's minimum and maximum durations fix
 * the selectable date window, which is computed at construction and pushed into the view state on
 * start. The picked year, month and day are kept in the SavedStateHandle, and
 * reactivationDateCalendar rebuilds them into a midnight date. UI events enter through onAction,
 * which opens the confirmation modal, runs the matching use case, and on success marks logout as
 * pending and navigates back.
 */
package com.jaldavex.account.features.exclusion.ui

import app.analytics8.ExclusionAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.model.Duration
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetLogoutPendingStateUseCase
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import exclusion.model.ExclusionType
import exclusion.model.ExclusionType.ACCOUNT_CLOSURE
import exclusion.model.ExclusionType.SELF_EXCLUSION
import app.extensions.daysFromNow
import app.extensions.formatDate
import extensions.noOp
import kotlinx.coroutines.launch
import resources.StringRes
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import javax.inject.Inject
import kotlin.ranges.IntRange

@HiltViewModel
class AccountExclusionViewModel @Inject constructor(
    @ApplicationContext appContext: Context,
    private val analyticsManager: ExclusionAnalytics,
    private val userManager: SessionManager,
    private val closeAccountTemporarilyUseCase: SetExclusionUseCase,
    private val selfExcludeTemporarilyUseCase: ApplyExclusionUseCase,
    private val setLogoutPendingStateUseCase: SetLogoutPendingStateUseCase,
    private val savedStateHandle: SavedStateHandle
) :
    LifecycleBoundViewModel<TemporaryExclusionViewState, PopularBetsNavigation>(
        appContext,
        TemporaryExclusionViewState(),
        savedStateHandle
    ) {

    /**
     * Hilt entry point on the singleton component that exposes a factory for this view model,
     * given a SavedStateHandle.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExclusionFeatureApi {
        fun createViewModel(savedStateHandle: SavedStateHandle): AccountExclusionViewModel
    }

    /**
     * Epoch milliseconds of the window bounds. They stay 0 until initializeExclusionRange runs in
     * init, and they reach the view state only in onStartHook.
     */
    private var minExclusionTime: Long = 0L
    private var maxExclusionTime: Long = 0L

    /**
     * Both arguments are required. A missing key fails on the non-null assertion, and a value of
     * another type fails on the cast, so the screen must be opened with the map from
     * createArguments.
     */
    private val exclusionType =
        savedStateHandle.get<Any>("exclusionType")!! as ExclusionType
    private val exclusionReason =
        savedStateHandle.get<Any>("exclusionReason")!! as ExclusionReason

    /**
     * Order matters here. initializeExclusionRange seeds the reactivation fields in the
     * SavedStateHandle, and applyReactivationDate reads them afterwards. If the two calls were
     * swapped on a fresh start, the fields would still read as 0, and the date would be built from
     * year 0.
     */
    init {
        updateState { it.withButtonTexts() }
        initializeExclusionRange(exclusionReason.minDuration, exclusionReason.maxDuration)
        applyReactivationDate()
    }

    /**
     * createArguments uses the same two keys that the property initializers above read back.
     */
    companion object ExclusionArgs {
        private const val POSITIVE_CTA = "exclusionRequestModalPositiveCta"
        private const val NEGATIVE_CTA = "exclusionRequestModalNegativeCta"

        fun createArguments(
            exclusionType: ExclusionType,
            exclusionReason: ExclusionReason
        ) = mapOf<String, Any>(
            "exclusionType" to exclusionType,
            "exclusionReason" to exclusionReason
        )
    }

    /**
     * The date window is copied into the state on every start, using the bounds fixed in init.
     */
    override fun onStartHook() {
        super.onStartHook()
        updateState { it.withExclusionRange() }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("MyAccount/Status/Period")
    }

    /**
     * Maps each UI event to one handler. Both ModalDismissed and a negative click end in
     * showModal(), which hides the modal. NegativeCtaClicked also records an analytics event
     * first.
     */
    fun onAction(action: DateSelectionEvent) {
        when (action) {
            is DateSelectionEvent.None -> noOp()
            is DateSelectionEvent.BackCtaClicked -> emitEffect(PopularBetsNavigation.FinishActivity.INSTANCE)
            is DateSelectionEvent.DateValidationButtonClicked -> showConfirmationModal()
            is PositiveCtaClicked -> confirmExclusion()
            is NegativeCtaClicked -> closeDialog(NEGATIVE_CTA)
            is ModalDismissed -> showModal()
            is DateSelectionEvent.DateSet -> saveReactivationDate(
                action.year,
                action.month,
                action.dayOfMonth
            )
        }
    }

    private fun closeDialog(tag: String) {
        analyticsManager.trackExclusionRequestCta(tag)
        showModal()
    }

    /**
     * The date goes through a lenient Calendar before it is stored, so overflowing input is
     * normalised. For example, day 32 of a 31-day month is stored as day 1 of the next month. The
     * stored month is 0-based, as in Calendar.
     */
    private fun saveReactivationDate(year: Int, month: Int, dayOfMonth: Int) {
        reactivationDateCalendar(year, month, dayOfMonth).also { calendar ->
            reactivationYear = calendar.get(Calendar.YEAR)
            reactivationMonth = calendar.get(Calendar.MONTH)
            reactivationDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            updateState { it.withSelectedDate(calendar.time) }
        }
    }

    /**
     * The modal buttons are locked before the request starts. The date is then rebuilt from the
     * SavedStateHandle fields, so it is the last value saved by saveReactivationDate or by init.
     */
    private fun confirmExclusion() {
        analyticsManager.trackExclusionRequestCta(POSITIVE_CTA)
        updateState { it.withPrimaryButtonEnabled() }
        val reactivationDate = reactivationDateCalendar(
            reactivationYear,
            reactivationMonth,
            reactivationDayOfMonth
        ).time
        viewModelScope.launch {
            // Both branches produce a Result, so one onSuccess/onFailure chain handles
            // self-exclusion and closure alike.
            when (exclusionType) {
                SELF_EXCLUSION -> {
                    // The range is inclusive of both duration values. For example, min 7 and max
                    // 30 give 7..30.
                    val duration = IntRange(
                        exclusionReason.minDuration.value,
                        exclusionReason.maxDuration.value
                    )
                    // If the date is out of range, an Err is produced without calling the use
                    // case, and the failure path shows the error dialog.
                    if (reactivationDate.isInRange(duration)) {
                        selfExcludeTemporarilyUseCase.applyExclusion(
                            reason = exclusionReason.code,
                            until = reactivationDate,
                            max = exclusionReason.maxDuration.value
                        )
                    } else Err(IllegalStateException("Duration is not in Range"))
                }

                // Account closure skips the range check and passes the reason code and date
                // straight to the use case.
                ACCOUNT_CLOSURE -> closeAccountTemporarilyUseCase.execute(
                    selectedReason = exclusionReason.code,
                    selectedDate = reactivationDate
                )
            }.onSuccess {
                // On success the modal is hidden, the logout-pending state is stored with the
                // formatted date, and navigation leaves the screen.
                analyticsManager.trackExclusionSuccessShown()
                showModal()
                setLogoutPendingStateUseCase.invoke(
                    exclusionType = exclusionType,
                    reactivationDate = reactivationDate.formatDate()
                )
                emitEffect(PopularBetsNavigation.GoBackToPopularBets.INSTANCE)
            }.onFailure {
                // The error dialog's only button sends ModalDismissed, which hides it again.
                showErrorDialog()
            }
        }
    }

    /**
     * The title, text and both buttons each switch on exclusionType. The modal's click actions are
     * fixed to PositiveCtaClicked and NegativeCtaClicked by withConfirmationModal.
     */
    private fun showConfirmationModal() {
        analyticsManager.trackExclusionRequestShown()
        ModalContent.BasicModal(
            title = when (exclusionType) {
                SELF_EXCLUSION -> getText(
                    StringRes.modal_title_ok_cancel_exclusion
                )

                ACCOUNT_CLOSURE -> getText(
                    StringRes.account_closure_confirm_popin_title
                )
            },

            contentText = when (exclusionType) {
                SELF_EXCLUSION -> {
                    // Keeps the current time of day, only the date is replaced
                    val reactivationDate = Calendar.getInstance().apply {
                        time = Date()
                        set(reactivationYear, reactivationMonth, reactivationDayOfMonth)
                    }.time

                    AnnotatedString(
                        getTextFormatted(
                            StringRes.modal_text_ok_cancel_exclusion,
                            reactivationDate.formatDate()
                        )
                    )
                }

                ACCOUNT_CLOSURE -> AnnotatedString(
                    getText(
                        StringRes.custom_closure_confirm_description
                    )
                )
            },

            upButton = when (exclusionType) {
                SELF_EXCLUSION -> {
                    ModalButton.PrimaryModalButton(
                        text = getText(StringRes.modal_positive_button_ok_cancel_exclusion)
                    )
                }

                ACCOUNT_CLOSURE -> {
                    ModalButton.PrimaryModalButton(
                        text = getText(StringRes.custom_closure_confirm_cta)
                    )
                }
            },

            downButton = when (exclusionType) {
                SELF_EXCLUSION -> {
                    DownButtonVariant.Ghost(
                        text = getText(StringRes.modal_negative_button_ok_cancel_exclusion)
                    )
                }

                ACCOUNT_CLOSURE -> {
                    DownButtonVariant.Ghost(
                        text = getText(StringRes.custom_closure_confirm_cta_negative)
                    )
                }
            }
        ).also { basicModalViewState ->
            updateState { it.withConfirmationModal(basicModalViewState) }
        }
    }

    /**
     * Each bound is midnight today plus the duration, added in the Calendar field held by the
     * duration's unit. For example, a unit of Calendar.DAY_OF_MONTH with value 7 gives midnight
     * seven days from now.
     */
    private fun initializeExclusionRange(minDuration: Duration, maxDuration: Duration) {
        val currentDate = Date()
        val calendar = Calendar.getInstance()

        calendar.time = currentDate
        calendar.set(HOUR_OF_DAY, 0)
        calendar.set(MINUTE, 0)
        calendar.set(SECOND, 0)
        calendar.set(MILLISECOND, 0)
        calendar.add(minDuration.unit, minDuration.value)
        minExclusionTime = calendar.time.time

        // The calendar is reset to the same captured instant, so both bounds share one "now" even
        // if midnight passes between the two calculations.
        calendar.time = currentDate
        calendar.set(HOUR_OF_DAY, 0)
        calendar.set(MINUTE, 0)
        calendar.set(SECOND, 0)
        calendar.set(MILLISECOND, 0)
        calendar.add(maxDuration.unit, maxDuration.value)
        maxExclusionTime = calendar.time.time

        // The picked date starts at the minimum bound unless a value was restored from
        // savedStateHandle.
        if (!savedStateHandle.contains("reactivationDateYear")) {
            calendar.time = Date(minExclusionTime)
            reactivationYear = calendar[Calendar.YEAR]
            reactivationMonth = calendar[Calendar.MONTH]
            reactivationDayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        }
    }

    /**
     * With the default argument this hides the modal and blanks its content. Both actions become
     * None, so stray clicks do nothing.
     */
    private fun showModal(display: Boolean = false) {
        showModal(
            visible = display,
            title = "",
            contentText = "",
            upButtonText = "",
            downButtonText = null,
            positiveAction = DateSelectionEvent.None.INSTANCE,
            negativeAction = DateSelectionEvent.None.INSTANCE,
            dismissible = true
        )
    }

    /**
     * This dialog has a single button, because a null downButtonText yields no down button in
     * withRequestModal.
     */
    private fun showErrorDialog() {
        showModal(
            visible = true,
            title = getText(StringRes.exclusion_error_modal_title),
            contentText = getText(StringRes.exclusion_error_generic_message),
            upButtonText = getText(StringRes.exclusion_error_cta_ok),
            downButtonText = null,
            positiveAction = ModalDismissed,
            negativeAction = DateSelectionEvent.None.INSTANCE,
            dismissible = true
        )
    }

    private fun showModal(
        visible: Boolean,
        title: String,
        contentText: String,
        upButtonText: String,
        downButtonText: String?,
        positiveAction: DateSelectionEvent,
        negativeAction: DateSelectionEvent,
        dismissible: Boolean
    ) {
        updateState {
            it.withRequestModal(
                visible = visible,
                title = title,
                contentText = contentText,
                upButtonText = upButtonText,
                downButtonText = downButtonText,
                dismissible = dismissible,
                positiveAction = positiveAction,
                negativeAction = negativeAction
            )
        }
    }

    /**
     * The confirmation modal is always shown as displayed. Its buttons send the events that
     * onAction routes to confirmExclusion and closeDialog.
     */
    private fun TemporaryExclusionViewState.withConfirmationModal(
        basicModalViewState: ModalContent.BasicModal
    ): TemporaryExclusionViewState {
        val modal = TemporaryExclusionModalViewState(
            isDisplayed = true,
            basicModalViewState = basicModalViewState,
            onPositiveClickAction = PositiveCtaClicked,
            onNegativeClickAction = NegativeCtaClicked
        )
        return copy(modalViewState = modal)
    }

    private fun TemporaryExclusionViewState.withExclusionRange(): TemporaryExclusionViewState {
        return copy(
            minimumDateAvailable = minExclusionTime,
            maximumDateAvailable = maxExclusionTime
        )
    }

    /**
     * This keeps the raw epoch value and its formatted text in step for the picker.
     */
    private fun TemporaryExclusionViewState.withSelectedDate(date: Date): TemporaryExclusionViewState {
        return copy(
            reactivationDate = date.time,
            reactivationDateString = date.formatDate()
        )
    }

    /**
     * The subtitle and explanatory text depend only on exclusionType, so they are set once in
     * init.
     */
    private fun TemporaryExclusionViewState.withButtonTexts(): TemporaryExclusionViewState {
        val installationText = when (exclusionType) {
            SELF_EXCLUSION -> getText(StringRes.label_button_ok_cancel_exclusion)
            ACCOUNT_CLOSURE -> getText(StringRes.account_closure_schedule_cta)
        }

        val closingText = when (exclusionType) {
            SELF_EXCLUSION -> getText(StringRes.exclusion_cta_text)
            ACCOUNT_CLOSURE -> getText(StringRes.account_closure_time_cta)
        }

        return copy(
            subtitle = installationText,
            explanatoryText = closingText
        )
    }

    /**
     * A null downButtonText drops the down button. contentText is wrapped as a plain
     * AnnotatedString with no styling.
     */
    private fun TemporaryExclusionViewState.withRequestModal(
        visible: Boolean,
        title: String,
        contentText: String,
        upButtonText: String,
        downButtonText: String?,
        dismissible: Boolean,
        negativeAction: DateSelectionEvent,
        positiveAction: DateSelectionEvent
    ): TemporaryExclusionViewState {
        val temporaryExclusionModal = TemporaryExclusionModalViewState(
            isDisplayed = visible,
            onPositiveClickAction = positiveAction,
            onNegativeClickAction = negativeAction,
            basicModalViewState = ModalContent.BasicModal(
                title = title,
                contentText = AnnotatedString(contentText),
                upButton = ModalButton.PrimaryModalButton(
                    text = upButtonText,
                ),
                downButton = downButtonText?.let {
                    DownButtonVariant.Ghost(
                        text = it
                    )
                },
                isDismissible = dismissible
            )
        )
        return copy(
            modalViewState = temporaryExclusionModal
        )
    }

    /**
     * This locks the current modal while the request runs: the up button is disabled and shows
     * loading, the down button is disabled, and dismissal is turned off. The up button must be a
     * PrimaryModalButton and the down button a Ghost, otherwise the casts throw. Every modal built
     * in this class meets that.
     */
    private fun TemporaryExclusionViewState.withPrimaryButtonEnabled(): TemporaryExclusionViewState {
        val configuration = modalViewState.basicModalViewState.upButton as ModalButton.PrimaryModalButton
        return copy(
            modalViewState = modalViewState.copy(
                basicModalViewState = modalViewState.basicModalViewState.copy(
                    upButton = configuration.copy(enabled = false, loading = true),
                    downButton = modalViewState.basicModalViewState.downButton?.let {
                        (it as DownButtonVariant.Ghost).copy(
                            enabled = false
                        )
                    },
                    isDismissible = false
                ),
                isDisplayed = true
            )
        )
    }

    /**
     * The reactivation year, month and day are stored in the SavedStateHandle rather than in
     * fields, so they survive state restoration. Each one reads 0 when its key is absent.
     */
    private var reactivationYear: Int
        get() = savedStateHandle["reactivationDateYear"] ?: 0
        set(index) {
            savedStateHandle["reactivationDateYear"] = index
        }

    private var reactivationMonth: Int
        get() = savedStateHandle["reactivationDateMonth"] ?: 0
        set(index) {
            savedStateHandle["reactivationDateMonth"] = index
        }

    private var reactivationDayOfMonth: Int
        get() = savedStateHandle["reactivationDateDayOfMonth"] ?: 0
        set(index) {
            savedStateHandle["reactivationDateDayOfMonth"] = index
        }

    /**
     * This differs from withSelectedDate only by setting displayData to true. It is used once, at
     * init.
     */
    private fun TemporaryExclusionViewState.withReactivationDate(date: Date) = copy(
        reactivationDate = date.time,
        reactivationDateString = date.formatDate(),
        displayData = true
    )

    private fun applyReactivationDate() {
        val date =
            reactivationDateCalendar(reactivationYear, reactivationMonth, reactivationDayOfMonth)
                .time
        updateState { it.withReactivationDate(date) }
    }

    /**
     * Month is 0-based and the time is cleared to midnight. The Calendar is lenient, so
     * out-of-range day or month values roll over into the next unit.
     */
    private fun reactivationDateCalendar(
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) = Calendar.getInstance().apply {
        set(year, month, dayOfMonth)
        set(HOUR_OF_DAY, 0)
        set(MINUTE, 0)
        set(SECOND, 0)
        set(MILLISECOND, 0)
    }

    /**
     * The count returned by the daysFromNow extension, plus one, must fall inside the inclusive
     * range. For example, with range 7..30, a count of 6 becomes 7 and passes.
     */
    private fun Date.isInRange(range: IntRange) = daysFromNow().plus(1) in range
}
