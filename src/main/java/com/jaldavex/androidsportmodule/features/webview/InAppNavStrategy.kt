package com.jaldavex.androidsportmodule.features.webview

/** How the sport web view follows in-app links: the web module's navigation strategy (NONE, ONE, MANY). */
typealias InAppNavStrategy = navigation.NavigationStrategy
