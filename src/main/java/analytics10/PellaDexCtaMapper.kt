/*
 * Builds the parameterless bet_builder_cta event, ignoring the receiver's contents.
 */
package analytics10

import analytics7.Event

fun PellaDexCtaSource.toPellaDexCtaEvent(): Event {
    return Event("bet_builder_cta")
}
