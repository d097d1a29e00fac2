/*
 * Pairs the registration answers with a nullable destination string for the step.
 */
package app.account

data class StepsData(val stepsModel: RegisterSteps, val stepDestination: String?)
