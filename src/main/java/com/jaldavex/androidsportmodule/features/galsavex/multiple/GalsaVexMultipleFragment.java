/*
 * Drives the multiple-bet slip screen. It binds views, builds a custom stake keyboard and a
 * debounced stake input that reports each change to the view model, and renders every view state
 * the view model emits while the fragment is resumed. Each state chooses between an empty layout
 * and a list of selections with odds, bonus and boost sentence. The state's numeric status drives
 * an error panel and decides whether the bet button is enabled. Placing a bet or accepting a
 * re-offer locks the betting controls first and passes the result to onBetSuccess or onBetError.
 * Selection changes and most non-zero statuses reset the stake input.
 */
package com.jaldavex.androidsportmodule.features.galsavex.multiple;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.n.RegulationBehavior;
import com.jaldavex.androidsportmodule.core.ui.e.DialogUtils;
import com.jaldavex.androidsportmodule.core.ui.e.KeyboardUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.reoffer.ReOfferData;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexBaseFragment;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexStakeContainer;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexType;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.androidsportmodule.features.galsavex.keyboard.StakeKeyboardController;
import com.jaldavex.androidsportmodule.features.galsavex.recap.GalsaVexRecap;
import com.jaldavex.sdk.widget.RoundedButton;

import j.d.e.LayoutIds;
import j.d.e.StringIds;
import j.d.e.p.ComponentInjector;
import j.d.p.p.AmountUtils;
import j.d.p.p.ViewUtils;
import j.d.p.r.AmountFormatter;
import j.d.p.r.LocaleProvider;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GalsaVexMultipleFragment extends GalsaVexBaseFragment {

    RecyclerView mRecyclerView;
    GalsaVexOddTextView mTvTotalOddsValue;
    TextView mTvBonusTitle;
    TextView mTvBonusValue;
    TextView mTvPotentialWinnings;
    TextView mTvSelectionsValue;
    RoundedButton mBtnBet;
    EmptyView mEmptyView;
    View multipleOddsLayout;
    TextView mTextViewError;
    Button mButtonErrorOk;
    View mErrorContainer;
    ImageView mIvMultiplusIcon;
    TextView mIvMultiplusIconLabel;
    TextView mTvSelectionsTitle;
    GalsaVexStakeContainer stakeContainer;
    GalsaVexDradalorView mDradalorView;

    @Inject
    GalsaVexMultipleViewModel viewModel;
    @Inject
    RegulationBehavior boostSettings;
    private GalsaVexMultipleAdapter adapter;

    private Locale locale;
    private StakeKeyboardController keyboard;

    /**
     * Runs for each view state while resumed. The default stake is written only when the entered
     * stake equals zero, so a later state never overwrites a non-zero stake the user typed.
     */
    private Consumer<GalsaVexMultipleViewState> viewStateConsumer = g -> {
        // Fall back to the default stake while no stake has been entered yet
        if (AmountUtils.areEqual(stakeContainer.getEditText().getStake(), 0d)) {
            applyDefaultStake();
        }

        updateView(g);

    };

    public static Fragment newInstance() {
        return new GalsaVexMultipleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(LayoutIds.fragment_betting_slip_multiple, container, false);
        ButterKnife.bind(this, root);
        // Injection must happen before the keyboard is built, because the keyboard reads its min
        // and max from viewModel, which is only set by injection.
        injectDependencies();
        keyboard =
                new StakeKeyboardController(root, LocaleProvider.getLocale(), viewModel.getLimits().getKeyboardMin(),
                        viewModel.getLimits().getKeyboardMax(), viewModel.getKeyboardSettings());
        setupRecyclerView();
        locale = LocaleProvider.getLocale();

        // Reports stake edits only after a 300 ms quiet period, on the main thread, until the view
        // is destroyed. The stake is read again from the edit text rather than parsed from the
        // emitted text.
        RxTextView.textChanges(stakeContainer.getEditText())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                .subscribe(sequence -> viewModel.onStakeChanged(stakeContainer
                        .getEditText()
                        .getStake()));
        stakeContainer.clearFocus();

        // The IME done action hides the system keyboard and places the bet. Returning true
        // consumes that action; any other action returns false and falls through to default
        // handling.
        stakeContainer.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                KeyboardUtils.hideKeyboard(v);
                submitBet();
                return true;
            }
            return false;
        });

        // Stays disabled until a view state with status 0 and at least one selection enables it in
        // updateView.
        mBtnBet.setEnabled(false);

        mEmptyView.setButtonClickListener(v -> showEmptyMultipleDialog());

        // Returning false lets the touch continue to the edit text's own handling after the custom
        // keyboard is shown.
        stakeContainer.getEditText().setOnTouchListener((v, event) -> {
            keyboard.show(stakeContainer.getEditText(), "multiple_live_bet");
            return false;
        });

        // Touching the hint starts stake entry, but only while the hint is still visible (see
        // activateStakeInput).
        stakeContainer.getHint().setOnTouchListener((v, event) -> {
            activateStakeInput();
            return false;
        });

        mDradalorView.setDradalorListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on resume and disposed on pause, so states emitted while paused are not
        // rendered by this fragment. Each resume subscribes again.
        viewModel
                .getViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.PAUSE))
                .subscribe(viewStateConsumer);
    }

    @Override
    public void lockBetting() {
        super.lockBetting();
        mDradalorView.setControlsClickable(false);
        stakeContainer.setInputEnabled(false);
        mBtnBet.setEnabled(false);
        mBtnBet.toggleLoading();
    }

    @Override
    public void unlockBetting() {
        super.unlockBetting();
        mDradalorView.setControlsClickable(true);
        stakeContainer.setInputEnabled(true);
        mBtnBet.setEnabled(true);
        mBtnBet.toggleLoading();
    }

    @Override
    public GalsaVexMultipleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void resetStake() {
        keyboard.hide();
        stakeContainer.clearFocus();
        stakeContainer.refreshHint();
    }

    @Override
    public boolean isKeyboardVisible() {
        return keyboard.isVisible();
    }

    @Override
    public void openLogin() {
        loginNavigator.goToLogin(getContext());
    }

    /**
     * Bound to the error panel's OK button. It hides the panel, sets the stake text to "0",
     * re-enables the input and hint, and reopens the custom keyboard on the input.
     */
    public void onButtonErrorOkClick() {
        mErrorContainer.setVisibility(View.GONE);
        stakeContainer.getEditText().setText("0");
        stakeContainer.getEditText().setEnabled(true);
        stakeContainer.getEditText().requestFocus();
        stakeContainer.getHint().setEnabled(true);

        keyboard.show(stakeContainer.getEditText(), "multiple_live_bet");
    }

    public void injectDependencies() {
        ComponentInjector.from(this).inject(this);
    }

    private void setupRecyclerView() {
        // Fixed size lets the list skip relayout of the RecyclerView itself when the adapter's
        // items change.
        adapter = new GalsaVexMultipleAdapter(this, analyticsManager);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    private void updateView(GalsaVexMultipleViewState g) {
        // Only status 0 enables the bet button and shows potential winnings. Status 10 also keeps
        // the stake input, while every other status resets it. For example, status 5 resets the
        // stake, disables betting and shows "-" as winnings.
        final boolean betEnabled = g.getStatus() == 0;
        if (!betEnabled && g.getStatus() != 10) {
            resetStake();
        }
        // An empty selection list shows the empty view and hides the odds and Dradalor views. The
        // selection count, winnings and bonus views below are still updated.
        if (g.getSelections().size() < 1) {
            showEmptyState();
            hideOddsLayout();
            mDradalorView.setVisibility(View.GONE);
            mBtnBet.setEnabled(false);
        } else {
            updateSelections(g, viewModel.isBoostEnabled());
            multipleOddsLayout.setVisibility(View.VISIBLE);
            // The error panel is refreshed only while the custom keyboard is hidden. While the
            // keyboard is open, the previous panel state stays as it was.
            if (!keyboard.isVisible()) {
                updateErrorState(g);
            }
            ViewUtils.setVisible((View) mDradalorView, viewModel.isDradalorVisible());
            mBtnBet.setEnabled(betEnabled);
            updateBoostAndBonus(g);
        }
        updateMultiplusVisibility(g);
        mTvSelectionsValue.setText(String.format(locale, "%d", g.getSelectionsCount()));
        mTvPotentialWinnings.setText(betEnabled ? g.getPotentialWinnings() : "-");

    }

    /**
     * The icon, its label, the bonus title and the bonus value always share one visibility, taken
     * from the view model's bonus check.
     */
    private void updateMultiplusVisibility(GalsaVexMultipleViewState g) {
        boolean multiplusVisibility = viewModel.isBonusVisible(g);
        ViewVisibility.setVisible(mIvMultiplusIcon, multiplusVisibility);
        ViewVisibility.setVisible(mIvMultiplusIconLabel, multiplusVisibility);
        ViewVisibility.setVisible(mTvBonusTitle, multiplusVisibility);
        ViewVisibility.setVisible(mTvBonusValue, multiplusVisibility);
    }

    private void updateErrorState(GalsaVexMultipleViewState state) {
        // The OK button is hidden first, and only statuses 5 and 12 show it again. A status not
        // listed here leaves the panel and the input exactly as they were.
        mButtonErrorOk.setVisibility(View.GONE);
        switch (state.getStatus()) {
            case 0:
                mErrorContainer.setVisibility(View.GONE);
                stakeContainer.getEditText().setEnabled(true);
                stakeContainer.getHint().setEnabled(true);
                break;
            case 3:
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(
                        String.format(getString(StringIds.galsavex_multiple_minimumOddsLimitError), viewModel.getLimits().getMinOdds()));
                break;
            case 4:
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(String.format(getString(
                        StringIds.galsavex_multiple_maximumOddsLimitError),
                        (int) viewModel.getLimits().getMaxOdds()));
                break;
            case 5:
                mErrorContainer.setVisibility(View.VISIBLE);
                mButtonErrorOk.setVisibility(View.VISIBLE);
                final String minimumStakeAmount = AmountFormatter.format(viewModel.getLimits().getMinStake());
                String message = String.format(getString(StringIds.galsavex_minimumStake), minimumStakeAmount);
                mTextViewError.setText(message);
                break;
            case 7:
            case 8:
            case 6:
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.galsavex_multiple_selectionsNotCombinableError);
                break;
            case 9:
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.galsavex_multiple_allSelectionsSuspended);
                break;
            case 10:
                mErrorContainer.setVisibility(View.GONE);
                stakeContainer.getEditText().setEnabled(true);
                stakeContainer.getHint().setEnabled(true);
                break;
            case 11:
                // Status 11 disables the input and hint here. The check after the switch also
                // disables them, because the panel is then visible.
                stakeContainer.getEditText().setEnabled(false);
                stakeContainer.getHint().setEnabled(false);
                mTextViewError.setText(StringIds.multiple_selection_message);
                mErrorContainer.setVisibility(View.VISIBLE);
                break;
            case 12:
                mTextViewError.setText(StringIds.galsavex_error_maxboostamount);
                mButtonErrorOk.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // A visible panel always disables the stake input and hint. When the panel is hidden, the
        // input is re-enabled only if it lacks focus, and the hint keeps whatever the switch set.
        if (mErrorContainer.getVisibility() == View.VISIBLE) {
            stakeContainer.getEditText().setEnabled(false);
            stakeContainer.getHint().setEnabled(false);
        } else if (!stakeContainer.getEditText().hasFocus()) {
            stakeContainer.getEditText().setEnabled(true);
        }
    }

    private void updateBoostAndBonus(GalsaVexMultipleViewState viewState) {
        showBoostSentence(viewState);
        updateBonusAndOdds(viewState);
    }

    private void updateBonusAndOdds(GalsaVexMultipleViewState viewState) {
        if (viewModel.isBonusVisible(viewState)) {
            // The boost percentage is rounded to a whole number, so 12.5 becomes "13%". The total
            // odds below are updated even when the bonus is hidden.
            mTvBonusTitle.setText(
                    String.format(getString(StringIds.galsavex_multiBoost_bonus), Math.round(viewState.getCurrentBoost().getPercentage())
                            + "%"));
            mTvBonusValue.setText(viewState.getBonusAmount());
        }
        mTvTotalOddsValue.updateOdds(viewState.getTotalOdds(), viewState.getBoostedTotalOdds());
    }

    private void updateSelections(
            GalsaVexMultipleViewState g,
            boolean boostEnabled) {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The adapter gets items that the view model builds from the raw selection list and the
        // current boost flag.
        adapter.setData(viewModel.buildSelectionItems(g.getSelectionList(), boostEnabled));
    }

    private void showEmptyState() {
        mRecyclerView.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void hideOddsLayout() {
        multipleOddsLayout.setVisibility(View.GONE);
    }

    private void showBoostSentence(GalsaVexMultipleViewState g) {
        // A boost sentence is shown only when a next level exists, the maximum is not reached and
        // boost is available. Otherwise the adapter is told to hide it.
        if (g.getNextBoostLevel() != null && !g.isBoostMaxReached() && g.isBoostAvailable()) {
            String pluralSentence;
            String singularSentence;
            if (boostSettings.isPeltaRixEnabled()) {
                pluralSentence = getString(StringIds.galsavex_multiBoost_addSentencePlural_peltaRix);
                singularSentence = getString(StringIds.galsavex_multiBoost_addSentenceSingular_peltaRix);
            } else {
                pluralSentence = getString(StringIds.galsavex_multiBoost_addSentencePlural);
                singularSentence = getString(StringIds.galsavex_multiBoost_addSentenceSingular);
            }

            // Number of selections still needed for the next level. For example, a level requiring
            // 5 with 3 boost selections gives 2. The view model picks between the plural and
            // singular templates.
            final long amountLeft = g.getNextBoostLevel().getRequiredSelections() - g.getBoostSelectionsCount();


            String formattedSentence = viewModel.formatBoostSentence(amountLeft,
                    g.getNextBoostLevel(),
                    pluralSentence,
                    singularSentence);
            adapter.setBoostSentence(true, formattedSentence);
        } else {
            adapter.setBoostSentence(false, null);
        }

    }

    private void activateStakeInput() {
        // Acts only while the hint is visible, so a second touch after the input has appeared does
        // nothing here. It fills in the default stake and fades the input from alpha 0 to 1 over
        // 400 ms.
        if (stakeContainer.getHint().getVisibility() == View.VISIBLE) {
            stakeContainer.getEditText().requestFocus();
            stakeContainer.getHint().setVisibility(View.GONE);
            stakeContainer.getEditText().setStake(viewModel.getDefaultStake());

            ObjectAnimator fadeIn =
                    ObjectAnimator.ofFloat(stakeContainer.getInputTextLayout(), "alpha", 0f,
                            1f);
            fadeIn.setDuration(400);
            fadeIn.start();
            keyboard.show(stakeContainer.getEditText(), "multiple_live_bet");
        }
    }

    private void applyDefaultStake() {
        final double defaultStake = viewModel.getDefaultStake();
        stakeContainer.getEditText().setStake(defaultStake);
        // With a default stake of zero, the hint stays visible and the input layout's alpha is
        // left untouched.
        if (defaultStake > 0.0) {
            stakeContainer.getHint().setVisibility(View.GONE);
            stakeContainer.getInputTextLayout().setAlpha(1f);
        }
    }

    protected void submitBet() {
        // Reached from the IME done action and from the bet button's click binding. The keyboard's
        // enabled state is passed to the view model before placeBet. The subscription lasts until
        // the fragment is destroyed, not just its view. trackLiveBet runs before onBetSuccess.
        resetStake();
        lockBetting();
        viewModel.setKeyboardEnabled(keyboard.isEnabled());
        viewModel
                .placeBet(null)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                .doOnSuccess(recap -> trackLiveBet())
                .subscribe(this::onBetSuccess, this::onBetError);
    }


    @Override
    public void acceptReOffer(ReOfferData reOfferData) {
        // Unlike submitBet, the stake is not reset here. The accepted event is tracked right after
        // subscribing, without waiting for the bet result, and reOfferInProgress is then set.
        lockBetting();
        viewModel
                .placeReOfferBet(reOfferData.getReOfferRequest())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                .doOnSuccess(recap -> trackLiveBet())
                .subscribe(this::onBetSuccess, this::onBetError);
        reOfferManager.trackAccepted(reOfferData,
                GalsaVexType.MULTIPLE,
                bettingContext.getPage(),
                bettingContext.getSource());
        reOfferInProgress = true;
    }

    @Override
    public void rejectReOffer(ReOfferData reOfferData) {
        // Rejecting only records the event. No bet call is made and betting is not locked.
        reOfferManager.trackRejected(reOfferData,
                GalsaVexType.MULTIPLE,
                bettingContext.getPage(),
                bettingContext.getSource());
    }

    private void trackLiveBet() {
        // Records the keyboard usage for the placed bet, together with the same keyboard limits
        // the controller was built with.
        keyboard.trackBet("multiple_live_bet",
                viewModel.getLimits().getKeyboardMin(),
                viewModel.getLimits().getKeyboardMax());
    }

    @Override
    public void showReOffer(ReOfferData reOfferData) {
        // Showing a re-offer only records the event for the multiple bet type with the current
        // page and source.
        reOfferManager.trackShown(reOfferData,
                GalsaVexType.MULTIPLE,
                bettingContext.getPage(),
                bettingContext.getSource());
    }

    @Override
    public void onRecapReceived(GalsaVexRecap recap, boolean archiveData) {
        // Archived recaps are not saved again. Dradalor visibility is refreshed either way.
        if (!archiveData) {
            viewModel.saveRecap(recap);
        }
        // Runs even for archived recaps, so the Dradalor view reflects the view model's current
        // flag after any recap.
        ViewVisibility.setVisible(mDradalorView, viewModel.isDradalorVisible());
    }

    @Override
    public void setKeyboardEnabled(boolean enable) {
        // Keeps the view model and the custom keyboard in step, so the value sent with a later bet
        // matches the keyboard.
        viewModel.setKeyboardEnabled(enable);
        keyboard.setEnabled(enable);
    }

    @Override
    public void onSelectionChanged(GalsaVexSelection selectionUpdated) {
        // The stake input is reset before the view model receives the updated selection.
        resetStake();
        viewModel.updateSelection(selectionUpdated);
    }

    private void showEmptyMultipleDialog() {
        final AlertDialog.Builder builder = DialogUtils.createDialogBuilder(getContext());
        builder.setTitle(StringIds.galsavex_empty_multiple_bet_button_title);
        builder.setMessage(StringIds.galsavex_empty_multiple_popup_description);
        // A null listener leaves the OK button to simply dismiss the dialog.
        builder.setPositiveButton(StringIds.ok, null);
        builder.create().show();
    }
}
