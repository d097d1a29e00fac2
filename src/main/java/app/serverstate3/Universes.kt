package app.serverstate3

/** The whole app; a maintenance of it blocks every product. */
object AppUniverse : Universe("app")

object SportsUniverse : Universe("sport")

object CasinoUniverse : Universe("casino")

object PokerUniverse : Universe("poker")

object LiveCasinoUniverse : Universe("livecasino")

object FastBetUniverse : Universe("fastbet")
