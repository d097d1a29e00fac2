// Stand-in for the Reword library (dev.b3nedikt.reword, not served by any registry), written from the app's calls:
// picks out of a layout's attributes those of the given names that point at a resource.
package dev.b3nedikt.reword.util

import android.util.AttributeSet

/** Attribute name (as the layout gives it) -> resource id, for the [names] whose value is a resource reference. */
fun AttributeSet.extractAttributes(names: Set<String>): Map<String, Int> {
    val found = LinkedHashMap<String, Int>()
    for (i in 0 until attributeCount) {
        val name = getAttributeName(i)
        if (name !in names) continue
        val id = getAttributeResourceValue(i, 0)
        if (id != 0) found[name] = id
    }
    return found
}
