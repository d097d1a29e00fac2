// Stand-in for the Reword library (dev.b3nedikt.reword, not served by any registry), written from the app's calls:
// sets the texts of one kind of view from the string resources named by its layout attributes.
package dev.b3nedikt.reword.transformer

import android.view.View

interface ViewTransformer {

    /** Sets the texts of [view] from [attrs]: layout attribute name -> string (or menu) resource id. */
    fun transform(view: View, attrs: MutableMap<String, Number>)

    /** The view class this transformer handles (subclasses too, where none of their own is registered). */
    val viewType: Class<*>

    /** The layout attribute names it reads. */
    val supportedAttributes: Set<String>
}
