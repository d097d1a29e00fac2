package app.logging2

import logging.Logger2
import logging.LoggerFactory

/**
 * Returns the logger for [name].
 */
fun getLogger2(name: String): Logger2 =
    LoggerFactory.getLogger(name)
