package app.markets.trends

import com.jaldavex.tactics.odds.OddsAlignment

/**
 * Where an odds button sits in its row decides its shape: the first column is LEFT, the last is
 * RIGHT, and any other column, or a lone button, is CENTER.
 */
class OddsShapeConverter {

    fun createAlignment(columnIndex: Int, columnsCount: Int): OddsAlignment = when {
        columnsCount <= 1 -> OddsAlignment.CENTER
        columnIndex == 0 -> OddsAlignment.LEFT
        columnIndex == columnsCount - 1 -> OddsAlignment.RIGHT
        else -> OddsAlignment.CENTER
    }
}
