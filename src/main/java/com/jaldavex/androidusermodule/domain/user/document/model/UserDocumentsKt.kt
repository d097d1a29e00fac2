/*
 * Maps the data-layer UserDocumentsDto onto UserDocuments. Each integer code is matched against
 * its enum's dtoValue, with UNDEFINED as the fallback. Documents are converted one at a time, and
 * the optional counters pass through as nullable Ints.
 */
@file:JvmName("UserDocumentsKt")

package com.jaldavex.androidusermodule.domain.user.document.model

import com.jaldavex.data.document.UserDocumentsDto

/**
 * Scans values() linearly. A null receiver or an unknown code, such as 5, yields UNDEFINED instead
 * of throwing.
 */
fun Int?.toAccountState(): UserDocuments.AccountState =
    UserDocuments.AccountState.values().firstOrNull { it.dtoValue == this } ?: UserDocuments.AccountState.UNDEFINED

fun Int?.toDepositState(): UserDocuments.DepositState =
    UserDocuments.DepositState.values().firstOrNull { it.dtoValue == this } ?: UserDocuments.DepositState.UNDEFINED

fun Int?.toIdentityStatus(): UserDocuments.IdentityValidationStatus =
    UserDocuments.IdentityValidationStatus.values().firstOrNull { it.dtoValue == this } ?: UserDocuments.IdentityValidationStatus.UNDEFINED

fun UserDocumentsDto.toDomain() = UserDocuments(
    this.getState().toAccountState(),
    this.getDepositState().toDepositState(),
    this.getDocuments()?.map { it.toDomain() } ?: listOf(),
    this.isUserActivated(),
    this.getAddress(),
    this.getAddress2(),
    this.getZipCode(),
    this.getTown(),
    this.getDocumentStatusMessage(),
    this.getFrRemainingDaysToUpload()?.toInt(),
    this.getMinimumNumberOfDaysForCodeRegeneration(),
    this.getFrNumberOfDaysSinceActivationCodeSent()?.toInt(),
    this.getFrRemainingDaysToActivate()?.toInt(),
    this.getIdentityValidationStatus().toIdentityStatus()
)
