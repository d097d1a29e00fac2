/*
 * Binds one single-bet row of a recycler list: it shows a GalsaVexSelection's market, event, odds
 * and icons, and lets the user type a stake whose winnings and error state update live. bind
 * stores the selection, pushes it into selectionSubject, sets the stake field and then calls
 * applyStake and refresh. refresh decides through updateStakeError whether the error panel appears
 * and whether the stake field stays enabled. Typed stakes flow back through the text-change
 * subscription into applyStake, which writes them into the shared selection object. animateStakeIn
 * and animateStakeOut switch the constraint layout between the expanded stake state and the
 * collapsed hint state.
 */
package com.jaldavex.androidsportmodule.features.galsavex.single;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.listeners.SelectionFocusListener;
import com.jaldavex.androidsportmodule.core.ui.utils.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText;
import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.HandicapTextView;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.models.StakeSelection;
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager;
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetStatus;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexDeleteListener;
import com.jaldavex.androidsportmodule.features.galsavex.StakeValidator;
import com.jaldavex.androidsportmodule.features.galsavex.TooltipPresenter;
import com.jaldavex.androidsportmodule.features.galsavex.keyboard.StakeKeyboardController;
import com.jaldavex.mission.model.MissionSelection;
import com.google.android.material.textfield.TextInputLayout;

import com.jakewharton.rxrelay2.BehaviorRelay;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import shared.platform.common.format.AmountFormatter;
import shared.platform.common.format.LocaleHelper;
import shared.platform.common.format.OddsFormatter;
import shared.platform.common.ui.span.TypefaceSpan;
import shared.platform.common.utils.AmountUtils;
import shared.platform.common.utils.ContextColors;
import shared.platform.common.utils.ViewUtils;
import shared.platform.mission.rules.MissionChecker;
import shared.platform.sport.ColorRes;
import shared.platform.sport.DimenIds;
import shared.platform.sport.FontRes;
import shared.platform.sport.LayoutIds;
import shared.platform.sport.StringIds;
import shared.platform.sport.ViewIds;
import shared.platform.sport.di.SportComponents;

/**
 * bind must run before refresh, the stake animations or updateStakeError, because these read
 * selection, which starts null; only applyStake checks for null.
 */
public class SingleBetViewHolder extends RecyclerView.ViewHolder {

    public static final int LAYOUT = LayoutIds.item_single_bet;
    @Inject
    PlaceBetManager placeBetManager;
    @Inject
    MissionChecker missionChecker;
    ImageView mIvLiveIcon;
    ImageView mDeleteCrossView;
    ConstraintLayout mClEditContainer;
    AmountTextInputEditText mEditStake;
    HandicapTextView mTvResult;
    TextView mTvEvent;
    ImageView mIvSportIcon;
    GalsaVexOddTextView mTvOdds;
    TextView mTvWinnings;

    ImageView mIconCashout;
    ImageView mIconBoost;
    ImageView mIconMission;


    View mErrorContainer;
    TextView mErrorTv;
    TextView mErrorOddsTv;
    Button mErrorButtonOk;

    TextInputLayout mTextInput;

    TextView mTvTextInputHint;

    private GalsaVexSelection selection;
    /**
     * A BehaviorRelay replays the latest selection to each new subscriber, so the mission check
     * set up on attach still sees a selection bound before the view was attached.
     */
    private BehaviorRelay<GalsaVexSelection> selectionSubject = BehaviorRelay.create();
    /**
     * Makes the first focus expand the stake area over 600 ms and every later focus expand it
     * instantly.
     */
    private boolean focusedOnce = false;

    private SelectionFocusListener focusListener;
    private TooltipPresenter tooltipPresenter;
    private GalsaVexDeleteListener deleteListener;
    private StakeKeyboardController keyboard;
    private StakeValidator stakeValidator;


    public SingleBetViewHolder(View itemView, TextView.OnEditorActionListener onEditorActionListener,
                               StakeKeyboardController stakeKeyboard,
                               SelectionFocusListener focusListener,
                               GalsaVexDeleteListener deleteListener,
                               TooltipPresenter tooltipPresenter,
                               StakeValidator stakeValidator) {
        super(itemView);
        // The view fields must be filled before the typeface and listener calls below use them.
        ButterKnife.bind(this, itemView);
        // Injection fills placeBetManager and missionChecker, which the attach listener needs.
        SportComponents.from(itemView).inject(this);
        Typeface typeface = ContextColors.getTypeface(itemView.getContext(), FontRes.medium);
        mTextInput.setTypeface(typeface);


        this.stakeValidator = stakeValidator;
        this.keyboard = stakeKeyboard;
        this.focusListener = focusListener;
        this.tooltipPresenter = tooltipPresenter;
        this.deleteListener = deleteListener;
        ViewUtils.expandTouchArea(mDeleteCrossView, 2.5f, 2.5f);

        // The subscriptions are made again on each attach; bindView ends each one when its view
        // detaches, so repeated attaches do not stack subscribers.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mEditStake)
                        .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(mEditStake))
                        .subscribe(ignored -> applyStake(mEditStake.getStake()));
                placeBetManager.getGalraNorObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(itemView))
                        .subscribe(status -> mDeleteCrossView.setClickable(status != PlaceBetStatus.ONGOING));

                final Observable<MissionSelection> selectionObservable = selectionSubject.map(s -> new MissionSelection(s.getSelection().getId(), s.isLive()));
                final Observable<Double> oddsObservable = selectionSubject.map(s -> s.getSelection().getOdds());
                // switchMap follows only the most recently bound selection's stake stream, so a
                // recycled holder stops reporting the previous row's stake.
                final Observable<Double> stakeObservable = selectionSubject.switchMap(GalsaVexSelection::getStakeObservable);
                missionChecker.check(selectionObservable, oddsObservable, stakeObservable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(itemView))
                        .subscribe(hasMissionSelection -> ViewVisibility.setVisible(mIconMission, hasMissionSelection));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        // The position is reported only while the holder has one (getAdapterPosition is -1
        // otherwise). On losing focus the stake is validated with animation, and a zero stake
        // collapses the row.
        mEditStake.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = getAdapterPosition();
            if (pos >= 0) focusListener.onFocusChanged(pos, hasFocus);
            if (hasFocus) {
                // For example, the first focus uses 600 ms and sets focusedOnce, so later focuses
                // use 0 ms.
                animateStakeIn(focusedOnce ? 0 : 600);
                focusedOnce = true;
            } else {
                double stake = mEditStake.getStake();
                updateStakeError(stake, true);
                if (AmountUtils.isEqual(stake, 0)) {
                    animateStakeOut(0);
                }
            }
        });



        // Disable the stake input at first.
        mEditStake.setEnabled(false);

        // Forward the editor action to the given listener.
        TextView.OnEditorActionListener forwardingListener =
                (v, actionId, event) -> {
                    // On next/done, check the stake again so the error state is up to date.
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        // Validation runs before forwarding, so the outer listener acts on an
                        // up-to-date error state.
                        updateStakeError(mEditStake.getStake(), true);
                    }
                    return onEditorActionListener.onEditorAction(v, actionId, event);
                };
        mEditStake.setOnEditorActionListener(forwardingListener);

        // Open the keyboard on touch.
        mEditStake.setOnTouchListener((v, event) -> {
            focusStakeInput(mEditStake);
            // Returning false lets the edit text still handle the touch itself, for example to
            // place the cursor.
            return false;
        });

        // Consume all touch events on the error container.
        mErrorContainer.setOnTouchListener((v, event) -> true);

        mTvTextInputHint.setOnClickListener(v -> {
            // The hint is visible only in the collapsed state, because animateStakeOut shows it
            // and animateStakeIn hides it.
            if (mTvTextInputHint.getVisibility() == android.view.View.VISIBLE) {
                mEditStake.requestFocus();
                focusStakeInput(mEditStake);
            }
        });
        mIconMission.setOnClickListener(v -> showTooltip(StringIds.galsavex_tooltip_challenge, v));
        mIconBoost.setOnClickListener(v -> showTooltip(StringIds.galsavex_tooltip_boostedodd, v));
        mIconCashout.setOnClickListener(v -> showTooltip(StringIds.galsavex_tooltip_cashout, v));
        // Deletion runs only when both listeners are set, and focus is reported lost before the
        // selection is removed.
        mDeleteCrossView.setOnClickListener(v -> {
            if (focusListener != null && deleteListener != null) {
                focusListener.onFocusChanged(getAdapterPosition(), false);
                deleteListener.onDelete(selection);
            }
        });
    }

    private void updateLiveIcon() {
        ViewVisibility.setVisible(mIvLiveIcon, selection.isLive());
    }

    /**
     * Builds the result text as "market name : selection label".
     */
    private void refresh() {
        String name = String.format("%s : %s",
                selection.getMarket().getName(),
                getSelectionLabel());

        ViewVisibility.setVisible(mIconCashout, selection.canHaveCashout());
        ViewVisibility.setVisible(mIconBoost, selection.getSelection().isBoost());

        mTvResult.setText(name);
        mTvResult.setMarketSelection(selection.getSelection());

        mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(itemView.getContext(), selection.getSportEnum()));
        mTvEvent.setText(selection.getEventName());
        mTvOdds.setMarketSelection(selection.getSelection());
        updateLiveIcon();

        // This reduces to "not focused or keyboard closed", so the error is not re-evaluated while
        // the user is typing with the keyboard open.
        if (!mEditStake.hasFocus() || (mEditStake.hasFocus() && !keyboard.isOpen())) {
            updateStakeError(mEditStake.getStake(), false);
        }
    }

    /**
     * Called by the binding class when the error's OK button is clicked. It fades out the error,
     * re-enables the field, resets the stake to 0 and reopens the keyboard on it.
     */
    public void onButtonOkClick() {
        hideError(true);
        mEditStake.setEnabled(true);
        mEditStake.setStake(0);
        mEditStake.requestFocus();
        focusStakeInput(mEditStake);
    }

    /**
     * Acts only when the container is VISIBLE. With animation, GONE is set only when the fade
     * ends, so the fade stays visible.
     */
    private void hideError(boolean animate) {
        if (mErrorContainer.getVisibility() == View.VISIBLE) {
            if (animate) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(mErrorContainer, "alpha", 1, 0)
                        .setDuration(300);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mErrorContainer.setVisibility(View.GONE);
                    }
                });
                anim.start();
            } else {
                mErrorContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only from GONE. The view is made VISIBLE before its alpha runs from 0 to 1, and a
     * duration of 0 shows it at once.
     */
    private void showError(boolean animate) {
        if (mErrorContainer.getVisibility() == View.GONE) {
            mErrorContainer.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(mErrorContainer, "alpha", 0, 1)
                    .setDuration(animate ? 300 : 0)
                    .start();
        }
    }

    /**
     * Marks the stake field as the last one, which is passed on to the edit text.
     */
    void setStakeLast(boolean isLast) {
        mEditStake.setLast(isLast);
    }

    /**
     * Collapses the stake area: it hides the winnings views, shows the cashout and boost icons as
     * the selection allows, and uses the wider end margin when the market allows cashout or the
     * selection is boosted.
     */
    private void animateStakeOut(int animationDuration) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mClEditContainer);
        set.setVisibility(ViewIds.item_single_bet_winning, View.GONE);
        set.setVisibility(ViewIds.item_single_bet_winning_title, View.GONE);
        set.setVisibility(ViewIds.item_single_bet_cashout_icon, selection.canHaveCashout() ? View.VISIBLE : View.GONE);
        set.setVisibility(ViewIds.item_single_bet_boost_icon, selection.getSelection().isBoost() ? View.VISIBLE : View.GONE);
        set.setMargin(ViewIds.galsavex_stake_frame_container,
                ConstraintSet.END,
                selection.getMarket().isAvailableForCashout() || selection.getSelection().isBoost() ?
                        itemView.getContext().getResources().getDimensionPixelSize(DimenIds.singleBetItemWinningMargin) :
                        itemView.getContext().getResources().getDimensionPixelSize(DimenIds.bsSingleItemSportIconMarginStart));
        Transition transition = new ChangeBounds();
        transition.setDuration(animationDuration);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        // beginDelayedTransition must come before applyTo so that ChangeBounds records the bounds
        // before and after the change and animates between them.
        TransitionManager.beginDelayedTransition(mClEditContainer, transition);
        set.applyTo(mClEditContainer);

        // The input fades over half the layout duration, so a duration of 0 hides it at once.
        ObjectAnimator.ofFloat(mTextInput, "alpha", 1, 0)
                .setDuration(animationDuration / 2)
                .start();
        mTvTextInputHint.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * For example, name "Over" with handicap 2.5 gives "Over 2.5" using the locale's decimal
     * separator. A zero or negative handicap gives the name alone.
     */
    private String getSelectionLabel() {
        String label = selection.getSelection().getName();
        double hdcp = selection.getSelection().getHandicap();
        if (hdcp > 0) {
            label += String.format(LocaleHelper.getLocale(), " %.1f", hdcp);
        }
        return label;
    }

    /**
     * Builds "<odds label>\n<odds>" and styles only the odds part red, bold and medium size. For
     * example, a 4-character label puts oddsStart at 5, and "1.85" is styled over 5 to 9.
     */
    private void showOddsError() {
        mErrorOddsTv.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder(itemView.getContext().getString(StringIds.galsavex_odds));
        builder.append("\n");
        int oddsStart = builder.length();
        String oddsString = OddsFormatter.format(selection.getSelection().getOdds());
        builder.append(oddsString);
        int errorColor = ContextCompat.getColor(itemView.getContext(), ColorRes.red);
        builder.setSpan(new ForegroundColorSpan(errorColor), oddsStart, oddsString.length() + oddsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TypefaceSpan(ViewUtils.getFont(itemView, FontRes.bold)), oddsStart, oddsString.length() + oddsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(itemView.getContext().getResources().getDimensionPixelSize(DimenIds.FontMedium)), oddsStart, oddsString.length() + oddsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mErrorOddsTv.setText(builder);
    }

    /**
     * Setting focusedOnce first keeps the focus listener from running the 600 ms first-focus
     * expansion as well.
     */
    public void startEditing() {
        focusedOnce = true;
        animateStakeIn(0);
        mEditStake.requestFocus();
        mEditStake.restoreLastSelection();
    }

    /**
     * Called for each (re)bind. When the field has focus, its text is left as it is so the user's
     * input is not overwritten. applyStake then writes the stake back to the selection and updates
     * the winnings.
     */
    public void bind(GalsaVexSelection selection) {
        this.selection = selection;
        selectionSubject.accept(selection);
        double stake = selection.getStake();

        if (!mEditStake.hasFocus()) {
            mEditStake.resetSelection();
            if (stake > 0) {
                mEditStake.setStake(stake);
                animateStakeIn(0);
            } else {
                mEditStake.setText("0");
                animateStakeOut(0);
            }
        }
        applyStake(stake);
        refresh();
    }

    /**
     * Collapses the row only when the stake is zero, then drops focus, which also triggers the
     * focus listener's validation.
     */
    public void clearStakeFocus() {
        if (AmountUtils.isEqual(mEditStake.getStake(), 0)) {
            animateStakeOut(0);
        }
        mEditStake.clearFocus();
    }

    /**
     * The shared keyboard is attached to this field, with the "single_bet" tag, before it is
     * shown, so its keys go to this row.
     */
    private void focusStakeInput(AmountTextInputEditText editText) {
        keyboard.attachTo(editText, "single_bet");
        keyboard.show();
        editText.requestFocus();
    }

    private void showTooltip(int resId, View anchorView) {
        tooltipPresenter.show(itemView.getContext().getString(resId), anchorView);
    }

    @SuppressWarnings("ConstantConditions")
    private void updateStakeError(double stake, boolean animate) {
        // Fail fast if there is a problem.
        if (stakeValidator.hasError(selection, stake > 0 ? stake : null)) {
            showError(animate);
            mEditStake.setEnabled(false);
            mEditStake.setFocusableInTouchMode(false);
        } else {
            // Keep the error shown while its OK button is visible.
            if (mErrorButtonOk.getVisibility() == View.GONE) {
                hideError(animate);
            }
            mEditStake.setEnabled(true);
            mEditStake.setFocusableInTouchMode(true);
            // No more checking, go.
            return;
        }

        // The odds line and OK button are reset before the switch, so only the case that needs
        // them shows them.
        mErrorOddsTv.setVisibility(View.GONE);
        mErrorButtonOk.setVisibility(View.GONE);
        // Codes 1 and 2 set a fixed message; 3 and 4 add an odds limit and the odds line; 5 asks
        // for the minimum stake.
        switch (stakeValidator.getErrorCode(selection, stake > 0 ? stake : null)) {
            case 1: {
                mErrorTv.setText(StringIds.galsavex_closed);
                break;
            }
            case 2: {
                mErrorTv.setText(StringIds.galsavex_suspended);
                break;
            }
            case 3: {
                StringBuilder message = new StringBuilder(itemView.getContext().getString(StringIds.galsavex_minimumOddsLimitError));
                message.append(" ").append(
                        OddsFormatter.format(stakeValidator.getMinimumOdds(selection)));
                mErrorTv.setText(message);
                showOddsError();
                break;
            }
            case 4: {
                StringBuilder message = new StringBuilder(itemView.getContext().getString(StringIds.galsavex_maximumOddsLimitError));
                message.append(" ").append(
                        OddsFormatter.format(stakeValidator.getMaximumOdds()));
                mErrorTv.setText(message);
                showOddsError();
                break;
            }
            // Shows the OK button, sets the selection's stake to 0 and hides the keyboard. The
            // field stays disabled until onButtonOkClick re-enables it.
            case 5: {
                mErrorButtonOk.setVisibility(View.VISIBLE);
                mErrorTv.setText(String.format(itemView.getContext().getString(StringIds.galsavex_minimumStake),
                        AmountFormatter.format(stakeValidator.getMinimumStake())));

                selection.setStake(0.0);
                keyboard.hide();
                break;
            }
            // Any other code keeps the previous message text.
            default:
                break;
        }
    }

    /**
     * Expands the stake area and hides the hint. The fade starts from the current alpha, so a
     * fade-out that is still running is reversed smoothly.
     */
    private void animateStakeIn(int animationDuration) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mClEditContainer);
        set.setVisibility(ViewIds.item_single_bet_winning, View.VISIBLE);
        set.setVisibility(ViewIds.item_single_bet_winning_title, View.VISIBLE);
        Transition transition = new ChangeBounds();
        transition.setDuration(animationDuration);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(mClEditContainer, transition);
        set.applyTo(mClEditContainer);

        mTvTextInputHint.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(mTextInput, "alpha", mTextInput.getAlpha(), 1)
                .setDuration(animationDuration / 2)
                .start();
    }

    /**
     * The null check covers text changes that arrive before the first bind. The keyboard's stake
     * selection is copied only when it is defined. Winnings show "-" for a stake of 0 or less.
     */
    private void applyStake(double stake) {
        if (selection != null) {
            if (keyboard.getStakeSelection() != StakeSelection.SELECTION_STAKE_UNDEFINED) {
                selection.setStakeSelection(keyboard.getStakeSelection());
            }
            selection.setStake(stake);
            if (stake > 0) {
                mTvWinnings.setText(AmountFormatter.format(selection.getWinnings()));
            } else {
                mTvWinnings.setText("-");
            }
        }
    }

    /**
     * Lets the owner enable or disable the stake field directly, apart from validation.
     */
    public void setStakeEnabled(boolean stakeEnabled) {
        mEditStake.setEnabled(stakeEnabled);
    }
}
