/*
 * Builds a Moshi enum adapter for TeamSide that turns unrecognized JSON values into null instead
 * of failing, paired with its target type.
 */
package di.provider

import app.model.TeamSide
import app.network.di.TypedJsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

object ApiServiceFactory {
    fun createService() = TypedJsonAdapter(
        adapter = EnumJsonAdapter
            .create(TeamSide::class.java)
            .withUnknownFallback(null),
        type = TeamSide::class.java
    )
}
