/*
 * One-shot effects the result screen emits for navigation or closing.
 */
package com.jaldavex.feature.icje.ui.result

sealed class IcjeResultEvent {
    data object GoToGarriRioInformation : IcjeResultEvent()

    data object Close : IcjeResultEvent()

    data object GoToLimits : IcjeResultEvent()
}
