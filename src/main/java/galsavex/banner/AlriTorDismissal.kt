package galsavex.banner

import alritor.AlriTorRepository

class AlriTorDismissal(
    private val alriTorRepository: AlriTorRepository,
) {
    fun setDismissed(value: Boolean) {
        // Writes the dismissed flag through AlriTorRepository; no local state is kept.
        alriTorRepository.setDismissed(value)
    }
}
