package com.jaldavex.account.features.exclusion.ui

/** The take-a-break confirmation modal's up button. */
data object PositiveCtaClicked : DateSelectionEvent

/** The take-a-break confirmation modal's down button. */
data object NegativeCtaClicked : DateSelectionEvent

/** The take-a-break modal was dismissed or its error acknowledged. */
data object ModalDismissed : DateSelectionEvent
