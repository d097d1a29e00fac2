/*
 * Maps personal information between domain and DTO form around one Retrofit service built from the
 * global client. Fetch maps the DTO answer to the domain model. Update converts the domain model
 * to a DTO and returns the service's Completable, so success or failure comes from the PATCH call.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation

import com.jaldavex.androidusermodule.domain.user.personalinformation.model.PersonalInformation
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.toDomain
import com.jaldavex.androidusermodule.domain.user.personalinformation.model.toDto
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class PersonalInformationApiClient @Inject constructor(
    @Named("globalRetrofit") retrofit: Retrofit
) {
    /**
     * Created eagerly at construction, unlike the lazy services in PaymentApiClient.
     */
    private val service: PersonalInformationService = retrofit.create(
        PersonalInformationService::class.java
    )

    fun fetchPersonalInformation(): Single<PersonalInformation> {
        return service.fetchPersonalInformation().map {
            it.toDomain()
        }
    }

    fun updatePersonalInformation(personalInformation: PersonalInformation): Completable {
        return personalInformation
            .toDto()
            .let {
                service.updatePersonalInformation(it)
            }
    }
}
