/*
 * Abstract account screen that shows the user's name, balance figures, a dradalor block and a menu
 * of entries with badges and tints, plus withdraw and deposit buttons. Subclasses supply the view
 * model, the visibility of optional entries and the consumer for withdrawal validation results.
 * onCreate sets up the view model and closes the host when missions arrive, onCreateView binds the
 * views, onViewCreated configures menu and buttons, and onResume subscribes to user, refresh and
 * counts streams and reapplies tints. A user state that is not logged in finishes the host
 * activity, and every navigation goes through the injected Navigator.
 */
package com.jaldavex.androidsportmodule.features.myaccount;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.features.dradalor.DradalorInfoDialogActivity;
import com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo.UserBalanceInfoViewModel;
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler;
import com.jaldavex.sdk.layout.ActionLayout;
import com.jaldavex.sdk.message.MessageFactory;
import com.jaldavex.user.domain.user.LoggedInUser;
import com.jaldavex.user.domain.user.UserState;
import com.trello.rxlifecycle3.components.support.RxFragment;

import shared.app.mission.data.MissionManager;
import shared.app.sport.ColorRes;
import shared.app.sport.DrawableIds;
import shared.app.sport.LayoutIds;
import shared.app.sport.StringIds;
import shared.app.sport.navigation.Navigator;
import shared.app.user.notification.counter.AvailableCounts;
import shared.app.user.notification.counter.Counts;
import shared.app.user.session.SessionStore;
import shared.app.util.format.AmountFormatter;
import shared.app.util.resources.ContextColors;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;

import javax.inject.Inject;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class MyAccountFragment extends RxFragment {

    /**
     * These view fields are assigned by ButterKnife in onCreateView and cleared in onDestroyView,
     * so they are usable only while the view exists.
     */
    TextView mTvBonus;
    TextView mTvUserBalance;
    TextView mTvWithdrawableFunds;
    TextView mTvTitle;

    LinearLayout mLlMenuContainer;
    MenuEntryView mBonusEntryView;
    MenuEntryView mMailboxEntryView;
    MenuEntryView mTransactionEntryView;
    MenuEntryView mGarriRioEntryView;

    MenuEntryView mMDocumentEntryView;
    MenuEntryView mSettingsEntryView;

    MenuEntryView mReferFriendEntryView;
    MenuEntryView mLimitsEntryView;
    MenuEntryView mAccountStatusEntryView;
    MenuEntryView mPersonalInformationEntryView;

    ActionLayout mWithdrawDepositActionLayout;

    ImageButton mDradalorInfosBtn;
    View mDradalorInfosBtnBackground;
    TextView mDradalorValueTextView;
    View mDradalorTitleTextView;
    View mSeparatorDradalor;

    @Inject
    AnalyticsManager analytics;
    /**
     * Despite its name this is the Navigator, and every open-screen action in this fragment goes
     * through it.
     */
    @Inject
    Navigator settingsStore;
    /**
     * Supplies only the refer-friend switch read in onViewCreated.
     */
    @Inject
    RegulationBehavior referFriendConfig;
    @Inject
    TransientAppMessageHandler messageManager;
    @Inject
    MissionManager missionRepository;
    @Inject
    UserBalanceInfoViewModel userBalanceInfo;
    @Inject
    SessionStore sessionStore;

    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    private Unbinder unbinder;

    /**
     * Any state other than LoggedInUser closes the screen. The isFinishing check avoids finishing
     * an activity that is already closing when several such states arrive.
     */
    private Consumer<UserState> userObserver = state -> {
        if (state instanceof LoggedInUser) {
            updateUserInfo((LoggedInUser) state);
        } else {
            Activity activity = getActivity();
            if(activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    };

    public MyAccountFragment() {
        // Maps withdrawal error codes to the matching dialog or action
        Consumer<Integer> withdrawalErrorHandler = code -> {
            int intValue = code;
            if (intValue == 1) {
                showInfoMessage(StringIds.account_invalidWithdrawalAmount);
            } else if (intValue == 2) {
                showNeedDocumentsDialog(StringIds.account_needDocuments, StringIds.accountNeedDocumentsUpload);
            } else if (intValue == 5) {
                checkWithdrawal();
            }
        };
    }

    private void updateDradalorVisibility() {
        // One visibility value drives every dradalor view, so the block shows or hides as a whole.
        // The amount text is set even when hidden.
        int visibility = ViewVisibility.from(userBalanceInfo.hasFreebets());

        mSeparatorDradalor.setVisibility(visibility);
        mDradalorTitleTextView.setVisibility(visibility);
        mDradalorValueTextView.setVisibility(visibility);
        mDradalorInfosBtn.setVisibility(visibility);
        mDradalorInfosBtnBackground.setVisibility(visibility);
        mDradalorValueTextView.setText(AmountFormatter.format(userBalanceInfo.getDradalorAmount()));
    }

    /**
     * With validation on, the result is delivered on the main thread to the subclass's consumer,
     * and binding until PAUSE drops it if the fragment pauses first. With validation off, the
     * withdraw screen opens at once.
     */
    private void onWithdrawClick() {
        if (getViewModel().isWithdrawalValidationEnabled()) {
            getViewModel().validateWithdrawal()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.PAUSE))
                    .subscribe(getErrorObservable());
        } else {
            settingsStore.openWithdraw(getActivity());
        }
    }

    private void onDepositClick() {
        settingsStore.openDeposit(getActivity());
    }

    /**
     * Active means black and inactive means light grey. The four core entries follow
     * isAccountActive, while account status follows its own flag, so it can differ. Entries not
     * listed keep their layout colours.
     */
    private void updateTints() {
        int menuTintColor = ResourcesCompat.getColor(getResources(), getViewModel().isAccountActive() ? ColorRes.black : ColorRes.greyLightMedium, null);
        mBonusEntryView.setTint(menuTintColor);
        mMailboxEntryView.setTint(menuTintColor);
        mMDocumentEntryView.setTint(menuTintColor);
        mTransactionEntryView.setTint(menuTintColor);

        int menuResponsibleTintColor = ResourcesCompat.getColor(getResources(), getViewModel().isAccountStatusActive() ? ColorRes.black : ColorRes.greyLightMedium, null);
        mAccountStatusEntryView.setTint(menuResponsibleTintColor);
    }

    /**
     * Confirming opens the withdraw screen, and cancelling only dismisses. The callback returns
     * Unit.INSTANCE because MessageFactory expects a Kotlin function that returns Unit.
     */
    private void showWithdrawBonusAlert() {

        messageManager.show(MessageFactory.createConfirmation(
                getResources().getString(StringIds.withdraw_bonusalert_popup_title),
                getResources().getString(StringIds.withdraw_bonusalert_popup_text),
                getResources().getString(StringIds.pl_withdraw_bonusalert_popup_cta_continue),
                getResources().getString(StringIds.pl_withdraw_bonusalert_popup_cta_cancel),
                () -> {
                    settingsStore.openWithdraw(getActivity());
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The argument must be a string resource id, since it is resolved with getString. The title
     * and close label are fixed.
     */
    protected void showInfoMessage(int errorMessageId) {

        messageManager.show(MessageFactory.createInfo(getResources().getString(StringIds.information),
                getResources().getString(errorMessageId),
                getResources().getString(StringIds.close)
        ));
    }

    /**
     * Confirming logs out first and then finishes the host. The null check covers a fragment that
     * has detached by the time the dialog is confirmed.
     */
    private void showLogoutConfirmation() {

        messageManager.show(MessageFactory.createConfirmation(
                getResources().getString(StringIds.account_logout),
                getResources().getString(StringIds.account_logout_confirmation),
                getResources().getString(StringIds.yes),
                getResources().getString(StringIds.no),
                () -> {
                    getViewModel().logout();

                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The title is always the information string. titleId fills the message body and messageId the
     * positive button label, and confirming opens the documents screen.
     */
    protected void showNeedDocumentsDialog(int titleId,
                                           int messageId) {
        messageManager.show(MessageFactory.createConfirmation(
                // --- Title
                getResources().getString(StringIds.information),
                // --- Message
                getResources().getString(titleId),
                // --- CTA positive
                getResources().getString(messageId),
                // --- CTA negative
                getResources().getString(StringIds.close),
                // --- Function to call when confirmation
                () -> {
                    settingsStore.openDocuments(getContext());
                    return Unit.INSTANCE;
                }
        ));

    }

    /**
     * setupViewModel runs before anything else because later callbacks all go through
     * getViewModel. Any non-empty missions emission finishes the host activity, and
     * bindToLifecycle ends this subscription at onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViewModel();
        missionRepository.observeMissions().filter(missions -> missions.size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(tasks -> {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fragment manager attaches the returned view, so attachToRoot stays false.
        View target = inflater.inflate(LayoutIds.fragment_myaccount, container, false);
        unbinder = ButterKnife.bind(this, target);

        return target;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no view reference outlives the fragment's view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // --- MyAccountFragment analytic event
        analytics.trackScreen("MyAccount");

        // Subscriptions made in onResume with bindToLifecycle end at onPause, so each resume
        // starts fresh ones instead of stacking them.
        getViewModel().observeUser(lifecycle(), userObserver);
        getViewModel().refresh().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe();
        getViewModel().observeCounts().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(this::updateCounts);

        // Tints and button states are recomputed on every resume, so a change in account status
        // shows on return to the screen.
        updateTints();

        // Deposit is the positive button and withdraw the negative one, and both are usable only
        // while the account is active.
        mWithdrawDepositActionLayout.setPositiveButtonEnabled(getViewModel().isAccountActive());
        mWithdrawDepositActionLayout.setNegativeButtonEnabled(getViewModel().isAccountActive());
    }

    protected void clickAccountStatus() {
        settingsStore.openAccountStatus(getContext());
    }

    protected void clickBonus() {
        settingsStore.openBonus(getActivity());
    }

    protected void clickDocuments() {
        settingsStore.openDocuments(getContext());
    }

    protected void clickDradalorInfo() {
        DradalorInfoDialogActivity.start(getActivity(), mDradalorInfosBtnBackground);
    }

    protected void clickLogout() {
        showLogoutConfirmation();
    }

    protected void clickMailbox() {
        settingsStore.openMailbox(getContext());
    }

    protected void clickPersonalInformation() {
        settingsStore.openPersonalInformation(getContext());
    }

    protected void clickReferFriend() {
        settingsStore.openReferFriend(getContext());
    }

    protected void clickSettings() {
        settingsStore.openSettings(getContext());
    }

    protected void clickTransactions() {
        settingsStore.openTransactions(getContext());
    }

    protected void clickUserBalanceInfo(View view) {
        settingsStore.openUserBalanceInfo(getActivity(), view);
    }

    /**
     * Loading is toggled on before the request and toggled back when the answer arrives. True
     * shows the bonus alert before withdrawing, while false or null opens withdraw directly. The
     * subscription ends at PAUSE.
     */
    protected void checkWithdrawal() {

        mWithdrawDepositActionLayout.toggleLoading();
        getViewModel().shouldShowBonusAlert().observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.PAUSE))
                .subscribe(canWithdraw -> {
                    mWithdrawDepositActionLayout.toggleLoading();
                    if (canWithdraw != null && canWithdraw) {
                        showWithdrawBonusAlert();
                    } else {
                        settingsStore.openWithdraw(getActivity());
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dividers are drawn only between entries, not above the first or below the last.
        mLlMenuContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mLlMenuContainer.setDividerDrawable(ContextColors.getDrawable(getContext(), DrawableIds.divider_sports));

        // Optional entries are shown or hidden once, when the view is created, from subclass hooks
        // and the regulation config. Resume does not re-check them.
        mLimitsEntryView.setVisibility(ViewVisibility.from(isLimitsVisible()));
        mGarriRioEntryView.setVisibility(ViewVisibility.from(isGarriRioVisible()));
        mReferFriendEntryView.setVisibility(ViewVisibility.from(referFriendConfig.isReferFriendEnabled()));
        mAccountStatusEntryView.setVisibility(ViewVisibility.from(isAccountStatusVisible()));
        mPersonalInformationEntryView.setVisibility(ViewVisibility.from(isPersonalInfoVisible()));

        // The negative slot carries withdraw and the positive slot carries deposit with an add
        // icon. Each click is routed to its handler.
        mWithdrawDepositActionLayout.setNegativeTextStr(getString(StringIds.account_withdraw));
        mWithdrawDepositActionLayout.setOnNegativeClickListener(view1 -> onWithdrawClick());

        mWithdrawDepositActionLayout.setPositiveTextStr(getString(StringIds.account_deposit));
        mWithdrawDepositActionLayout.setPositiveIcon(getResources().getDrawable(DrawableIds.ic_add));
        mWithdrawDepositActionLayout.setOnPositiveClickListener(view1 -> onDepositClick());
    }

    /**
     * The display name comes from the user profile, but every amount is read from userBalanceInfo
     * rather than from the emitted state. The dradalor block is then refreshed along with them.
     */
    private void updateUserInfo(LoggedInUser user) {

        mTvTitle.setText(user.getUser().getProfile().getDisplayName());
        mTvUserBalance.setText(AmountFormatter.format(userBalanceInfo.getBalance()));
        mTvWithdrawableFunds.setText(AmountFormatter.format(userBalanceInfo.getWithdrawableFunds()));
        mTvBonus.setText(AmountFormatter.format(userBalanceInfo.getBonus()));

        updateDradalorVisibility();
    }

    /**
     * Any Counts that is not AvailableCounts resets both values to 0, which hides both badges
     * through MenuEntryView.setCount.
     */
    private void updateCounts(Counts counts) {

        int bonusCount = 0;
        int mailboxCount = 0;

        if(counts instanceof AvailableCounts) {
            bonusCount = ((AvailableCounts) counts).getBonusCount();
            mailboxCount = ((AvailableCounts) counts).getMailboxCount();
        }

        mBonusEntryView.setCount(bonusCount);
        mMailboxEntryView.setCount(mailboxCount);
    }

    protected void onLimitsClick() {
        settingsStore.openLimits(getContext());
    }

    protected void onGarriRioClick() {
        settingsStore.openGarriRio(getContext());
    }

    /**
     * Called at the start of onCreate, before any getViewModel call.
     */
    protected abstract void setupViewModel();

    protected abstract boolean isLimitsVisible();

    protected abstract boolean isGarriRioVisible();

    protected abstract boolean isAccountStatusVisible();

    protected abstract boolean isPersonalInfoVisible();

    /**
     * Receives the validateWithdrawal results subscribed in onWithdrawClick.
     */
    protected abstract Consumer<Integer> getErrorObservable();


    /**
     * Called on each use rather than cached here, across onCreate, onResume, tints and click
     * handlers.
     */
    public abstract MyAccountViewModel getViewModel();
}
