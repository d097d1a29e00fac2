package com.jaldavex.feature.register.ui.proofofaddress

import app.lifecycle.NavigationAction

/** What the proof of address step asks its fragment to do. */
sealed interface ProofOfAddressEvent {
    data class Navigate(val navigationEffect: NavigationAction) : ProofOfAddressEvent
}
