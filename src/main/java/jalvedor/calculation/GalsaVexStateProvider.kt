package jalvedor.calculation

/** What the betting module exposes for the single bets state; GalsaVexStateProviderImpl backs it. */
interface GalsaVexStateProvider
