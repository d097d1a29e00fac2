/*
 * Snapshot of build, locale, device and user values; userId is the only nullable field.
 */
package com.jaldavex.admin.domain.usecase

data class ApplicationInformation(
    val environment: String,
    val siteCode: String,
    val languageCode: String,
    val countryCode: String,
    val trackingPlan: String,
    val deviceId: String,
    val userId: String?,
    val tacticsVersion: String,
    val kmpVersion: String,
    val grpcGeneratorVersion: String,
    val dummyForTestVersion: String
)
