package expandable

/** The expand state of one list of a market, under the bet builder's name; the same class. */
typealias ExpandedData = belmevel.MarketExpandedData
