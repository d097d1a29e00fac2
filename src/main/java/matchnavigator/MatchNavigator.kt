package matchnavigator

/** What a match's own pages open, under the bet builder's name; the same interface. */
typealias MatchNavigator = match.navigation.MatchNavigator
