package app.border

/** Which edges [drawSegmentedBorder] draws, so stacked items share one outline. */
enum class BorderOrder {
    DrawAllExceptBottomBorder,
    DrawLeftAndRightBorder,
    DrowAllExceptTopBorder,
}
