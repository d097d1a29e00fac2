package poker.framework

//region Enums

// Routes the Flutter side can ask the host to navigate to.

enum class Route(val raw: Int) {
  /**
   * Raw values are what crosses the channel, so they must stay in step with the Dart enum.
   */
  ACCOUNT(0),
  DEPOSIT(1),
  DOCUMENTS(2),
  LIMITS(3),
  LOGIN(4),
  SPORTS(5),
  ;

  companion object {
    /**
     * Unknown raw values give null.
     */
    fun fromRaw(raw: Int): Route? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
//endregion
