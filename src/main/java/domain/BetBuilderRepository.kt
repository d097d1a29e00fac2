package domain

/** The MyCombi repository under the name its implementation gives it; the same interface. */
typealias BetBuilderRepository = betbuilderdata.PellaDexRepository
