/*
 * Thin wrapper over the repository: observation returns its completionStream, and submitApproval
 * wraps the id and decision in a PaymentApproval before submitting it.
 */
package com.jaldavex.feature.evretix.domain.usecase

import incidentrepository.BettingIncidentRepository
import payment.approval.PaymentApproval

class EvreTixApprovalUseCase(private val evreTixRepository: BettingIncidentRepository) {
    fun observeBettingIncidents() = evreTixRepository.completionStream

    fun submitApproval(approvalId: String, isApproved: Boolean) = evreTixRepository.submitPaymentApproval(
        PaymentApproval(
        approvalId,
        isApproved
    )
    )
}
