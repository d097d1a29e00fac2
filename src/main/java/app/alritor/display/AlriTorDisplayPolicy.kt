/*
 * Shows AlriTor only when the repository reports no dismissal and the bet model has the
 * no-tax-on-stake bonus available.
 */
package app.alritor.display

import bet.model.BetModel
import alritor.AlriTorRepository
import javax.inject.Inject

class AlriTorDisplayPolicy @Inject constructor(
    private val alriTorRepository: AlriTorRepository
) {
    fun shouldShowAlriTor(alriTor: BetModel): Boolean =
        !alriTorRepository.isDismissed() && alriTor.isNoTaxOnStakeBonusAvailable()
}
