/*
 * Shows the system-bet slip: a list of selections, a system-template spinner, a stake input driven
 * by a custom stake keyboard, totals and an error area. onCreateView binds the views, builds the
 * StakeKeyboardController from the view model's config, restores any saved stake and state, and
 * wires the listeners. onResume binds the view model so that each GalsaVexSystemUiState it emits
 * goes through showState. showState refreshes the adapter, spinner, totals, bet button and
 * dradalor visibility, and passes the integer error code to updateErrorState only while the
 * keyboard is hidden. submitBet sends the keyboard's stake to the view model, disables the
 * controls and subscribes to placeBet.
 */
package com.jaldavex.androidsportmodule.features.galsavex.system;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.DialogUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.reoffer.ReOfferData;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexBaseFragment;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexStakeContainer;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.androidsportmodule.features.galsavex.keyboard.StakeKeyboardController;
import com.jaldavex.androidsportmodule.features.galsavex.recap.GalsaVexRecap;
import com.jaldavex.sdk.widget.RoundedButton;

import common.app.sdk.format.AmountFormatter;
import common.app.sdk.format.FormatDefaults;
import common.app.sdk.text.span.CustomFontSpan;
import common.app.sdk.ui.ContextColors;
import common.app.sdk.ui.SpannableFormatter;
import common.app.sport.DimenIds;
import common.app.sport.FontRes;
import common.app.sport.LayoutIds;
import common.app.sport.StringIds;
import common.app.sport.di.ComponentInjector;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;


public class GalsaVexSystemFragment extends GalsaVexBaseFragment {

    public static Fragment newInstance() {
        return new GalsaVexSystemFragment();
    }

    /**
     * View fields are filled by ButterKnife.bind in onCreateView, so they are null before the view
     * exists.
     */
    RecyclerView mRecyclerView;
    GalsaVexStakeContainer mStakeContainer;
    GalsaVexSystemSpinner mSystemSpinner;
    TextView mTextViewError;
    View mStakeSelectionContainer;
    EmptyView mEmptyView;
    RoundedButton mRoundedButton;
    TextView mTextViewTotalStake;
    TextView mTextViewTotalWinnings;
    View mErrorContainer;
    Button mErrorButtonOk;
    GalsaVexDradalorView mDradalorView;

    /**
     * Set by injectDependencies, which runs at the start of onCreateView; reading it before then
     * gives null.
     */
    @Inject
    GalsaVexSystemViewModel viewModel;

    private GalsaVexSystemAdapter adapter;
    /**
     * Created in onCreateView, so clearStakeFocus, isKeyboardVisible and submitBet all require the
     * view to have been created.
     */
    private StakeKeyboardController keyboard;

    public void injectDependencies() {
        ComponentInjector.getComponent(this).inject(this);
    }

    @Override
    public GalsaVexSystemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Hides the stake keyboard, drops focus from the stake container and lets it refresh its hint.
     * Runs before a bet is submitted, when a selection changes, and when showState sees a blocking
     * error.
     */
    @Override
    public void clearStakeFocus() {
        keyboard.hide();
        mStakeContainer.clearFocus();
        mStakeContainer.refreshHint();
    }

    @Override
    public boolean isKeyboardVisible() {
        return keyboard.isVisible();
    }

    /**
     * Go to login page
     */
    @Override
    public void goToLogin() {
        navigator.goToLogin(getContext());
    }

    /**
     * Locks the dradalor controls, stake input, bet button and spinner while a bet is in flight.
     * The button's loading indicator is toggled here and toggled again in enableBetting, so the
     * two calls must pair for the indicator to end where it started.
     */
    @Override
    public void disableBetting() {
        super.disableBetting();
        mDradalorView.setControlsClickable(false);
        mStakeContainer.getEditText().setEnabled(false);
        mRoundedButton.setEnabled(false);
        mRoundedButton.toggleLoading();
        mSystemSpinner.setEnabled(false);
    }

    @Override
    public void enableBetting() {
        super.enableBetting();
        mDradalorView.setControlsClickable(true);
        mStakeContainer.getEditText().setEnabled(true);
        mRoundedButton.setEnabled(true);
        mRoundedButton.toggleLoading();
        mSystemSpinner.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance and reattached in setupRecyclerView on each view
        // creation.
        adapter = new GalsaVexSystemAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Injection must come before the keyboard is built, because the keyboard reads the view
        // model's config and stake hint.
        injectDependencies();

        View rootView = inflater.inflate(LayoutIds.fragment_betting_slip_system, container, false);
        ButterKnife.bind(this, rootView);

        keyboard = new StakeKeyboardController(
                rootView,
                FormatDefaults.get(),
                viewModel.getConfig().getKeyboardPrimaryOption(),
                viewModel.getConfig().getKeyboardSecondaryOption(),
                viewModel.getStakeHint());

        setupRecyclerView();
        // restoreStake runs after setupRecyclerView because showState writes to the adapter.
        restoreStake();

        // Stake edits reach the view model only after 300 ms without further typing, on the main
        // thread, until the view is destroyed. Typing 1, 2, 5 quickly sends one setStake with the
        // final stake rather than three.
        RxTextView.textChanges(mStakeContainer.getEditText())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW))
                .subscribe(charSequence -> viewModel.setStake(mStakeContainer.getEditText().getStake()));

        mStakeContainer.clearFocus();
        // Done on the soft keyboard hides it and submits; returning true consumes the action.
        mStakeContainer.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                KeyboardUtils.hideKeyboard(v);
                submitBet();
                return true;
            }
            return false;
        });
        // The spinner's callback has a Kotlin function type, so the lambda must return Unit.
        mSystemSpinner.setOnSystemTemplateSelected(systemTemplate -> {
            viewModel.selectSystemTemplate(systemTemplate);
            return kotlin.Unit.INSTANCE;
        });
        mEmptyView.setButtonClickListener(v -> showEmptySystemPopup());
        // Touching the stake field attaches the custom keyboard; returning false lets the touch
        // continue on to the EditText.
        mStakeContainer.getEditText().setOnTouchListener((v, event) -> {
            keyboard.attachTo(mStakeContainer.getEditText(), "system_bet");
            return false;
        });
        mStakeContainer.getHint().setOnTouchListener((v, event) -> {
            focusStakeInput();
            return false;
        });

        mDradalorView.setDradalorListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bound in onResume so each return to the foreground subscribes again, and every emitted
        // state goes to showState.
        viewModel.bind(lifecycle(), this::showState);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Acts only while the hint covers the input: it hides the hint, fades the input layout in over
     * 400 ms and attaches the keyboard. Once the hint is gone, this does nothing, and the
     * EditText's own touch listener attaches the keyboard instead.
     */
    private void focusStakeInput() {
        if (mStakeContainer.getHint().getVisibility() == View.VISIBLE) {
            mStakeContainer.getEditText().requestFocus();
            mStakeContainer.getHint().setVisibility(View.GONE);
            ObjectAnimator.ofFloat(mStakeContainer.getInputTextLayout(), "alpha", 0f, 1f).setDuration(400).start();
            keyboard.attachTo(mStakeContainer.getEditText(), "system_bet");
        }
    }

    private void restoreStake() {
        // A stake of 0 or less counts as none, so the hint stays shown and the input keeps its
        // current alpha.
        if (viewModel.getStake() > 0) {
            mStakeContainer.getEditText().setStake(viewModel.getStake());
            mStakeContainer.getHint().setVisibility(View.GONE);
            mStakeContainer.getInputTextLayout().setAlpha(1f);
        }

        // Replays the last state, if there is one, so the view shows it before onResume binds the
        // stream.
        GalsaVexSystemUiState uiState = viewModel.getUiState();
        if (uiState != null) {
            showState(uiState);
        }
    }

    /**
     * Hides the error box and resets the stake to 0. It then re-enables and focuses the input and
     * reattaches a reset keyboard so a new stake can be typed.
     */
    public void onButtonErrorOkClick() {
        mErrorContainer.setVisibility(View.GONE);
        mStakeContainer.getEditText().setText("0");
        mStakeContainer.getEditText().setEnabled(true);
        mStakeContainer.getEditText().requestFocus();
        keyboard.reset();
        keyboard.attachTo(mStakeContainer.getEditText(), "system_bet");
    }

    /**
     * Returns true only when an open spinner popup was closed, so the caller can treat the event
     * as handled.
     */
    public boolean closeSystemSpinner() {
        if (mSystemSpinner.isListPopupShowing()) {
            mSystemSpinner.dismissListPopup();
            return true;
        }
        return false;
    }


    /**
     * Display the empty system info popup
     */
    private void showEmptySystemPopup() {
        // Both spans cover the whole description from 0 to its length with exclusive-exclusive
        // bounds, so text later inserted at either end is not styled.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getContext().getString(StringIds.galsavex_empty_system_popup_description));

        spannableString.setSpan(new CustomFontSpan(ContextColors.getFont(getContext(), FontRes.light)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(DimenIds.FontSmall)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder alertDialog = DialogUtils.createBuilder(getContext());
        alertDialog.setTitle(StringIds.galsavex_empty_system_bet_button_title);
        SpannableFormatter.format(spannableString, requireContext());
        alertDialog.setMessage(spannableString);
        // A null listener leaves the positive button with only the dialog's default dismiss.
        alertDialog.setPositiveButton(StringIds.ok, null);
        alertDialog.create().show();
    }


    /**
     * Reads the stake from the keyboard controller rather than the debounced text stream, so a
     * stake typed within the last 300 ms is still sent. The subscription lasts until the fragment
     * is destroyed, not just its view, so onBetPlaced or onBetError still runs if the view is
     * recreated. trackBet runs only on success.
     */
    protected void submitBet() {
        clearStakeFocus();

        disableBetting();
        viewModel.setStake(keyboard.getStake());
        viewModel.placeBet()
                .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .doOnSuccess(recap -> {
                    keyboard.trackBet("system_bet",
                            viewModel.getConfig().getKeyboardPrimaryOption(),
                            viewModel.getConfig().getKeyboardSecondaryOption());
                })
                .subscribe(this::onBetPlaced, this::onBetError);
    }

    @Override
    public void onSelectionChanged(GalsaVexSelection selection) {
        // Focus is cleared first so the keyboard is closed before the view model reacts to the new
        // selection.
        clearStakeFocus();
        viewModel.selectionChanged(selection);
    }

    @Override
    public void onReOfferShown(ReOfferData reOfferData) {}

    @Override
    public void onReOfferAccepted(ReOfferData reOfferData) {}

    @Override
    public void onReOfferDismissed(ReOfferData reOfferData) {}

    @Override
    public void onRecapResult(GalsaVexRecap recap, boolean win) {
        // Only a non-winning recap calls onRecapDismissed. Dradalor visibility is re-evaluated in
        // both cases.
        if (!win)
            viewModel.onRecapDismissed();

        ViewVisibility.setVisible(mDradalorView, viewModel.isDradalorEnabled());
    }

    @Override
    public void setKeyboardEnabled(boolean enabled) {
        // Keeps the view model's betting flag and the keyboard's enabled state in step.
        viewModel.setBettingEnabled(enabled);
        keyboard.setEnabled(enabled);
    }

    /**
     * When the state of the system view model is refreshed
     *
     * @param uiState The state of the system betting slip fragment
     */
    private void showState(GalsaVexSystemUiState uiState) {
        adapter.setData(viewModel.getSelectionItems(uiState.getSelections()));
        mSystemSpinner.showState(uiState);
        int error = uiState.getError();

        // error code 0 means the state allows betting
        boolean isValidState = error == 0;
        // Any nonzero code except 10 closes the keyboard and clears focus; with code 10 the user
        // keeps editing the stake.
        if (!isValidState && error != 10) {
            clearStakeFocus();
        }

        mTextViewTotalStake.setText(viewModel.getTotalStakeText(uiState));
        mTextViewTotalWinnings.setText(viewModel.getTotalWinningsText(uiState));

        // While the keyboard is open, the error area is left as it was; it is updated by the first
        // state that arrives after the keyboard closes.
        if (!keyboard.isVisible()) {
            updateErrorState(uiState);
        }

        // The bet button is enabled only for code 0, even under code 10 where the stake stays
        // editable.
        mRoundedButton.setEnabled(isValidState);

        // The dradalor view is hidden for 15 (empty slip) and 16, whatever isDradalorEnabled
        // returns.
        ViewVisibility.setVisible(mDradalorView, viewModel.isDradalorEnabled() && error != 15 && error != 16);
    }

    /**
     * Resets to a baseline first: error box, empty view and OK button hidden, list visible. Each
     * case then shows its own parts. Codes with no case, such as 1, 2 or 12, keep that baseline
     * and leave the stake container's visibility unchanged.
     */
    private void updateErrorState(GalsaVexSystemUiState uiState) {
        mErrorContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorButtonOk.setVisibility(View.GONE);

        // switch on the error code of the ui state
        switch (uiState.getError()) {
            case 0:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.GONE);
                break;
            case 5:
                // The minimum stake comes from config and is formatted as an amount. This is the
                // only case that shows the OK button, and it leaves the stake container's
                // visibility untouched.
                String minimumStake = AmountFormatter.format(viewModel.getConfig().getMinimumStake());
                String minimumStakeStr = String.format(getString(StringIds.galsavex_minimumStake), minimumStake);
                mErrorContainer.setVisibility(View.VISIBLE);
                mErrorButtonOk.setVisibility(View.VISIBLE);
                mTextViewError.setText(minimumStakeStr);
                break;
            case 4:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                // The max odds are cast to int in the message, so 1000.9 is shown as 1000.
                mTextViewError.setText(String.format(getString(StringIds.galsavex_multiple_maximumOddsLimitError), (int) viewModel.getConfig().getMaxOdds()));
                break;
            case 3:
            case 6:
            case 7:
            case 8:
            case 11:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.galsavex_multiple_selectionsNotCombinableError);
                break;
            case 9:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.galsavex_multiple_allSelectionsSuspended);
                break;
            case 10:
                mErrorContainer.setVisibility(View.GONE);
                mStakeContainer.getEditText().setEnabled(true);
                mStakeContainer.getHint().setEnabled(true);
                break;
            case 13:
            case 14:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.galsavex_systems_bet_selections_limit);
                break;
            case 15:
                mStakeSelectionContainer.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the list's space in the layout while the empty
                // view shows.
                mRecyclerView.setVisibility(View.INVISIBLE);
                break;
            case 16:
                mStakeSelectionContainer.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.VISIBLE);
                mTextViewError.setText(StringIds.system_selection_message);
                break;
        }

        // Whenever the error box is showing, the stake input and hint are disabled. Otherwise the
        // input is re-enabled only if it does not have focus; the hint is not re-enabled here.
        if (mErrorContainer.getVisibility() == View.VISIBLE) {
            mStakeContainer.getEditText().setEnabled(false);
            mStakeContainer.getHint().setEnabled(false);
        } else {
            if (!mStakeContainer.getEditText().hasFocus()) {
                mStakeContainer.getEditText().setEnabled(true);
            }
        }
    }
}
