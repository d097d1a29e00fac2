/*
 * Shows one market row in a RecyclerView: the market name, the cashout, multiplus and boost logos,
 * a hint icon, and two MarketSelectionsView blocks filled from the view model's first and second
 * selections. The constructor binds the views, injects dependencies, subscribes to the GalsaVexBus
 * for the holder's lifecycle and wires the clicks. bind then supplies the MarketViewModel2 that
 * hint clicks read. Bus events fan out to both selection views, which also share the odd click and
 * see-less listeners.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.model.GalsaVexBus;
import com.jaldavex.androidsportmodule.core.model.MarketViewModel2;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.match.MarketLogo;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler;
import com.jaldavex.sdk.message.AppMessageFactory;

import app.core.common.errors.ErrorReporter;
import app.core.common.views.ViewUtils;
import app.core.sport.LayoutIds;
import app.core.sport.StringIds;
import app.core.sport.di.ComponentInjector;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MarketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Layout the adapter inflates for this holder; its ids must match the ones the view binding
     * looks up.
     */
    public static final int ITEM_LAYOUT = LayoutIds.item_market_normal;

    @Inject GalsaVexBus galsaVexBus;
    /**
     * Used both for logo clicks and for tracking hint clicks.
     */
    @Inject AnalyticsManager logoClickHandler;

    /**
     * Shows the hint message when the hint icon or the market name is tapped.
     */
    @Inject TransientAppMessageHandler dialogManager;

    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them.
     */
    ImageView mTvMarketHint;

    View mTvMarketHintBackgroundAnimated;

    TextView mTvMarketName;

    ImageView mIvCashout;

    ImageView mIvMultiplus;

    ImageView mIvBoost;

    MarketSelectionsView mMarketSelectionsView;

    MarketSelectionsView mSecondMarketSelectionsView;

    /**
     * Handed to both selection views on every bind, so a recycled holder keeps reporting odd taps
     * to the same listener.
     */
    private OddClickListener oddClickListener;

    /**
     * Null until the first bind; onHintClicked checks for that case.
     */
    private MarketViewModel2 viewModel;

    public interface SeeMoreListener {

        void onSeeMore();
    }

    /**
     * Installed on both selection views by setSeeLessListener.
     */
    public interface SeeLessListener {

        void onSeeLess();
    }

    /**
     * The views must be bound before anything touches them, and injection must run before
     * galsaVexBus is read below.
     */
    public MarketViewHolder(View view, OddClickListener oddClickListener, LifecycleTransformer lifecycleTransformer) {
        super(view);
        ButterKnife.bind(this, view);

        this.oddClickListener = oddClickListener;
        ComponentInjector.forView(view)
            .inject(this);

        // Each event goes to both selection views in turn, the first and then the second.
        Consumer<GalsaVexEvent> consumer = event -> {
            mMarketSelectionsView.propagateGalsaVexEvent2(event);
            mSecondMarketSelectionsView.propagateGalsaVexEvent2(event);
        };
        // observeOn moves delivery to the main thread because the consumer touches views; the
        // lifecycle transformer ends the subscription when its lifecycle ends.
        galsaVexBus.events()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(lifecycleTransformer)
            .subscribe(consumer);

        ViewUtils.setRoundedCorners(mTvMarketHint, 3.0f, 3.0f);

        // Tapping either the hint icon or the market name opens the hint, but onHintClicked does
        // nothing while the hint is hidden, so a name tap with no hint has no effect.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mTvMarketHint,
               (View.OnClickListener) view1 -> onHintClicked(view1));

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mTvMarketName,
               (View.OnClickListener) view1 -> onHintClicked(view1));

        // Each logo tap reports its own MarketLogo value and reads no view model, so these taps
        // work even before bind.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mIvCashout,
               (View.OnClickListener) view1 -> logoClickHandler.handleLogoClick(MarketLogo.CASHOUT));

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mIvMultiplus,
               (View.OnClickListener) view1 -> logoClickHandler.handleLogoClick(MarketLogo.MULTIPLUS));

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mIvBoost,
               (View.OnClickListener) view1 -> logoClickHandler.handleLogoClick(MarketLogo.BOSTED_ODDS));
    }

    /**
     * Runs three guarded steps: it reports and stops when no view model is bound, stops when the
     * hint is hidden, and otherwise shows the hint message. Tracking comes only after the message
     * and only when the model has a market, so a null market still shows the message but tracks
     * nothing.
     */
    private void onHintClicked(View view) {
        if (viewModel == null) {
            ErrorReporter.report(new IllegalStateException("View Model should not be null when holder is handling"));
            return;
        }
        if (!viewModel.isHintVisible()) {
             return;
        }
        // The message is built from the hint text, the localized OK label and the animated hint
        // background view, with null as the first argument.
        dialogManager.show(AppMessageFactory.create(
            null,
            viewModel.getHintMessage(),
            view.getContext().getString(StringIds.ok),
            mTvMarketHintBackgroundAnimated
        ));
        Market market = viewModel.getMarket();
        if (market == null) {
            return;
        }
        // Tracked with the same formatted name the row displays, plus the market and event ids.
        logoClickHandler.trackHintClick(market.getFormattedName(), market.getId(), viewModel.getEventId());
    }

    /**
     * Requires a model with a non-null market, since its name is read without a check.
     */
    public void bind(MarketViewModel2 viewModel) {
        this.viewModel = viewModel;
        Market market = viewModel.getMarket();
        mTvMarketName.setText(market.getFormattedName());
        ViewVisibility.setVisible(mIvCashout, market.isAvailableForCashout());
        ViewVisibility.setVisible(mIvMultiplus, market.isAvailableForMultiplus());
        ViewVisibility.setVisible(mIvBoost, market.hasBoost());
        // The icon and its animated background follow the same flag, so they appear and hide
        // together.
        ViewVisibility.setVisible(mTvMarketHint, viewModel.isHintVisible());
        ViewVisibility.setVisible(mTvMarketHintBackgroundAnimated, viewModel.isHintVisible());
        // Reset runs before the listener and models are set, so a recycled holder drops the
        // previous market's selections first.
        mMarketSelectionsView.reset();
        mSecondMarketSelectionsView.reset();
        mMarketSelectionsView.setOddClickListener(oddClickListener);
        mSecondMarketSelectionsView.setOddClickListener(oddClickListener);
        mMarketSelectionsView.setViewModel(viewModel.getFirstSelections());
        mSecondMarketSelectionsView.setViewModel(viewModel.getSecondSelections());
    }

    /**
     * One listener serves both selection views; the views exist from construction, so this can be
     * called any time after it.
     */
    public void setSeeLessListener(MarketViewHolder.SeeLessListener seeLessListener) {
        mMarketSelectionsView.setSeeLessListener(seeLessListener);
        mSecondMarketSelectionsView.setSeeLessListener(seeLessListener);
    }
}
