/*
 * Exposes two sub-components, one for the EvleZa view model and one for event navigation.
 */
package com.jaldavex.feature.evleza.ui;

import com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel;

public interface EvleZaScreenComponent {
    EvleZaViewModel.EvleZaComponent getJalveDorComponent();

    VirtualEventViewModel.VirtualEventNavigation getEventComponent();
}
