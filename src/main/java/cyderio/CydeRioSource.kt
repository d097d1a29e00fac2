package cyderio

/**
 * What the betting module exposes for the tax summary (CydeRio); bound to CydeRioProvider.
 */
interface CydeRioSource
