/*
 * Converts between two sport enumerations: this package's own app.match2.Sport, looked up by its
 * id string, and the imported sports.Sport. Text input goes through parseSport, which first
 * resolves the string to a legacy constant with parseLegacySport and then translates it with
 * toSport; toLegacySport runs the translation the other way. Because sports.Sport is imported
 * explicitly, it takes precedence over the same-named class in this package, so a bare Sport here
 * always means sports.Sport and every reference to the local enum is written fully qualified. A
 * string with no matching id, and any sports.Sport without a branch in toLegacySport, lands on an
 * UNKNOWN constant.
 */
package app.match2

import sports.Sport

/**
 * Two-step parse with no separate error path: a string matching no legacy id becomes legacy
 * UNKNOWN, which toSport turns into sports.Sport.UNKNOWN. For example, a string equal to the id of
 * legacy CLIMBING comes out as sports.Sport.SPORT_CLIMBING, because that pair is renamed in
 * toSport.
 */
fun parseSport(s: String?): Sport = parseLegacySport(s).toSport()

/**
 * Scans the legacy constants in declaration order and compares each id with ==, so the match is
 * exact and, if two constants shared an id, the earlier one would win. A null argument matches
 * only a constant whose id is null; with no match the result is UNKNOWN. values() builds a new
 * array on each call, so every lookup is a linear scan.
 */
fun parseLegacySport(s: String?): app.match2.Sport =
    app.match2.Sport.values().firstOrNull { it.id == s } ?: app.match2.Sport.UNKNOWN

/**
 * Legacy-to-new mapping written with no else branch, so the when must name every legacy constant.
 * Adding a constant to app.match2.Sport without a branch here stops compilation, which keeps this
 * direction complete. Most branches only insert underscores into the legacy name, for instance
 * RUGBYUNION to RUGBY_UNION; the pairs whose words differ are marked below.
 */
fun app.match2.Sport.toSport(): Sport = when (this) {
    app.match2.Sport.FOOTBALL -> Sport.FOOTBALL
    app.match2.Sport.BOOSTED_ODDS -> Sport.BOOSTED_ODDS
    app.match2.Sport.SPECIALS -> Sport.SPECIALS

    app.match2.Sport.TENNIS -> Sport.TENNIS
    app.match2.Sport.RUGBYUNION -> Sport.RUGBY_UNION
    app.match2.Sport.RUGBYLEAGUE -> Sport.RUGBY_LEAGUE
    app.match2.Sport.BASKETBALL -> Sport.BASKETBALL
    app.match2.Sport.AMERICANFOOTBALL -> Sport.AMERICAN_FOOTBALL

    app.match2.Sport.ICEHOCKEY -> Sport.ICE_HOCKEY
    app.match2.Sport.BASEBALL -> Sport.BASEBALL
    app.match2.Sport.HANDBALL -> Sport.HANDBALL
    app.match2.Sport.VOLLEYBALL -> Sport.VOLLEYBALL
    app.match2.Sport.BEACHVOLLEY -> Sport.BEACH_VOLLEY
    app.match2.Sport.TABLETENNIS -> Sport.TABLE_TENNIS
    app.match2.Sport.BADMINTON -> Sport.BADMINTON
    app.match2.Sport.ATHLETICS -> Sport.ATHLETICS
    app.match2.Sport.CYCLING -> Sport.CYCLING
    app.match2.Sport.GOLF -> Sport.GOLF

    app.match2.Sport.FUTSAL -> Sport.FUTSAL
    app.match2.Sport.BEACHSOCCER -> Sport.BEACH_SOCCER

    // The target spellings add underscores before digits and inside compound words, FORMULA1 to
    // FORMULA_1 and INDYCAR to INDY_CAR, so copy the exact sports.Sport name when adding entries
    // rather than deriving it from the legacy one.
    app.match2.Sport.FORMULA1 -> Sport.FORMULA_1
    app.match2.Sport.MOTORCYCLING -> Sport.MOTORCYCLING
    app.match2.Sport.RALLY -> Sport.RALLY
    app.match2.Sport.NASCAR -> Sport.NASCAR
    app.match2.Sport.INDYCAR  -> Sport.INDY_CAR
    app.match2.Sport.SPEEDWAY -> Sport.SPEEDWAY

    app.match2.Sport.HORSERACING -> Sport.HORSE_RACING

    app.match2.Sport.WATERPOLO -> Sport.WATERPOLO

    app.match2.Sport.ALPINESKIING -> Sport.ALPINE_SKIING
    app.match2.Sport.CROSSCOUNTRYSKIING -> Sport.CROSS_COUNTRY_SKIING
    app.match2.Sport.SKIJUMPING -> Sport.SKI_JUMPING
    app.match2.Sport.FREESTYLESKIING -> Sport.FREESTYLE_SKIING
    app.match2.Sport.SNOWBOARD -> Sport.SNOWBOARD
    app.match2.Sport.BIATHLON -> Sport.BIATHLON
    app.match2.Sport.NORDICCOMBINED -> Sport.NORDIC_COMBINED
    app.match2.Sport.FIGURESKATING -> Sport.FIGURE_SKATING
    app.match2.Sport.SPEEDSKATING -> Sport.SPEED_SKATING
    app.match2.Sport.SKELETON -> Sport.SKELETON

    app.match2.Sport.BOXING -> Sport.BOXING
    app.match2.Sport.MARTIALARTS -> Sport.MARTIAL_ARTS
    app.match2.Sport.DARTS -> Sport.DARTS
    app.match2.Sport.SNOOKER -> Sport.SNOOKER

    app.match2.Sport.ARCHERY -> Sport.ARCHERY
    app.match2.Sport.ARTISTICGYMNASTICS -> Sport.ARTISTIC_GYMNASTICS
    app.match2.Sport.AUSTRALIANRULES -> Sport.AUSTRALIAN_RULES
    app.match2.Sport.BANDY -> Sport.BANDY
    app.match2.Sport.BOBSLEIGH -> Sport.BOBSLEIGH
    app.match2.Sport.BOWLS -> Sport.BOWLS
    app.match2.Sport.CANOEKAYAKFLATWATER -> Sport.CANOE_KAYAK_FLATWATER
    app.match2.Sport.CANOEKAYAKSLALOM -> Sport.CANOE_KAYAK_SLALOM
    app.match2.Sport.CHESS -> Sport.CHESS
    app.match2.Sport.CURLING -> Sport.CURLING
    app.match2.Sport.DIVING -> Sport.DIVING
    app.match2.Sport.ENDURANCERACING -> Sport.ENDURANCE_RACING
    app.match2.Sport.EQUESTRIAN -> Sport.EQUESTRIAN
    app.match2.Sport.FENCING -> Sport.FENCING
    app.match2.Sport.FIELDHOCKEY -> Sport.FIELD_HOCKEY
    app.match2.Sport.FLOORBALL -> Sport.FLOORBALL
    app.match2.Sport.LUGE -> Sport.LUGE
    app.match2.Sport.JUDO -> Sport.JUDO
    // KUNG_VOLLEYBALL already has an underscore in the legacy enum and keeps the same name on both
    // sides.
    app.match2.Sport.KUNG_VOLLEYBALL -> Sport.KUNG_VOLLEYBALL
    app.match2.Sport.MODERNPENTATHLON -> Sport.MODERN_PENTATHLON
    // The legacy MOTORSPORT becomes MOTOR_SPORT; toLegacySport maps it back in its own branch.
    app.match2.Sport.MOTORSPORT -> Sport.MOTOR_SPORT
    app.match2.Sport.NETBALL -> Sport.NETBALL
    app.match2.Sport.PESAPALLO -> Sport.PESAPALLO
    app.match2.Sport.PETANQUE -> Sport.PETANQUE
    app.match2.Sport.POKERWSOP -> Sport.POKER_WSOP
    app.match2.Sport.POOL -> Sport.POOL
    app.match2.Sport.RHYTHMICGYMNASTICS -> Sport.RHYTHMIC_GYMNASTICS
    app.match2.Sport.RINKHOCKEY -> Sport.RINK_HOCKEY
    app.match2.Sport.ROWING -> Sport.ROWING
    app.match2.Sport.SAILING -> Sport.SAILING
    app.match2.Sport.SHOOTING -> Sport.SHOOTING
    app.match2.Sport.SHORTTRACK -> Sport.SHORT_TRACK
    app.match2.Sport.SKATEBOARDING -> Sport.SKATEBOARDING
    // One of two pairs whose words change, not just their spacing: legacy CLIMBING corresponds to
    // SPORT_CLIMBING, and toLegacySport maps SPORT_CLIMBING back to CLIMBING.
    app.match2.Sport.CLIMBING -> Sport.SPORT_CLIMBING
    app.match2.Sport.SOFTBALL -> Sport.SOFTBALL
    app.match2.Sport.SQUASH -> Sport.SQUASH
    app.match2.Sport.SURFING -> Sport.SURFING
    app.match2.Sport.SWIMMING -> Sport.SWIMMING
    app.match2.Sport.SYNCHRONISEDSWIMMING -> Sport.SYNCHRONISED_SWIMMING
    app.match2.Sport.TAEKWONDO -> Sport.TAEKWONDO
    app.match2.Sport.TRAMPOLINING -> Sport.TRAMPOLINING
    app.match2.Sport.TRIATHLON -> Sport.TRIATHLON
    app.match2.Sport.CRICKET -> Sport.CRICKET
    app.match2.Sport.WEIGHTLIFTING -> Sport.WEIGHTLIFTING
    app.match2.Sport.WRESTLING -> Sport.WRESTLING
    app.match2.Sport.TROTTING -> Sport.TROTTING
    app.match2.Sport.OLYMPICSPECIALS -> Sport.OLYMPIC_SPECIALS

    // From here on, both enums use the same names, with the single exception of CS2.
    app.match2.Sport.BASKETBALL_3X3 -> Sport.BASKETBALL_3X3
    app.match2.Sport.RUGBY_SEVENS -> Sport.RUGBY_SEVENS
    app.match2.Sport.CALL_OF_DUTY -> Sport.CALL_OF_DUTY
    // The second renamed pair: legacy CS2 becomes CS_GO, and toLegacySport maps CS_GO back to CS2,
    // so code looking for one name in the other enum will not find it.
    app.match2.Sport.CS2 -> Sport.CS_GO
    app.match2.Sport.DOTA_2 -> Sport.DOTA_2
    app.match2.Sport.EA_SPORTS_FC -> Sport.EA_SPORTS_FC
    // EICEHOCKEY keeps its joined spelling on both sides, unlike ICEHOCKEY, which became
    // ICE_HOCKEY.
    app.match2.Sport.EICEHOCKEY -> Sport.EICEHOCKEY
    app.match2.Sport.ETENNIS -> Sport.ETENNIS
    app.match2.Sport.FORTNITE -> Sport.FORTNITE
    app.match2.Sport.HEARTHSTONE -> Sport.HEARTHSTONE
    app.match2.Sport.KOG -> Sport.KOG
    app.match2.Sport.LOL -> Sport.LOL
    app.match2.Sport.NBA2K -> Sport.NBA2K
    app.match2.Sport.OVERWATCH -> Sport.OVERWATCH
    app.match2.Sport.QUAKE -> Sport.QUAKE
    app.match2.Sport.RAINBOW_SIX -> Sport.RAINBOW_SIX
    app.match2.Sport.ROCKET_LEAGUE -> Sport.ROCKET_LEAGUE
    app.match2.Sport.SC2 -> Sport.SC2
    app.match2.Sport.SF5 -> Sport.SF5
    app.match2.Sport.VALORANT -> Sport.VALORANT
    app.match2.Sport.WILD_RIFT -> Sport.WILD_RIFT
    app.match2.Sport.PADEL -> Sport.PADEL

    app.match2.Sport.VIRTUAL_FOOTBALL -> Sport.VIRTUAL_FOOTBALL
    app.match2.Sport.VIRTUAL_BASKETBALL -> Sport.VIRTUAL_BASKETBALL
    app.match2.Sport.VIRTUAL_TENNIS -> Sport.VIRTUAL_TENNIS

    // UNKNOWN passes straight through, which is how parseSport reports an unmatched string.
    app.match2.Sport.UNKNOWN -> Sport.UNKNOWN
}

/**
 * Reverse mapping. Unlike toSport, it ends in an else branch, so it keeps compiling when
 * sports.Sport gains constants, and those constants then map silently to legacy UNKNOWN instead of
 * failing. A value from sports.Sport that has no branch here therefore does not survive a trip
 * through toLegacySport and back through toSport; it comes back as sports.Sport.UNKNOWN.
 */
fun Sport.toLegacySport(): app.match2.Sport = when (this) {
    Sport.FOOTBALL -> app.match2.Sport.FOOTBALL
    Sport.BOOSTED_ODDS -> app.match2.Sport.BOOSTED_ODDS
    Sport.SPECIALS -> app.match2.Sport.SPECIALS
    Sport.TENNIS -> app.match2.Sport.TENNIS
    Sport.RUGBY_UNION -> app.match2.Sport.RUGBYUNION
    Sport.RUGBY_LEAGUE -> app.match2.Sport.RUGBYLEAGUE
    Sport.BASKETBALL -> app.match2.Sport.BASKETBALL
    Sport.AMERICAN_FOOTBALL -> app.match2.Sport.AMERICANFOOTBALL
    Sport.ICE_HOCKEY -> app.match2.Sport.ICEHOCKEY
    Sport.BASEBALL -> app.match2.Sport.BASEBALL
    Sport.HANDBALL -> app.match2.Sport.HANDBALL
    Sport.VOLLEYBALL -> app.match2.Sport.VOLLEYBALL
    Sport.BEACH_VOLLEY -> app.match2.Sport.BEACHVOLLEY
    Sport.TABLE_TENNIS -> app.match2.Sport.TABLETENNIS
    Sport.BADMINTON -> app.match2.Sport.BADMINTON
    Sport.ATHLETICS -> app.match2.Sport.ATHLETICS
    Sport.CYCLING -> app.match2.Sport.CYCLING
    Sport.GOLF -> app.match2.Sport.GOLF
    Sport.FUTSAL -> app.match2.Sport.FUTSAL
    Sport.BEACH_SOCCER -> app.match2.Sport.BEACHSOCCER
    // Inverse of the FORMULA1 branch in toSport; INDY_CAR below mirrors INDYCAR the same way.
    Sport.FORMULA_1  -> app.match2.Sport.FORMULA1
    Sport.MOTORCYCLING -> app.match2.Sport.MOTORCYCLING
    Sport.RALLY -> app.match2.Sport.RALLY
    Sport.NASCAR -> app.match2.Sport.NASCAR
    Sport.INDY_CAR -> app.match2.Sport.INDYCAR
    Sport.SPEEDWAY -> app.match2.Sport.SPEEDWAY
    Sport.HORSE_RACING -> app.match2.Sport.HORSERACING
    Sport.WATERPOLO -> app.match2.Sport.WATERPOLO
    Sport.ALPINE_SKIING -> app.match2.Sport.ALPINESKIING
    Sport.CROSS_COUNTRY_SKIING -> app.match2.Sport.CROSSCOUNTRYSKIING
    Sport.SKI_JUMPING -> app.match2.Sport.SKIJUMPING
    Sport.FREESTYLE_SKIING -> app.match2.Sport.FREESTYLESKIING
    Sport.SNOWBOARD -> app.match2.Sport.SNOWBOARD
    Sport.BIATHLON -> app.match2.Sport.BIATHLON
    Sport.NORDIC_COMBINED -> app.match2.Sport.NORDICCOMBINED
    Sport.FIGURE_SKATING -> app.match2.Sport.FIGURESKATING
    Sport.SPEED_SKATING -> app.match2.Sport.SPEEDSKATING
    Sport.SKELETON  -> app.match2.Sport.SKELETON
    Sport.BOXING -> app.match2.Sport.BOXING
    Sport.MARTIAL_ARTS -> app.match2.Sport.MARTIALARTS
    Sport.DARTS -> app.match2.Sport.DARTS
    Sport.SNOOKER -> app.match2.Sport.SNOOKER
    Sport.ARCHERY -> app.match2.Sport.ARCHERY
    Sport.ARTISTIC_GYMNASTICS -> app.match2.Sport.ARTISTICGYMNASTICS
    Sport.AUSTRALIAN_RULES -> app.match2.Sport.AUSTRALIANRULES
    Sport.BANDY -> app.match2.Sport.BANDY
    Sport.BOBSLEIGH -> app.match2.Sport.BOBSLEIGH
    Sport.BOWLS -> app.match2.Sport.BOWLS
    Sport.CANOE_KAYAK_FLATWATER -> app.match2.Sport.CANOEKAYAKFLATWATER
    Sport.CANOE_KAYAK_SLALOM -> app.match2.Sport.CANOEKAYAKSLALOM
    Sport.CHESS -> app.match2.Sport.CHESS
    Sport.CURLING -> app.match2.Sport.CURLING
    Sport.DIVING -> app.match2.Sport.DIVING
    Sport.ENDURANCE_RACING -> app.match2.Sport.ENDURANCERACING
    Sport.EQUESTRIAN  -> app.match2.Sport.EQUESTRIAN
    Sport.FENCING -> app.match2.Sport.FENCING
    Sport.FIELD_HOCKEY -> app.match2.Sport.FIELDHOCKEY
    Sport.FLOORBALL -> app.match2.Sport.FLOORBALL
    Sport.LUGE -> app.match2.Sport.LUGE
    Sport.JUDO -> app.match2.Sport.JUDO
    Sport.KUNG_VOLLEYBALL -> app.match2.Sport.KUNG_VOLLEYBALL
    Sport.MODERN_PENTATHLON -> app.match2.Sport.MODERNPENTATHLON
    // Inverse of the MOTORSPORT branch in toSport.
    Sport.MOTOR_SPORT -> app.match2.Sport.MOTORSPORT
    Sport.NETBALL -> app.match2.Sport.NETBALL
    Sport.PESAPALLO -> app.match2.Sport.PESAPALLO
    Sport.PETANQUE -> app.match2.Sport.PETANQUE
    Sport.POKER_WSOP -> app.match2.Sport.POKERWSOP
    Sport.POOL -> app.match2.Sport.POOL
    Sport.RHYTHMIC_GYMNASTICS -> app.match2.Sport.RHYTHMICGYMNASTICS
    Sport.RINK_HOCKEY -> app.match2.Sport.RINKHOCKEY
    Sport.ROWING -> app.match2.Sport.ROWING
    Sport.SAILING -> app.match2.Sport.SAILING
    Sport.SHOOTING -> app.match2.Sport.SHOOTING
    Sport.SHORT_TRACK -> app.match2.Sport.SHORTTRACK
    Sport.SKATEBOARDING -> app.match2.Sport.SKATEBOARDING
    // Inverse of the CLIMBING branch in toSport.
    Sport.SPORT_CLIMBING -> app.match2.Sport.CLIMBING
    Sport.SOFTBALL -> app.match2.Sport.SOFTBALL
    Sport.SQUASH -> app.match2.Sport.SQUASH
    Sport.SURFING -> app.match2.Sport.SURFING
    Sport.SWIMMING -> app.match2.Sport.SWIMMING
    Sport.SYNCHRONISED_SWIMMING -> app.match2.Sport.SYNCHRONISEDSWIMMING
    Sport.TAEKWONDO -> app.match2.Sport.TAEKWONDO
    Sport.TRAMPOLINING -> app.match2.Sport.TRAMPOLINING
    Sport.TRIATHLON -> app.match2.Sport.TRIATHLON
    Sport.CRICKET -> app.match2.Sport.CRICKET
    Sport.WEIGHTLIFTING -> app.match2.Sport.WEIGHTLIFTING
    Sport.WRESTLING -> app.match2.Sport.WRESTLING
    Sport.TROTTING -> app.match2.Sport.TROTTING
    Sport.OLYMPIC_SPECIALS -> app.match2.Sport.OLYMPICSPECIALS
    Sport.BASKETBALL_3X3 -> app.match2.Sport.BASKETBALL_3X3
    Sport.RUGBY_SEVENS -> app.match2.Sport.RUGBY_SEVENS
    Sport.CALL_OF_DUTY -> app.match2.Sport.CALL_OF_DUTY
    // Inverse of the CS2 branch in toSport.
    Sport.CS_GO -> app.match2.Sport.CS2
    Sport.DOTA_2 -> app.match2.Sport.DOTA_2
    Sport.EA_SPORTS_FC -> app.match2.Sport.EA_SPORTS_FC
    Sport.EICEHOCKEY -> app.match2.Sport.EICEHOCKEY
    Sport.ETENNIS -> app.match2.Sport.ETENNIS
    Sport.FORTNITE -> app.match2.Sport.FORTNITE
    Sport.HEARTHSTONE -> app.match2.Sport.HEARTHSTONE
    Sport.KOG -> app.match2.Sport.KOG
    Sport.LOL -> app.match2.Sport.LOL
    Sport.NBA2K -> app.match2.Sport.NBA2K
    Sport.OVERWATCH -> app.match2.Sport.OVERWATCH
    Sport.QUAKE -> app.match2.Sport.QUAKE
    Sport.RAINBOW_SIX -> app.match2.Sport.RAINBOW_SIX
    Sport.ROCKET_LEAGUE -> app.match2.Sport.ROCKET_LEAGUE
    Sport.SC2 -> app.match2.Sport.SC2
    Sport.SF5 -> app.match2.Sport.SF5
    Sport.VALORANT -> app.match2.Sport.VALORANT
    Sport.WILD_RIFT -> app.match2.Sport.WILD_RIFT
    Sport.PADEL -> app.match2.Sport.PADEL
    Sport.VIRTUAL_FOOTBALL -> app.match2.Sport.VIRTUAL_FOOTBALL
    Sport.VIRTUAL_BASKETBALL -> app.match2.Sport.VIRTUAL_BASKETBALL
    // This is the last explicit branch. Any constant not named above, sports.Sport.UNKNOWN among
    // them, reaches the else that follows and becomes legacy UNKNOWN. A newly added sport
    // therefore needs a branch here by hand, because the compiler will not ask for one.
    Sport.VIRTUAL_TENNIS -> app.match2.Sport.VIRTUAL_TENNIS
    else -> app.match2.Sport.UNKNOWN
}
