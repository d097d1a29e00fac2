// Stand-in for the Restring library (dev.b3nedikt.restring, not served by any registry), written from the app's calls:
// Resources that look a string up by its resource name among the run-time strings before the packaged ones.
package dev.b3nedikt.restring

import android.content.res.Resources
import android.icu.text.PluralRules
import java.util.Locale

@Suppress("DEPRECATION")
internal class RestringResources(
    private val base: Resources,
    private val repository: StringRepository,
    private val locale: () -> Locale,
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    // The public constructor gives these Resources the system class loader, which on a phone holds the framework's
    // classes that drawables name (a ProgressBar's AnimationScaleListDrawable); the base Resources' loader holds them
    // wherever the app runs, so the drawables load through it.
    init {
        Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }.set(this, base.classLoader)
    }

    private fun name(id: Int): String? = try {
        base.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        null
    }

    private fun runtimeText(id: Int): CharSequence? = name(id)?.let { repository.getString(locale(), it) }

    private fun runtimeQuantityText(id: Int, quantity: Int): CharSequence? {
        val forms = name(id)?.let { repository.getQuantityString(locale(), it) } ?: return null
        val keyword = PluralRules.forLocale(locale()).select(quantity.toDouble()).uppercase(Locale.ROOT)
        return forms[PluralKeyword.entries.firstOrNull { it.name == keyword } ?: PluralKeyword.OTHER]
            ?: forms[PluralKeyword.OTHER]
    }

    override fun getText(id: Int): CharSequence = runtimeText(id) ?: base.getText(id)

    override fun getString(id: Int): String = runtimeText(id)?.toString() ?: base.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        runtimeText(id)?.let { String.format(locale(), it.toString(), *formatArgs) } ?: base.getString(id, *formatArgs)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        runtimeQuantityText(id, quantity) ?: base.getQuantityText(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int): String =
        runtimeQuantityText(id, quantity)?.toString() ?: base.getQuantityString(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        runtimeQuantityText(id, quantity)?.let { String.format(locale(), it.toString(), *formatArgs) }
            ?: base.getQuantityString(id, quantity, *formatArgs)
}
