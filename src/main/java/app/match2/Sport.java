/*
 * Maps each sport to the lowercase string id it is constructed with, exposed through getId(). The
 * constant names cannot be relied on to produce the id: most are the id with its underscores
 * dropped and upper-cased, but several differ. For example, CLIMBING holds "sport_climbing",
 * MOTORSPORT holds "motor_sport", INDYCAR holds "indy_car" and WATERPOLO holds "waterpolo". Code
 * that needs the string form should therefore call getId() rather than derive it from name().
 */
package app.match2;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant anywhere
 * but the end shifts the ordinal of every constant after it.
 */
public enum Sport {
    /**
     * Unlike every other constant, its id is the digit "0" rather than a lowercase word.
     */
    UNKNOWN("0"),
    FOOTBALL("football"),
    TENNIS("tennis"),
    FORMULA1("formula_1"),
    BASKETBALL("basketball"),
    RUGBYUNION("rugby_union"),
    CYCLING("cycling"),
    GOLF("golf"),
    VOLLEYBALL("volleyball"),
    HANDBALL("handball"),
    HORSERACING("horse_racing"),
    CRICKET("cricket"),
    ICEHOCKEY("ice_hockey"),
    AMERICANFOOTBALL("american_football"),
    MOTORCYCLING("motorcycling"),
    BOXING("boxing"),
    ALPINESKIING("alpine_skiing"),
    RALLY("rally"),
    BASEBALL("baseball"),
    SAILING("sailing"),
    SKIJUMPING("ski_jumping"),
    MARTIALARTS("martial_arts"),
    NASCAR("nascar"),
    ATHLETICS("athletics"),
    BADMINTON("badminton"),
    FIELDHOCKEY("field_hockey"),
    ROWING("rowing"),
    SOFTBALL("softball"),
    SWIMMING("swimming"),
    TABLETENNIS("table_tennis"),
    WATERPOLO("waterpolo"),
    DIVING("diving"),
    SYNCHRONISEDSWIMMING("synchronised_swimming"),
    ARCHERY("archery"),
    CANOEKAYAKFLATWATER("canoe_kayak_flatwater"),
    CANOEKAYAKSLALOM("canoe_kayak_slalom"),
    EQUESTRIAN("equestrian"),
    FENCING("fencing"),
    ARTISTICGYMNASTICS("artistic_gymnastics"),
    RHYTHMICGYMNASTICS("rhythmic_gymnastics"),
    TRAMPOLINING("trampolining"),
    JUDO("judo"),
    MODERNPENTATHLON("modern_pentathlon"),
    SHOOTING("shooting"),
    TAEKWONDO("taekwondo"),
    TRIATHLON("triathlon"),
    BEACHVOLLEY("beach_volley"),
    WEIGHTLIFTING("weightlifting"),
    WRESTLING("wrestling"),
    RUGBYLEAGUE("rugby_league"),
    DARTS("darts"),
    SNOOKER("snooker"),
    SPEEDWAY("speedway"),
    FUTSAL("futsal"),
    INDYCAR("indy_car"),
    BEACHSOCCER("beach_soccer"),
    ENDURANCERACING("endurance_racing"),
    CROSSCOUNTRYSKIING("cross_country_skiing"),
    BIATHLON("biathlon"),
    NORDICCOMBINED("nordic_combined"),
    SPEEDSKATING("speed_skating"),
    CURLING("curling"),
    SNOWBOARD("snowboard"),
    FREESTYLESKIING("freestyle_skiing"),
    FIGURESKATING("figure_skating"),
    BOBSLEIGH("bobsleigh"),
    LUGE("luge"),
    SKELETON("skeleton"),
    AUSTRALIANRULES("australian_rules"),
    MOTORSPORT("motor_sport"),
    RINKHOCKEY("rink_hockey"),
    BOWLS("bowls"),
    SQUASH("squash"),
    NETBALL("netball"),
    SPECIALS("specials"),
    POOL("pool"),
    OLYMPICSPECIALS("olympic_specials"),
    BANDY("bandy"),
    FLOORBALL("floorball"),
    PESAPALLO("pesapallo"),
    TROTTING("trotting"),
    POKERWSOP("poker_wsop"),
    CHESS("chess"),
    BOOSTED_ODDS("boosted_odds"),
    SHORTTRACK("short_track"),
    SURFING("surfing"),
    PETANQUE("petanque"),
    KUNG_VOLLEYBALL("kung_volleyball"),
    /**
     * Here the id carries a "sport_" prefix that the constant name lacks.
     */
    CLIMBING("sport_climbing"),
    SKATEBOARDING("skateboarding"),
    BASKETBALL_3X3("basketball_3x3"),
    RUGBY_SEVENS("rugby_sevens"),
    CALL_OF_DUTY("call_of_duty"),
    CS2("cs2"),
    DOTA_2("dota_2"),
    EA_SPORTS_FC("ea_sports_fc"),
    /**
     * The id is the name lowercased without any separator, unlike ICEHOCKEY's "ice_hockey".
     */
    EICEHOCKEY("eicehockey"),
    ETENNIS("etennis"),
    FORTNITE("fortnite"),
    HEARTHSTONE("hearthstone"),
    KOG("kog"),
    LOL("lol"),
    NBA2K("nba2k"),
    OVERWATCH("overwatch"),
    QUAKE("quake"),
    RAINBOW_SIX("rainbow_six"),
    ROCKET_LEAGUE("rocket_league"),
    SC2("sc2"),
    SF5("sf5"),
    VALORANT("valorant"),
    WILD_RIFT("wild_rift"),
    PADEL("padel"),
    VIRTUAL_FOOTBALL("virtual_football"),
    VIRTUAL_BASKETBALL("virtual_basketball"),
    VIRTUAL_TENNIS("virtual_tennis");

    /**
     * Set once by the constructor from the literal in each constant's declaration, and never
     * changed afterwards.
     */
    @NotNull
    private final String id;

    Sport(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
