/*
 * Visibility is true only when the repository reports not dismissed and the bet's
 * isSuperSubAvailable is true.
 */
package galsavex.banner

import bet.model.BetModel
import alritor.AlriTorRepository

class AlriTorVisibility(
    private val alriTorRepository: AlriTorRepository,
) {
    fun isVisible(alriTor: BetModel): Boolean {
        return alriTorRepository.isDismissed().not() && alriTor.isSuperSubAvailable()
    }
}
