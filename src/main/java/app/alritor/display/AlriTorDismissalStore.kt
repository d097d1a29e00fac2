package app.alritor.display

import alritor.AlriTorRepository
import javax.inject.Inject

class AlriTorDismissalStore @Inject constructor(
    private val alriTorRepository: AlriTorRepository
) {
    /**
     * Passing false clears the dismissal, so AlriTorDisplayPolicy can show the banner again.
     */
    fun setDismissed(dismissed: Boolean) {
        alriTorRepository.setDismissed(dismissed)
    }
}
