package sdk;

/**
 * One way of getting the device's OAID (a vendor provider, a service): isSupported tells whether
 * this device has it, fetchOaid reports the id or the failure to the result.
 */
public interface OaidCallback {
    void fetchOaid(OaidResult result);

    boolean isSupported();
}
