package app.device.info;

/**
 * Lets a plugin say whether it handles a named method before the method is called.
 */
public interface SupportChecker {
    boolean isSupportMethod(String methodName);
}
