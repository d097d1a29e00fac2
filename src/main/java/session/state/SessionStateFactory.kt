/*
 * Builds the JSON adapter for ChildStatus. It pairs the ChildStatus class with a Moshi enum
 * adapter that maps any unrecognized value to EXPIRED instead of failing.
 */
package session.state

import app.network.di.TypedJsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import status.ChildStatus

object SessionStateFactory {
    fun createSessionProvider(): TypedJsonAdapter {
        val adapter: EnumJsonAdapter<ChildStatus> = EnumJsonAdapter
            .create<ChildStatus>(ChildStatus::class.java)
            .withUnknownFallback(ChildStatus.EXPIRED)
        return TypedJsonAdapter(adapter, ChildStatus::class.java)
    }
}
