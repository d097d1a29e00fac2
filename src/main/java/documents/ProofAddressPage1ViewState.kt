package documents

/** The proof of address choice page: whether the mailed activation code is offered. */
data class ProofAddressPage1ViewState(
    val isActivationCodeAvailable: Boolean = false,
)
