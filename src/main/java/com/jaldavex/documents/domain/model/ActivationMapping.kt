/*
 * Maps the documents API's activation DTOs to domain enums: the post status is mapped branch by
 * branch, and the code status by matching constant names.
 */
package com.jaldavex.documents.domain.model

import app.documents2.ActivateResult
import app.documents2.ActivationCodeStatus
import com.jaldavex.documents.data.api.dto.ActivatePostResponseDto
import com.jaldavex.documents.data.api.dto.ActivationCodeStatusResponseDto
import enums.ActivatePostResponseStatus

fun toActivateResult(dto: ActivatePostResponseDto): ActivateResult = when (dto.status) {
    ActivatePostResponseStatus.VALIDATED -> ActivateResult.VALIDATED
    ActivatePostResponseStatus.INVALID -> ActivateResult.INVALID_CODE
}

/**
 * valueOf throws IllegalArgumentException when no ActivationCodeStatus constant has the DTO
 * status's name.
 */
fun toActivationCodeStatus(dto: ActivationCodeStatusResponseDto): ActivationCodeStatus =
    ActivationCodeStatus.valueOf(dto.status.name)
