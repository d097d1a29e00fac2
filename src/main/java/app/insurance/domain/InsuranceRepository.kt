package app.insurance.domain

import kotlinx.coroutines.flow.Flow

/**
 * Whether the bet insurance onboarding should still be shown (InsuranceRepositoryImpl keeps it in
 * the onboarding preferences).
 */
interface InsuranceRepository {
    fun observeInsurances(): Flow<Boolean>

    suspend fun clearInsurances()
}
