package betbuildernavigator

/** What the bet builder opens, under its screen's name; the same interface. */
typealias PellaDexNavigator = pelladex.PellaDexNavigator
