/*
 * Exception type that carries a web page's bridge error message for logging.
 */
package com.jaldavex.webview.bridge

class JavascriptInterfaceException(message: String) : IllegalArgumentException(message)
