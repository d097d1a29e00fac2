/*
 * Reuses one shader while the gradient bounds stay the same. getShader builds a string key from
 * the four coordinates and calls the subclass's createShader only when that key is not already
 * cached.
 */
package chart.shader

import android.graphics.Shader
import com.patrykandpatrick.vico.core.context.DrawContext

abstract class CachedShaderProvider : ShaderProvider {
    private val shaderCache = HashMap<String, Shader>(1)

    abstract fun createShader(context: DrawContext, startX: Float, startY: Float, endX: Float, endY: Float): Shader

    override fun getShader(context: DrawContext, startX: Float, startY: Float, endX: Float, endY: Float): Shader {
        val key = cacheKey(startX, startY, endX, endY)
        // Only the most recently created shader is kept in the cache.
        return shaderCache[key] ?: createShader(context, startX, startY, endX, endY).also {
            shaderCache.clear()
            shaderCache[key] = it
        }
    }

    /**
     * The floats use Kotlin's default string form, so bounds 0, 0, 10, 5 give the key
     * "0.0,0.0,10.0,5.0".
     */
    protected open fun cacheKey(startX: Float, startY: Float, endX: Float, endY: Float): String =
        "$startX,$startY,$endX,$endY"
}
