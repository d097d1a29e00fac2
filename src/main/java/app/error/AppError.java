package app.error;

/**
 * An error of the app's domain layer (bet placement, settings): what a failed Result or Outcome
 * carries instead of an exception. UnauthorizedError, error.ServerError, error.UnknownError and
 * models.BetPlacementError are its cases.
 */
public interface AppError {
}
