package scoreboardstyle

/** The styles of the scoreboard's action and timer, under the bet builder's names; the same enums. */
typealias ActionIconStyle = ui.style.IconStyle

typealias TimerStyle = ui.style.ListDensity
