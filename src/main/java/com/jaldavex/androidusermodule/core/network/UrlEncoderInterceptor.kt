/*
 * OkHttp interceptor that rewrites every outgoing request URL, turning percent-encoded ampersands
 * and equals signs back into literal characters before the request proceeds.
 */
package com.jaldavex.androidusermodule.core.network

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class UrlEncoderInterceptor @Inject
constructor() : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		// Turns escaped '&' and '=' back into their literal characters
		val urlString = request.url.toString()
		// The replacement runs over the whole URL string and only matches uppercase hex. For
		// example, ?q=a%26b%3Dc becomes ?q=a&b=c, while %3d is left untouched.
		val encodedUrlAccordingToBackToFront = urlString.replace("%26", "&").replace("%3D", "=")

		val newRequest = request.newBuilder().url(encodedUrlAccordingToBackToFront)

		return chain.proceed(newRequest.build())
	}
}
