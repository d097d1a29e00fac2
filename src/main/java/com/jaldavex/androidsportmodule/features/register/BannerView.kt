/*
 * Shows the registration banner image, injecting its dependencies at construction and choosing its
 * content right away. When regulation requires its own banner or no remote banner URL is set, it
 * shows the local regulation drawable on a red background with padding; otherwise Glide loads the
 * remote banner URL into the view.
 */
package com.jaldavex.androidsportmodule.features.register

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.core.error.AppErrorManager
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.common.app.R
import com.common.app.di.ComponentInjector
import javax.inject.Inject

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {



    /**
     * Filled by the injection call at the start of init, which must come before the first use in
     * the condition below.
     */
    @Inject
    lateinit var regulationBehavior: RegulationBehavior

    init {
        ComponentInjector.from(this)
            .inject(this)
        // Either condition alone is enough to select the local banner, so a missing remote URL
        // always falls back to it.
        if (regulationBehavior.useRegulationBanner() || AppErrorManager.registerBannerUrl == null){
            setBackgroundColor(ContextCompat.getColor(context, R.color.red))
            setImageDrawable(regulationBehavior.getRegulationBanner(context))

            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.registerBannerHorizontalPadding)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.registerBannerVerticalPadding)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        } else {
            Glide.with(context)
                .load(AppErrorManager.registerBannerUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(this)
        }


    }


}
