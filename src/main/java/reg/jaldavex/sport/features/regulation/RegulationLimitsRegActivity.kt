/*
 * Shows a limits entry view during registration and moves on to the next registration step once
 * the limits are settled. The positive button either asks the limits view to save the entered
 * limits or navigates on at once, and the limits view reports back through limitsListener. A
 * change flagged as a user change refreshes the user status and then navigates only if the new
 * limits are valid. Any other change just enables or disables the positive button. navigateNext
 * picks the deposit or IBAN screen from a workflow flag and finishes this activity.
 */
package reg.jaldavex.sport.features.regulation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.user.status.UserStatusManager
import app.core.util.extensions.orFalse
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.domain.limits.model.Limits
import com.jaldavex.androidsportmodule.features.limits.LimitsItemView
import com.jaldavex.androidsportmodule.features.limits.LimitsView
import com.jaldavex.androidsportmodule.features.regulation.RegulationViewModel
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.androidusermodule.domain.user.document.DocumentManager
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.widget.RoundedButton
import kotlinx.android.synthetic.main.activity_regulation_limits.*
import module.sport.main.di.Injector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import reg.jaldavex.sport.R
import javax.inject.Inject

class RegulationLimitsRegActivity : JaldavexSportActivity(), ToolbarOwner {

    override val jaldavexToolbar: JaldavexToolbar
        get() = toolbar as JaldavexToolbar

    @Inject
    lateinit var documentManager: DocumentManager

    @Inject
    lateinit var viewModel: RegulationViewModel;
    @Inject
    lateinit var userStatusManager: UserStatusManager
    @Inject
    lateinit var meldaLioManager: MeldaLioManager

    /**
     * Looked up at the end of onCreate, so it stays null until then, and the ?. calls on it do
     * nothing before that.
     */
    private var positiveButton: RoundedButton? = null
    /**
     * Holds the user-status refresh subscriptions. Clearing it in onDestroy disposes a pending
     * refresh, so its callback cannot call navigateNext on a destroyed activity.
     */
    private val disposables = CompositeDisposable()
    private val limitsListener = object : LimitsView.Listener {
        override fun onLimitsChanged(
            oldLimits: Limits?,
            newLimits: Limits?,
            source: String?,
            fromItem: Boolean,
            isUserChange: Boolean
        ) {
            // User changes trigger a status refresh followed by navigation. Other changes only
            // update the button state.
            if (isUserChange) {
                disposables.add(userStatusManager.refreshUserStatus().subscribe(object : Action {
                    override fun run() {
                        // Only non-null, valid limits navigate. With null or invalid limits the
                        // refresh still runs, but the user stays on this screen.
                        newLimits?.takeIf {
                            it.isValid()
                        }?.also {
                            navigateNext()
                        }
                    }

                }))
            } else {
                // orFalse maps a null result to false, so null newLimits disables the positive
                // button.
                regulation_action_container.isPositiveButtonEnabled = newLimits?.isValid().orFalse()
            }
        }

        // Focus changes are not used by this screen.
        override fun onItemFocusChanged(itemView: LimitsItemView, hasFocus: Boolean) {
        }
    }

    override fun injectDependencies() {
        Injector.get(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_regulation_limits)

        // action button
        regulation_action_container.run {
            applyWidthFormat(ButtonWidthFormat.ONLY_POSITIVE)
            positiveTextStr = context.getString(R.string.limits_button_step1)
            setOnPositiveClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Save current entered limits
                    if (viewModel.shouldSaveLimits() && limits_cardview.limitsView.viewModel.currentLimits().isValid()) {
                        // The loading state is shown before saving. This click handler does not
                        // handle the save result; the activity reacts only through limitsListener.
                        positiveButton?.toggleLoading()
                        limits_cardview.limitsView.saveLimits()
                    } else {
                        // Reached when saving is not required or the current limits are invalid.
                        // In both cases the user moves on without saving.
                        navigateNext()
                    }
                }
            })
        }
        // Looked up inside the action container after it has been configured. The result is only
        // used to toggle loading.
        positiveButton = regulation_action_container.findViewById(R.id.action_positive_button)
        limits_cardview.limitsView.setListener(limitsListener)
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("Register/Limits")
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The workflow flag decides the target. If enabled, it goes to deposit, otherwise to IBAN
     * entry.
     */
    private fun navigateNext() {
        if (meldaLioManager.newIbanWorkflow.isEnabled) {
            mNavigator.navigateToDeposit(this)
        } else {
            mNavigator.navigateToIban(this)
        }
        // Finishing removes this step from the back stack, so back does not return to limits
        // entry.
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, RegulationLimitsRegActivity::class.java)
        }
    }
}
