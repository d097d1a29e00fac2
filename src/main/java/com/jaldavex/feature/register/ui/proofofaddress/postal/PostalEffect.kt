package com.jaldavex.feature.register.ui.proofofaddress.postal

import app.lifecycle.NavigationAction

/** What the mail code step asks its fragment to do. */
sealed interface PostalEffect {
    data class NavigationEffect(val navigationEffect: NavigationAction) : PostalEffect
}
