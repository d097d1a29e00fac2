package com.jaldavex.androidsportmodule.domain.competition

/**
 * Exception used when fetching a competition fails with a NoSuchElementException
  */
class FetchCompetitionErrorException : Exception(MESSAGE_COMPETITION_ENDED) {

  companion object {
    /**
     * Every instance carries this fixed text, and the original exception is not kept as its cause.
     */
    private const val MESSAGE_COMPETITION_ENDED: String = "error parsing JSON !?"
  }
}
