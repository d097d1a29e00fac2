// Stand-in for Kotshi's runtime (se.ansman.kotshi:api, not served by any registry), written from the app's calls:
// the base class of the generated Moshi adapters, which only carries the adapter's name.
package se.ansman.kotshi

import com.squareup.moshi.JsonAdapter

abstract class NamedJsonAdapter<T> protected constructor(private val name: String) : JsonAdapter<T>() {
    override fun toString(): String = name
}
