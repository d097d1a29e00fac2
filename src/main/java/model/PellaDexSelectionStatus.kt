package model

/** Whether a bet builder selection can be picked, under the converter's name; the same enum. */
typealias PellaDexSelectionStatus = belvevel.PellaDexAvailability
