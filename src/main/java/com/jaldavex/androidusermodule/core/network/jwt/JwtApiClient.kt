/*
 * Performs the public handshake by posting the channel, the universe code and the current site
 * locale. On success it pushes the returned token into the JwtInterceptor singleton. It also
 * passes the returned currency, country, site, language and admin flag to the formatter and user
 * manager. getSyncPublicToken runs the same call blocking and turns any failure into a logged
 * null.
 */
package com.jaldavex.androidusermodule.core.network.jwt

import io.reactivex.Single
import lib.common.config.app.AppConfiguration
import lib.common.user.UserManager
import lib.common.util.locale.AmountFormatter
import lib.common.util.locale.SiteLocale
import lib.common.util.logging.ExceptionLogger
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class JwtApiClient @Inject constructor(
        @Named("jwtRetrofit") private val retrofit: Retrofit,
        private val configuration: AppConfiguration,
        private val exceptionLogger: ExceptionLogger,
        private val userManager: UserManager
) {
    private val service = retrofit.create(JwtService::class.java)

    private fun onReceivePublicJwt(jwtDto: JwtDto?) {
        jwtDto?.let {
            AmountFormatter.updateCurrency(it.currency)
            // JwtInterceptor.instance is lateinit and set in that interceptor's constructor, so it
            // must have been built before a handshake succeeds.
            JwtInterceptor.instance.publicToken = it.token
            userManager.setCountryCode(it.countryCode)
            userManager.setSiteCode(it.siteCode)
            userManager.setLanguageCode(it.languageCode)
            userManager.setAdmin(it.isAdmin)
        }
    }

    private fun prepareJwtRequestBody(): JwtRequestBody {
        return JwtRequestBody(
                configuration.channel,
                configuration.universeCode,
                SiteLocale.getLanguageCode(),
                SiteLocale.getSiteCode())
    }

    fun getPublicToken(): Single<JwtDto> {
        return service.getPublicToken(prepareJwtRequestBody())
                .doOnSuccess { onReceivePublicJwt(it) }
    }

    fun getSyncPublicToken(): String? {
        return try {
            // Blocks the calling thread. JwtInterceptor.fetchToken calls this from inside an
            // OkHttp interceptor.
            getPublicToken().blockingGet()?.token
        } catch (exception: Exception) {
            exceptionLogger.log(exception)
            null
        }
    }
}
