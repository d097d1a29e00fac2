/*
 * Visible only while the repository reports no dismissal and isAvailableForMultiPlus holds.
 */
package alritor

import bet.model.BetModel

class AlriTorVisibility(private val alriTorRepository: AlriTorRepository) {

   fun shouldShow(alriTor: BetModel): Boolean {
      return !alriTorRepository.isDismissed() && alriTor.isAvailableForMultiPlus()
   }
}
