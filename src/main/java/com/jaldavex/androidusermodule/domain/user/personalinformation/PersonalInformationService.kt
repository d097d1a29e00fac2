/*
 * Retrofit endpoints reading and partially updating the user's personal information at the same
 * account/User path.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation

import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.PersonalInformationDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface PersonalInformationService {

    @GET("account/User")
    fun fetchPersonalInformation(): Single<PersonalInformationDto>

    /**
     * Sends the whole DTO as the body and parses no response content.
     */
    @PATCH("account/User")
    fun updatePersonalInformation(
        @Body personalInformation: PersonalInformationDto
    ): Completable
}
