/*
 * Abstract Moshi factory type whose INSTANCE field exposes the Kotshi-backed singleton for
 * registration.
 */
package com.jaldavex.androidusermodule.core.json

import com.squareup.moshi.JsonAdapter

abstract class UserJsonAdapterFactory : JsonAdapter.Factory {
  companion object {
    @JvmField
    val INSTANCE: UserJsonAdapterFactory = KotshiUserJsonAdapterFactory
  }
}
