/*
 * Runs the single-bet slip screen. The view model sends the list of selections and the stake
 * totals, the adapter shows one stake input per selection, and the stake keyboard feeds entered
 * values back. onCreateView builds the keyboard and then the adapter that uses it, and onResume
 * starts observing, so both exist before the first emission. A bet goes through submitBet, which
 * clears inputs, disables betting, prepares and places the bet, then passes the result to
 * handleZalnoVik or handleBetError. Re-offers, odd-change acceptance and selection edits are
 * passed on to the view model, the keyboard and the re-offer presenter.
 */
package com.jaldavex.androidsportmodule.features.galsavex.single;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.galsavex.models.StakesModel;
import com.jaldavex.androidsportmodule.domain.reoffer.ReOfferData;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexFragment;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexType;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.androidsportmodule.features.galsavex.keyboard.StakeKeyboardController;
import com.jaldavex.androidsportmodule.features.galsavex.recap.GalsaVexRecap;
import com.jaldavex.sdk.widget.RoundedButton;

import app.shared.module.LayoutIds;
import app.shared.module.injection.ComponentInjector;
import app.shared.utils.locale.LocaleProvider;
import app.shared.utils.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GalsaVexSingleFragment extends GalsaVexFragment {

    TextView mTvStakeValue;

    TextView mTvWinningValue;

    RoundedButton mBtnBet;

    EmptyView mEmptyView;

    GalsaVexDradalorView mDradalorView;

    RecyclerView mRecyclerView;

    @Inject
    GalsaVexSingleViewModel viewModel;

    /**
     * Kept so the list can be scrolled when the editor's next action moves on.
     */
    private LinearLayoutManager layoutManager;
    private GalsaVexSingleAdapter adapter;

    /**
     * Created in onCreateView before the adapter, which receives it. Its value is what submitBet
     * passes to prepareBet.
     */
    private StakeKeyboardController keyboard;

    /**
     * An empty list shows the empty state, hides the dradalor view and clears the adapter. The
     * adapter must exist before the first emission, which holds because observing starts in
     * onResume, after onCreateView.
     */
    private final Consumer<List<GalsaVexSelection>> selectionsObserver = selections -> {
        if (selections.isEmpty()) {
            showEmptyState();
            mDradalorView.setVisibility(View.GONE);
            adapter.clear();
        } else {
            showSelectionList();
            ViewUtils.setVisible(mDradalorView, viewModel.isDradalorAvailable());
            setSelections(selections);
        }
    };

    private void showEmptyState() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showSelectionList() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public static Fragment newInstance() {
        return new GalsaVexSingleFragment();
    }

    private void setupRecyclerView() {
        adapter = new GalsaVexSingleAdapter(editorActionListener, keyboard, viewModel.getBetConfiguration(), this, resources);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // With no item animator, data changes redraw the rows without animation.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Next scrolls to the row after the focused stake so that row is laid out.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // move to the stake field after the focused one
                int position = adapter.getFocusedPosition();
                // NO_POSITION means no stake field has focus, so nothing scrolls.
                if (position != RecyclerView.NO_POSITION) {
                    layoutManager.scrollToPosition(position + 1);
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Focus moves to the bet button before the keyboard closes and the bet is sent.
                mBtnBet.requestFocus();
                KeyboardUtils.hideKeyboard(v);
                submitBet();
            }
            // Returns false in every case, so the editor still performs its own handling of the
            // action.
            return false;
        }
    };

    @Override
    public void clearInputs() {
        keyboard.hide();
        adapter.clearInputs();
    }

    @Override
    public boolean isKeyboardOpen() {
        return keyboard.isOpen();
    }

    @Override
    public void goToLogin() {
        navigator.goToLogin(getContext());
    }

    /**
     * Blocks every input path while a bet is in flight. enableBetting reverses each step,
     * including the toggleLoading call.
     */
    @Override
    public void disableBetting() {
        super.disableBetting();
        mDradalorView.setControlsClickable(false);
        adapter.setInputsEnabled(false);
        mBtnBet.setEnabled(false);
        mBtnBet.toggleLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(LayoutIds.fragment_betting_slip_single, container, false);
        ButterKnife.bind(this, view);
        injectDependencies();

        // Needs the injected viewModel for the stake limits and keyboard settings. It must exist
        // before setupRecyclerView hands it to the adapter.
        keyboard = new StakeKeyboardController(view, LocaleProvider.getLocale(), viewModel.getBetConfiguration().getMinStake(), viewModel.getBetConfiguration().getMaxStake(), viewModel.getKeyboardSettings());
        setupRecyclerView();
        // The empty state's button closes this activity and opens home. When the fragment has no
        // activity, the tap does nothing.
        mEmptyView.setButtonClickListener(clickedView -> {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                navigator.goToHome(activity, true);
            }
        });
        mDradalorView.setDradalorListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Observing starts here, after onCreateView has built the adapter and keyboard that both
        // observers use.
        viewModel.observe(lifecycle(), selectionsObserver, stakesObserver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dradalor availability is refreshed on every start.
        ViewVisibility.setVisible(mDradalorView, viewModel.isDradalorAvailable());
        // Focus starts on the bet button rather than on a stake field.
        mBtnBet.requestFocus();
    }

    @Override
    public void enableBetting() {
        super.enableBetting();
        mDradalorView.setControlsClickable(true);
        adapter.setInputsEnabled(true);
        mBtnBet.setEnabled(true);
        mBtnBet.toggleLoading();
    }

    /**
     * Every stake update refreshes the totals and reports the focused row and the keyboard value
     * back to the view model.
     */
    private final Consumer<StakesModel> stakesObserver = stakes -> {
        mTvStakeValue.setText(stakes.getFormattedTotalStake());
        mTvWinningValue.setText(stakes.getFormattedWinning());
        viewModel.onStakeChanged(adapter.getFocusedPosition(), keyboard.getValue());

        // When no stake is valid, the keyboard closes and all inputs are emptied.
        if (!stakes.atLeastOneStakeIsOk()) {
            clearInputs();
        }

        // During a placement, the button stays as disableBetting left it. Otherwise it needs a
        // valid stake and a positive total, so a total of 0 keeps it disabled even when a stake is
        // valid.
        if (!mBtnBet.isLoading()) {
            mBtnBet.setEnabled(stakes.atLeastOneStakeIsOk() && stakes.getTotalStake() > 0);
        }
    };

    public void injectDependencies() {
        ComponentInjector.from(this).inject(this);
    }

    /**
     * Inputs are cleared and betting is disabled before the request, so nothing changes while it
     * runs.
     */
    protected void submitBet() {
        clearInputs();

        disableBetting();

        viewModel.prepareBet(keyboard.getValue());

        // Bound until DESTROY, so a result that arrives after pause is still handled. doOnSuccess
        // reports the placed bet to the keyboard before handleZalnoVik runs.
        viewModel.placeBet()
                .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .doOnSuccess(recap -> keyboard.onBetPlaced("single_bet", viewModel.getBetConfiguration().getMinStake(), viewModel.getBetConfiguration().getMaxStake()))
                .subscribe(this::handleZalnoVik, this::handleBetError);
    }

    private void setSelections(List<GalsaVexSelection> selections) {
        // The adapter receives the new rows first, so getStakes already reflects them when the
        // stakes are passed to the view model.
        adapter.setData(selections);
        viewModel.setStakes(adapter.getStakes());
    }


    @Override
    public GalsaVexSingleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBetPlaced(GalsaVexRecap recap, boolean hasReoffer) {
        // With a re-offer pending, the bet is not finished yet, so the view model is not told it
        // completed.
        if (!hasReoffer)
            viewModel.onBetCompleted();

        ViewVisibility.setVisible(mDradalorView, viewModel.isDradalorAvailable());
    }

    @Override
    public void showReOfferDialog(ReOfferData data) {
        reOfferPresenter.onShowReOfferDialog(data, GalsaVexType.SINGLE, betSettings.getUserContext(), betSettings.getSessionContext());
    }

    @Override
    public void showReOfferNotice(ReOfferData data) {
        reOfferPresenter.onShowReOfferNotice(data, GalsaVexType.SINGLE, betSettings.getUserContext(), betSettings.getSessionContext());
    }

    @Override
    public void setAcceptOddChanges(boolean acceptOddChanges) {
        viewModel.setAcceptOddChanges(acceptOddChanges);
        keyboard.setAcceptOddChanges(acceptOddChanges);
    }

    @Override
    public void acceptReOffer(ReOfferData data) {
        disableBetting();

        // Results come back on the main thread and reach the same success and error handlers as
        // submitBet.
        viewModel.acceptReOffer(data.getReOfferRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .doOnSuccess(recap -> keyboard.onBetPlaced("single_bet", viewModel.getBetConfiguration().getMinStake(), viewModel.getBetConfiguration().getMaxStake()))
                .subscribe(this::handleZalnoVik, this::handleBetError);
        // The presenter is told of the acceptance right after the request is subscribed, without
        // waiting for its result.
        reOfferPresenter.onAcceptReOffer(data, GalsaVexType.SINGLE, betSettings.getUserContext(), betSettings.getSessionContext());

        acceptOddChanges = true;
    }

    @Override
    public void onSelectionChanged(GalsaVexSelection selection) {
        // Stake inputs are emptied before the view model receives the changed selection.
        clearInputs();
        viewModel.updateSelection(selection);
    }
}
