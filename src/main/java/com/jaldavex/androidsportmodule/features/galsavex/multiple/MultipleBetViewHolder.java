/*
 * Shows one selection of a multiple bet as a list row. bind stores the item, and bindContent fills
 * in the market and selection text, sport icon, event name, odds, tag icons and live marker.
 * updateErrorState then overrides parts of that for error statuses. The constructor binds the
 * views, injects placeBetManager and wires the click handlers once per holder. While the row is
 * attached, the delete cross follows the placement status from placeBetManager and cannot be
 * clicked while a placement is ongoing. Tooltips go through the presenter given at construction,
 * which may be null.
 */
package com.jaldavex.androidsportmodule.features.galsavex.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.HandicapTextView;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager;
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetStatus;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexDeleteListener;
import com.jaldavex.androidsportmodule.features.galsavex.TooltipPresenter;

import app.shared.module.ColorRes;
import app.shared.module.DrawableIds;
import app.shared.module.LayoutIds;
import app.shared.module.StringIds;
import app.shared.module.injection.ComponentInjector;
import app.shared.utils.locale.LocaleProvider;
import app.shared.utils.view.ContextColors;
import app.shared.utils.view.ViewUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MultipleBetViewHolder extends RecyclerView.ViewHolder {

    public static final int itemLayoutId = LayoutIds.item_multiple_bet;

    ImageView mDeleteCrossView;

    ImageView mIvSportIcon;

    TextView mTvSportEvent;

    ImageView mImageViewLive;

    HandicapTextView mTvResult;

    GalsaVexOddTextView mTvOddsValue;

    TextView mTvOddsLabel;

    protected ImageView mIconCashout;

    protected ImageView mIconMultiplus;

    protected ImageView mIconBoost;

    protected ImageView mIconMission;

    ConstraintLayout mOddsContainer;

    TextView mTvError;

    /**
     * The row currently shown. It is null until the first bind and is replaced on each rebind when
     * the holder is recycled.
     */
    private MultipleBetItem galsaVexItem;
    private GalsaVexDeleteListener deleteListener;

    private TooltipPresenter tooltipListener;

    @Inject
    PlaceBetManager placeBetManager;

    public MultipleBetViewHolder(final View root, GalsaVexDeleteListener deleteListener, TooltipPresenter tooltipListener) {
        super(root);
        // Fills the view fields through MultipleBetViewHolder_ViewBinding, so this must run before
        // any later line touches a view field.
        ButterKnife.bind(this, root);
        // Supplies placeBetManager, which the attach listener below reads.
        ComponentInjector.from(root).inject(this);
        // Widens the area that accepts touches around the small delete icon.
        ViewUtils.expandTouchArea(mDeleteCrossView, 2.5f, 2.5f);

        this.deleteListener = deleteListener;


        this.tooltipListener = tooltipListener;

        // Subscribes on every attach rather than once, because a recycled row can detach and
        // reattach many times.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Emissions are moved to the main thread because they change view state. bindView
                // ends the subscription when root detaches, so onViewDetachedFromWindow has
                // nothing to release.
                MultipleBetViewHolder.this.placeBetManager.getGalraNorObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(root))
                        .subscribe(placeBetStatus -> {
                            // Any status other than ONGOING, including the first one emitted,
                            // makes the cross clickable again.
                            mDeleteCrossView.setClickable(placeBetStatus != PlaceBetStatus.ONGOING);
                        });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // These handlers read galsaVexItem when clicked, not when created, so they follow
        // whatever item the row was last bound to. bind must run before the first click, because
        // the field starts null.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mDeleteCrossView,
                (View.OnClickListener) view -> this.deleteListener.onDeleteSelection(galsaVexItem.getGalsaVexSelection()));
        // Each tag icon shows its own tooltip text, anchored to the icon that was tapped.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mIconMission,
                (View.OnClickListener) view -> showTooltip(StringIds.galsavex_tooltip_multiple_challenge, view));
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mIconBoost,
                (View.OnClickListener) view -> showTooltip(StringIds.galsavex_tooltip_boostedodd, view));
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mIconCashout,
                (View.OnClickListener) view -> showTooltip(StringIds.galsavex_tooltip_cashout, view));
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mIconMultiplus,
                (View.OnClickListener) view -> showTooltip(StringIds.galsavex_tooltip_multiplus, view));
    }


    /**
     * update the live icon
     */
    private void updateLiveIcon() {
        // Runs on every bind, so a recycled row drops a live marker that its new item does not
        // need.
        ViewVisibility.setVisible(mImageViewLive, galsaVexItem.getGalsaVexSelection().isLive());
    }

    /**
     * Used by all four error statuses: a red odds background, with the sport icon replaced by an
     * exclamation icon. bindContent sets the sport icon again on the next bind.
     */
    private void showErrorColors() {
        mOddsContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorRes.redLight));
        mIvSportIcon.setImageDrawable(ContextColors.getDrawable(itemView.getContext(), DrawableIds.betting_slip_icon_error_exclamation));
    }

    /**
     * Must run after bindContent because it hides views and replaces colors that bindContent has
     * just set.
     */
    private void updateErrorState() {

        int errorStatus = galsaVexItem.getGalsaVexSelection().getErrorStatus();

        // statuses 1 and 2 hide the odds and show an error text, 6 and 7 only use the error colors
        switch (errorStatus) {
            case 1: {
                showErrorColors();

                // hide other tags
                mIconBoost.setVisibility(View.GONE);
                mIconMultiplus.setVisibility(View.GONE);
                mIconCashout.setVisibility(View.GONE);
                mTvOddsLabel.setVisibility(View.GONE);

                // hide odd value
                mTvOddsValue.setVisibility(View.GONE);

                // show error text
                mTvError.setText(StringIds.galsavex_closed);
                mTvError.setVisibility(View.VISIBLE);


                break;
            }
            case 2: {
                showErrorColors();

                // hide other tags
                mIconBoost.setVisibility(View.GONE);
                mIconMultiplus.setVisibility(View.GONE);
                mIconCashout.setVisibility(View.GONE);
                mTvOddsLabel.setVisibility(View.GONE);

                // hide odd value
                mTvOddsValue.setVisibility(View.GONE);

                // show error text
                mTvError.setText(StringIds.galsavex_suspended);
                mTvError.setVisibility(View.VISIBLE);
                break;
            }
            case 6:
            case 7:
                showErrorColors();
                break;
            // Any other status, zero included, restores the grey background that an earlier error
            // status may have replaced.
            default:

                mOddsContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorRes.greyLighterSuper));
                break;
        }
    }


    /**
     * Appends the handicap with one decimal in the app locale, and only when it is positive. For
     * example, name Over with handicap 2.5 gives Over 2.5, while a handicap of 0 or -1.5 leaves
     * the name unchanged.
     */
    private String getSelectionText() {
        GalsaVexSelection betSelection = galsaVexItem.getGalsaVexSelection();
        String name = betSelection.getSelection().getName();

        double handicap = betSelection.getSelection().getHandicap();
        if (handicap > 0) {
            name += String.format(LocaleProvider.getLocale(), " %.1f", handicap);
        }

        return name;
    }

    /**
     * The item is stored before bindContent reads it. The click handlers also read this field
     * later.
     */
    public void bind(MultipleBetItem galsaVexItem) {
        this.galsaVexItem = galsaVexItem;

        bindContent();
    }

    /**
     * Protected, so a subclass may override it, but any override still depends on galsaVexItem
     * having been set by bind.
     */
    protected void bindContent() {
        final GalsaVexSelection jalveDorSelection = galsaVexItem.getGalsaVexSelection();

        String marketName = jalveDorSelection.getMarket().getName();
        String selectionName = getSelectionText();


        // For example, market Total goals with selection Over 2.5 gives the text Total goals :
        // Over 2.5.
        String result = String.format("%s : %s", marketName, selectionName);
        // Resets the odds and error views first, so a row recycled from status 1 or 2 starts out
        // normal before updateErrorState decides again.
        mTvOddsLabel.setVisibility(View.VISIBLE);
        mTvOddsValue.setVisibility(View.VISIBLE);
        mTvError.setVisibility(View.GONE);

        mTvResult.setText(result);

        // set the icon
        mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(itemView.getContext(), jalveDorSelection.getSportEnum()));
        mTvSportEvent.setText(jalveDorSelection.getEventName());


        // The odds view receives both the selection and the item's odds state.
        mTvOddsValue.updateSelection(jalveDorSelection.getSelection(), galsaVexItem.getOddsState());

        // visibility controller for the various Icons (Cashout, multiplus, ...)
        ViewVisibility.setVisible(mIconCashout, jalveDorSelection.canHaveCashout());
        ViewVisibility.setVisible(mIconMultiplus, jalveDorSelection.canHaveMultiplus());
        ViewVisibility.setVisible(mIconBoost, jalveDorSelection.getSelection().isBoost());

        ViewVisibility.setVisible(mIconMission, galsaVexItem.hasMission());

        updateLiveIcon();
        updateErrorState();
    }

    /**
     * text is a string resource id. When no presenter was given, the tap is ignored.
     */
    private void showTooltip(int text, View anchor) {
        if (tooltipListener != null) {
            tooltipListener.showTooltip(itemView.getContext().getString(text), anchor);
        }
    }
}
