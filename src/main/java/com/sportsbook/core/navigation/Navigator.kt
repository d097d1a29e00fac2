package com.sportsbook.core.navigation

/** The legacy sport navigator, under the package name some register fields import. */
typealias Navigator = app.common.sport.navigation.Navigator
