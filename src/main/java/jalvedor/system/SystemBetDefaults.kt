package jalvedor.system

/** The system bet defaults the betting module registers (NoArgFactory); it carries no state. */
class SystemBetDefaults
