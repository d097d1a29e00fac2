/*
 * Holds ready-made composable lambdas for the gather-consent information page, each fed a fixed,
 * hard-coded view state instead of data from a view model. One forwards its modifier to the
 * rectify modal content. The other two build a DigestGatherConsentViewState directly and pass an
 * empty action handler, so taps do nothing.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import betting2.TextResource
import betting2.Visibility
import kotlinx.collections.immutable.persistentMapOf

object DigestGatherConsentComposables {
    /**
     * Passes the caller's modifier straight through to renderRectifyModalContent.
     */
    val informationPageComposable: @Composable (Modifier) -> Unit = { modifier ->
        renderRectifyModalContent(modifier)
    }

    /**
     * Five labelled identity fields built from raw text, with the rectify modal left at its
     * default.
     */
    val personalInfoComposable: @Composable () -> Unit = {
        DigestGatherConsentInformationPageView(
            DigestGatherConsentViewState(
                information =
                persistentMapOf(
                    TextResource.RawText("Premier prénom") to "Jérome",
                    TextResource.RawText("Prénoms secondaires") to "Julien, Jean",
                    TextResource.RawText("Nom de naissance") to "Nelson",
                    TextResource.RawText("Date de naissance") to "01/01/1990",
                    TextResource.RawText("Lieu de naissance") to "Bordeaux, France"
                )
            )
        ) {}
    }

    /**
     * An empty information map plus a visible rectify modal that has a single primary "Ok" button.
     */
    val okModalComposable: @Composable () -> Unit = {
        DigestGatherConsentInformationPageView(
            DigestGatherConsentViewState(
                information = persistentMapOf(),
                rectifyModalViewState = Visibility.factory(ModalContent.CustomContentModal(ModalButton.PrimaryModalButton("Ok"))),
            )
        ) {}
    }
}
