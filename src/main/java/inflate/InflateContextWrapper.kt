package inflate

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * A context whose LayoutInflater hands every view it creates through the interceptors of
 * InflateInterceptorRegistry, in their order (LocalizedActivity builds its base context with it).
 */
object InflateContextWrapper : ContextWrapperFactory {
    override fun wrap(baseContext: Context): Context = object : ContextWrapper(baseContext) {
        private val inflater by lazy { InterceptingInflater(LayoutInflater.from(baseContext), this) }

        override fun getSystemService(name: String): Any? =
            if (name == LAYOUT_INFLATER_SERVICE) inflater else super.getSystemService(name)
    }
}

/**
 * Clones stay intercepting. The first factory set on one (AppCompat's, on an activity's inflater) is wrapped so that
 * the chain sees each view; a later one (a fragment's) is merged in front of it as usual.
 */
private class InterceptingInflater(original: LayoutInflater, context: Context) : LayoutInflater(original, context) {
    override fun cloneInContext(newContext: Context): LayoutInflater = InterceptingInflater(this, newContext)

    override fun setFactory2(factory: Factory2) =
        super.setFactory2(if (factory2 == null) InterceptingFactory(factory) else factory)

    /** Tags without a package are platform views, looked up under the same packages as the platform's inflater. */
    override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        for (prefix in arrayOf("android.widget.", "android.webkit.", "android.app.")) {
            try {
                return createView(name, prefix, attrs)
            } catch (_: ClassNotFoundException) {
            }
        }
        return super.onCreateView(name, attrs)
    }

    /** What the inflater itself would create when no factory does, in [context] (a clone's views take its context). */
    private fun createPlainView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        InterceptingInflater(this, context).run {
            if ('.' in name) createView(name, null, attrs) else onCreateView(parent, name, attrs)
        }

    private inner class InterceptingFactory(private val factory: Factory2) : Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            val request = InflateRequest(name, context, attrs, parent) {
                factory.onCreateView(parent, name, context, attrs)
                    ?: (this@InterceptingInflater.context as? Factory2)?.onCreateView(parent, name, context, attrs)
                    ?: createPlainView(parent, name, context, attrs)
            }
            val interceptors = InflateInterceptorRegistry.getInterceptors().orEmpty()
            return InterceptorChain(interceptors, 0, request).proceed(request).view
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
            onCreateView(null, name, context, attrs)
    }
}

/** Hands the request to the interceptor at [index]; past the last one, the request's own creator makes the view. */
private class InterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: InflateRequest
) : Interceptor.Chain {
    override fun request(): InflateRequest = request

    override fun proceed(request: InflateRequest): InflateResult =
        if (index < interceptors.size) {
            interceptors[index].intercept(InterceptorChain(interceptors, index + 1, request))
        } else {
            InflateResult(request.fallbackViewCreator(), request.name, request.context, request.attrs)
        }
}
