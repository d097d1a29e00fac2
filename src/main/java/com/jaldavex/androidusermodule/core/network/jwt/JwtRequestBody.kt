/*
 * Body posted to the handshake endpoint, filled by JwtApiClient from the configuration and the
 * current site locale.
 */
package com.jaldavex.androidusermodule.core.network.jwt

data class JwtRequestBody(val channel: String,
                          val universe: String,
                          val languageCode: String,
                          val siteCode: String)
