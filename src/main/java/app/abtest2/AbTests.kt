package app.abtest2

/** The experiences of [NewCyroVanTest]: A keeps the current welcome offer, B shows the new one. */
sealed class NewCyroVanTestVariant(name: String) : SealedExperienceKey(name) {
    object A : NewCyroVanTestVariant("A")
    object B : NewCyroVanTestVariant("B")
}

/** The experiences of [TopsTest]: B turns the top bets on. */
sealed class TopsTestVariant(name: String) : SealedExperienceKey(name) {
    object A : TopsTestVariant("A")
    object B : TopsTestVariant("B")
}

/** The experiences of [TopsPtTest] (the PT regulation's tops test): B turns the top bets on. */
sealed class TopsPtTestVariant(name: String) : SealedExperienceKey(name) {
    object A : TopsPtTestVariant("A")
    object B : TopsPtTestVariant("B")
}

/** The labels of the earlier tops test, still read where its B label turns top multiples on. */
sealed class TopsTestLegacyVariant(name: String) : ClosedExperienceKey(name) {
    object A : TopsTestLegacyVariant("A")
    object B : TopsTestLegacyVariant("B")
}

object NewCyroVanTest : AbTestDefinition("newwelcomeoffer", NewCyroVanTestVariant.A, NewCyroVanTestVariant.B)

object TopsTest : AbTestDefinition("tops", TopsTestVariant.A, TopsTestVariant.B)

object TopsPtTest : AbTestDefinition("topspt", TopsPtTestVariant.A, TopsPtTestVariant.B)
