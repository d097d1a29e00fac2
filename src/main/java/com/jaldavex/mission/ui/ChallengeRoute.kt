package com.jaldavex.mission.ui

import com.jaldavex.compose.RouteDefinition

/**
 * The challenge tab's start screen: a single route named "challenge", with no arguments and no
 * deep links of its own (the tab's deep links sit on ChallengeTabDestination).
 */
object ChallengeRoute : RouteDefinition("challenge")
