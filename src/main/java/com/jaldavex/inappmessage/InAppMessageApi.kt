/*
 * Retrofit endpoints that fetch the current user's in-app messages as one list and delete a
 * message by id, passing a definitive flag.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InAppMessageApi {
    @GET("v2/me/messages")
    fun fetchMessages(): io.reactivex.Single<List<InAppMessageDto>>

    @DELETE("v2/me/messages/{id}")
    fun deleteMessage(@Path("id") id: String, @Query("definitive") isDefinitive: Boolean): Completable
}
