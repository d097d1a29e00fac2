/*
 * Implements SystemStateSource with only a GetSystemStateUseCase injected and declares no body of
 * its own.
 */
package jalvedor.system

class SystemStateProvider constructor(
    private val getSystemStateUseCase: GetSystemStateUseCase,
) : SystemStateSource
