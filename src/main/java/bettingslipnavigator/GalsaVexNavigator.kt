package bettingslipnavigator

/** What the bet slip opens, under the bet builder's name; the same interface. */
typealias GalsaVexNavigator = galsavex.GalsaVexNavigator
