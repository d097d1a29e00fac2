/*
 * Holds a Moshi JsonAdapter together with a Class; data-class equality compares both values.
 */
package app.network.di

import com.squareup.moshi.JsonAdapter

data class TypedJsonAdapter(val adapter: JsonAdapter<*>, val type: Class<*>)
