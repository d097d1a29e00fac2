/*
 * Keeps one process-wide interceptor list; each setInterceptors call replaces it, and
 * getInterceptors returns null before the first call.
 */
package inflate

object InflateInterceptorRegistry {
    private var interceptors: List<Interceptor>? = null

    @JvmStatic
    fun setInterceptors(vararg interceptors: Interceptor) {
        this.interceptors = interceptors.asList()
    }

    fun getInterceptors(): List<Interceptor>? {
        return interceptors
    }
}
