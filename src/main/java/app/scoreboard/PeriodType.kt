package app.scoreboard

/**
 * The period a match is in, by the names the offering server sends (read with
 * [PeriodTypeParser.fromName]); None for any other.
 */
@Suppress("EnumEntryName")
enum class PeriodType {
    None,
    ExtraTime,
    ExtraTime1,
    ExtraTime2,
    ExtraTime3,
    ExtraTime4,
    ExtraTimeFirstHalf,
    ExtraTimeHalfTime,
    ExtraTimeSecondHalf,
    ExtraTimeHockey,
    PenaltyShootout,
    ftb_first_half_extra_time,
    ftb_halftime_extra_time,
    ftb_second_half_extra_time,
    ihk_overtime,
    ftb_penalties,
}

/** The period named by this server string; None when it names no known period. */
fun String?.toPeriodType(): PeriodType = PeriodTypeParser.fromName(this)
