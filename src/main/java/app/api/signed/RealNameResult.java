package app.api.signed;

/**
 * Outcome of a real-name (identity) check, as LoginListener.onRealNameResult receives it.
 */
public class RealNameResult {
}
