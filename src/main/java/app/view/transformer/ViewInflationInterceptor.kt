/*
 * Inflation interceptor that lets the registry's tab creators build views for matching tag names,
 * skipping the rest of the chain, and otherwise inflates normally; in both cases the resulting
 * view goes through the registry's transformers.
 */
package app.view.transformer

import android.util.AttributeSet
import android.view.View
import inflate.InflateResult
import inflate.Interceptor

object ViewInflationInterceptor : Interceptor {
    private fun transformView(view: View?, attrs: AttributeSet?): View? {
        // Without a view or attributes there is nothing to transform, so the view is returned
        // unchanged.
        return if (view != null && attrs != null) ReWordInstaller.registry.applyTransformer(view, attrs) else view
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val name = chain.request().name
        val context = chain.request().context
        val attrs = chain.request().attrs
        val createView = ReWordInstaller.registry.createView(name, context, attrs)

        return if (createView != null) {
            InflateResult(transformView(createView, attrs), name, context, attrs)
        } else {
            val proceed = chain.proceed(chain.request())
            proceed.copy(view = transformView(proceed.view, proceed.attrs))
        }
    }
}
