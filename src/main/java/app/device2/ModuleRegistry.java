package app.device2;

/**
 * Registers the Java-side value providers of the security core (network type, files dir, last
 * error, reflective long value), each under its own command after the tag commands.
 */
public final class ModuleRegistry {
    public static final int CMD_NETWORK_TYPE = 16777262;
    public static final int CMD_FILES_DIR = 16777263;
    public static final int CMD_LAST_ERROR = 16777264;
    public static final int CMD_LONG_VALUE = 16777265;

    private ModuleRegistry() {
    }

    public static void registerAll() {
        ServiceRouter.invoke(CMD_NETWORK_TYPE, new NetworkTypeProvider());
        ServiceRouter.invoke(CMD_FILES_DIR, new FilesDirProvider());
        ServiceRouter.invoke(CMD_LAST_ERROR, new ThrowableTraceHandler());
        ServiceRouter.invoke(CMD_LONG_VALUE, new ReflectiveLongReader());
    }
}
