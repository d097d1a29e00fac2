package editbetmode

/** Whether selections go to a new bet or to the bet being edited, under the bet builder's name; the same enum. */
typealias BetMode = betmode.BetMode
