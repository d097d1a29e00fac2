package jalvedor.system

/** What the betting module exposes for the system bet state; SystemStateProvider backs it. */
interface SystemStateSource
