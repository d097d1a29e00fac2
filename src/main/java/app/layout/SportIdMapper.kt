/*
 * Maps each Sport value to an icon from IconResources and, separately, sorts sports into two
 * groups with a yes/no check. The class holds no state, so both methods depend only on their
 * argument and can be called in any order on any instance. toSportId is a `when` used as an
 * expression with no else branch, so the compiler requires a branch for every Sport value.
 * isSupported works the other way round: it names fourteen values and sends every other value to
 * an else branch.
 */
package app.layout

import icons.IconResources
import app.match2.Sport

/**
 * Has no fields or constructor arguments, so one shared instance gives the same answers as a fresh
 * one.
 */
class SportIdMapper {

    /**
     * The return type is inferred from the IconResources members. Because there is no else branch,
     * adding a new Sport value stops this from compiling until the new value is given an icon
     * here.
     */
    fun toSportId(sportEnum: Sport) = when (sportEnum) {
        Sport.BASEBALL -> IconResources.baseball
        Sport.ICEHOCKEY -> IconResources.iceHockey
        Sport.TENNIS -> IconResources.tennis
        Sport.RUGBYLEAGUE -> IconResources.rugbyLeague
        Sport.RUGBYUNION -> IconResources.rugbyUnion
        Sport.SNOOKER -> IconResources.snooker
        Sport.TABLETENNIS -> IconResources.tableTennis
        Sport.DARTS -> IconResources.darts
        Sport.VOLLEYBALL -> IconResources.volleyball
        Sport.FUTSAL -> IconResources.futsal
        Sport.BADMINTON -> IconResources.badminton
        Sport.BEACHVOLLEY -> IconResources.beachVolley
        Sport.FORMULA1 -> IconResources.formula1
        // The padel icon is also returned for PESAPALLO below, so two sports share one result and
        // an icon can't be traced back to a single sport.
        Sport.PADEL -> IconResources.padel
        // UNKNOWN is the only value that gets defaultSport. Every other value has its own branch,
        // so there is no other fallback.
        Sport.UNKNOWN -> IconResources.defaultSport
        Sport.FOOTBALL -> IconResources.football
        // BOOSTED_ODDS is not mapped to a sport-named icon. It takes peltaRix as it stands.
        Sport.BOOSTED_ODDS -> IconResources.peltaRix
        Sport.BEACHSOCCER -> IconResources.beachSoccer
        Sport.SQUASH -> IconResources.squash
        Sport.INDYCAR -> IconResources.indycar
        Sport.MOTORSPORT -> IconResources.motorsport
        Sport.NASCAR -> IconResources.nascar
        Sport.RALLY -> IconResources.rally
        Sport.ENDURANCERACING -> IconResources.enduranceRacing
        Sport.SPEEDWAY -> IconResources.speedway
        Sport.MOTORCYCLING -> IconResources.motorcycling
        Sport.BASKETBALL -> IconResources.basketball
        Sport.BASKETBALL_3X3 -> IconResources.basketball3x3
        Sport.RUGBY_SEVENS -> IconResources.rugbySevens
        Sport.AUSTRALIANRULES -> IconResources.australianRules
        Sport.AMERICANFOOTBALL -> IconResources.americanFootball
        Sport.CYCLING -> IconResources.cycling
        Sport.GOLF -> IconResources.golf
        Sport.KUNG_VOLLEYBALL -> IconResources.kungVolleyball
        Sport.HANDBALL -> IconResources.handball
        Sport.HORSERACING -> IconResources.horseRacing
        Sport.TROTTING -> IconResources.trotting
        Sport.EQUESTRIAN -> IconResources.equestrian
        Sport.CRICKET -> IconResources.cricket
        Sport.CURLING -> IconResources.curling
        Sport.BIATHLON -> IconResources.biathlon
        Sport.BOBSLEIGH -> IconResources.bobsleigh
        Sport.CROSSCOUNTRYSKIING -> IconResources.crossCountrySkiing
        Sport.FIGURESKATING -> IconResources.figureSkating
        Sport.FREESTYLESKIING -> IconResources.freestyleSkiing
        Sport.LUGE -> IconResources.luge
        Sport.NORDICCOMBINED -> IconResources.nordicCombined
        Sport.SHORTTRACK -> IconResources.shortTrack
        Sport.SKELETON -> IconResources.skeleton
        Sport.SKIJUMPING -> IconResources.skiJumping
        Sport.SNOWBOARD -> IconResources.snowboard
        Sport.SPEEDSKATING -> IconResources.speedSkating
        Sport.ALPINESKIING -> IconResources.alpineSkiing
        Sport.FIELDHOCKEY -> IconResources.fieldHockey
        Sport.RINKHOCKEY -> IconResources.rinkHockey
        Sport.FLOORBALL -> IconResources.floorball
        Sport.BANDY -> IconResources.bandy
        Sport.BOXING -> IconResources.boxing
        Sport.SPECIALS -> IconResources.specials
        // Pesapallo reuses the padel icon.
        Sport.PESAPALLO -> IconResources.padel
        Sport.NETBALL -> IconResources.netball
        Sport.SOFTBALL -> IconResources.softball
        Sport.BOWLS -> IconResources.bowls
        Sport.PETANQUE -> IconResources.petanque
        Sport.SAILING -> IconResources.sailing
        Sport.CANOEKAYAKFLATWATER -> IconResources.canoeKayakFlatwater
        Sport.CANOEKAYAKSLALOM -> IconResources.canoeKayakSlalom
        Sport.ROWING -> IconResources.rowing
        Sport.MARTIALARTS -> IconResources.martialArts
        Sport.JUDO -> IconResources.judo
        Sport.TAEKWONDO -> IconResources.taekwondo
        Sport.FENCING -> IconResources.fencing
        Sport.WRESTLING -> IconResources.wrestling
        Sport.MODERNPENTATHLON -> IconResources.modernPentathlon
        Sport.TRIATHLON -> IconResources.triathlon
        Sport.ATHLETICS -> IconResources.athletics
        Sport.SURFING -> IconResources.surfing
        Sport.SWIMMING -> IconResources.swimming
        Sport.SYNCHRONISEDSWIMMING -> IconResources.synchronisedSwimming
        Sport.DIVING -> IconResources.diving
        Sport.WATERPOLO -> IconResources.waterpolo
        Sport.SHOOTING -> IconResources.shooting
        Sport.ARCHERY -> IconResources.archery
        Sport.ARTISTICGYMNASTICS -> IconResources.artisticGymnastics
        Sport.RHYTHMICGYMNASTICS -> IconResources.rhythmicGymnastics
        Sport.TRAMPOLINING -> IconResources.trampolining
        Sport.WEIGHTLIFTING -> IconResources.weightlifting
        Sport.POOL -> IconResources.pool
        Sport.OLYMPICSPECIALS -> IconResources.olympicSpecials
        Sport.POKERWSOP -> IconResources.pokerWsop
        Sport.CHESS -> IconResources.chess
        Sport.CALL_OF_DUTY -> IconResources.callOfDuty
        Sport.CS2 -> IconResources.cs2
        Sport.DOTA_2 -> IconResources.dota2
        Sport.EA_SPORTS_FC -> IconResources.eaSportsFc
        Sport.EICEHOCKEY -> IconResources.eIceHockey
        Sport.ETENNIS -> IconResources.eTennis
        Sport.FORTNITE -> IconResources.fortnite
        Sport.HEARTHSTONE -> IconResources.hearthstone
        Sport.KOG -> IconResources.kog
        Sport.LOL -> IconResources.lol
        Sport.NBA2K -> IconResources.nba2k
        Sport.OVERWATCH -> IconResources.overwatch
        Sport.QUAKE -> IconResources.quake
        Sport.RAINBOW_SIX -> IconResources.rainbowSix
        Sport.ROCKET_LEAGUE -> IconResources.rocketLeague
        Sport.SC2 -> IconResources.sc2
        Sport.SF5 -> IconResources.sf5
        Sport.VALORANT -> IconResources.valorant
        Sport.WILD_RIFT -> IconResources.wildRift
        Sport.CLIMBING -> IconResources.climbing
        Sport.SKATEBOARDING -> IconResources.skateboarding
        Sport.VIRTUAL_FOOTBALL -> IconResources.virtualFootball
        Sport.VIRTUAL_BASKETBALL -> IconResources.virtualBasketball
        Sport.VIRTUAL_TENNIS -> IconResources.virtualTennis
    }

    /**
     * Returns false for exactly the fourteen values listed, which are the same as the first
     * fourteen branches of toSportId. It returns true for everything else, including UNKNOWN and
     * any value added to Sport later, because the else branch catches them. For example,
     * isSupported(Sport.PADEL) is false, while isSupported(Sport.PESAPALLO) is true even though
     * both get the padel icon.
     */
    fun isSupported(sportEnum: Sport) = when (sportEnum) {
        Sport.BASEBALL,
        Sport.ICEHOCKEY,
        Sport.TENNIS,
        Sport.RUGBYLEAGUE,
        Sport.RUGBYUNION,
        Sport.SNOOKER,
        Sport.TABLETENNIS,
        Sport.DARTS,
        Sport.VOLLEYBALL,
        Sport.FUTSAL,
        Sport.BADMINTON,
        Sport.BEACHVOLLEY,
        Sport.FORMULA1,
        Sport.PADEL -> false
        else -> true
    }
}
