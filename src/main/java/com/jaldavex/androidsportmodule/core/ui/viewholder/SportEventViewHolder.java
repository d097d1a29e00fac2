/*
 * Base for sport event rows. It binds the shared picture and odds views, injects the GalsaVexBus
 * and forwards its events to the odds view, and reports row clicks to the adapter listener with
 * the row's position. It also holds the state that subclasses share across binds: the context, the
 * last bound event and the current scoreboard view. Subclasses implement bindEvent and call
 * bindPicture from it, which loads the event picture with Glide or hides the image when there is
 * none.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.adapter.BaseOddViewHolder;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.model.GalsaVexBus;
import com.jaldavex.androidsportmodule.core.ui.listener.ItemClickListener;
import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.core.sport.di.ComponentInjector;
import com.trello.rxlifecycle3.LifecycleTransformer;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public abstract class SportEventViewHolder extends BaseOddViewHolder implements View.OnClickListener {

    ImageView mIvSportImage;

    OddsView mOddsView;

    /**
     * Used by subclasses to build scoreboard views.
     */
    protected Context context;

    /**
     * Event from the previous bind; subclasses compare against it before replacing it.
     */
    protected UiSportEvent sportEvent;

    /**
     * Current scoreboard widget, or null when none exists for the sport or none has been built
     * yet.
     */
    protected ScoreboardView scoreboardView;

    @Inject GalsaVexBus galsaVexBus;

    private final ItemClickListener adapterClickListener;

    SportEventViewHolder(
        Context context,
        View view,
        OddClickListener oddClickListener,
        ItemClickListener adapterClickListener,
        LifecycleTransformer<GalsaVexEvent> lifecycleTransformer
    ) {
        super(view, oddClickListener);
        // ButterKnife picks the binding for the runtime subclass, which chains to the base
        // binding, so subclass-only views are set here as well.
        ButterKnife.bind(this, view);

        this.context = context;
        this.adapterClickListener = adapterClickListener;

        // The holder is its own click listener for the whole item.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, this);

        // Injection has to come before galsaVexBus is read just below.
        ComponentInjector.forView(view).inject(this);
        Consumer<GalsaVexEvent> consumer = event -> mOddsView.propagateGalsaVexChange(event);
        // Delivery moves to the main thread for the view update, and the transformer ends the
        // subscription with the lifecycle.
        galsaVexBus.events()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleTransformer)
            .subscribe(consumer);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is no longer tied to
        // adapter data; the listener receives that value unchanged.
        adapterClickListener.onClick(view, getAdapterPosition());
    }

    private void showImage() {
        mIvSportImage.setVisibility(View.VISIBLE);
    }

    /**
     * With a picture, the image is shown at once and the listener corrects it when loading ends.
     * Without one, clear cancels any load still aimed at this recycled view, so an earlier event's
     * image cannot appear, and then the view is hidden.
     */
    protected void bindPicture(UiSportEvent uiSportEvent) {
        if (uiSportEvent.getPicture() != null) {
            showImage();
            RequestBuilder<Drawable> requestBuilder = Glide.with(mIvSportImage.getContext())
                    .load(uiSportEvent.getPicture())
                    .apply(
                            new RequestOptions().centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    );

            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    hideImage();
                    // Returning true tells Glide the failure is handled, so it sets no error
                    // drawable; the image is simply hidden.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    showImage();
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false;
                }
            });

            requestBuilder.into(mIvSportImage);

        } else {
            Glide.with(mIvSportImage.getContext()).clear(mIvSportImage);
            hideImage();
        }
    }

    private void hideImage() {
        mIvSportImage.setVisibility(View.GONE);
    }

    public abstract void bindEvent(UiSportEvent switchSport);
}
