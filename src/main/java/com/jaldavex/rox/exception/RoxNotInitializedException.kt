/*
 * Exception with a fixed message telling callers to run Rox.launch() first.
 */
package com.jaldavex.rox.exception

class RoxNotInitializedException :
    Exception("Rox has not been initialized. Please use Rox.launch().")
