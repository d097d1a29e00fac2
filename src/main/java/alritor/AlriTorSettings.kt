/*
 * Forwards the enabled flag to the repository and stores nothing itself.
 */
package alritor


class AlriTorSettings(private val alriTorRepository: AlriTorRepository) {

   fun setEnabled(enabled: Boolean) {
      alriTorRepository.setEnabled(enabled)
   }

}
