/*
 * Caches one UrlRuleConfig per name, built on first use from the ConfigFactory's context,
 * preferences and executor, and keeps a set of listeners. get serves only names in the whitelist
 * or one fixed decoded name, and throws IllegalArgumentException for any other. Concurrent
 * collections let lookups and listener changes come from several threads.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class ServiceRegistry {
    private Map<String, UrlRuleConfig> services = new ConcurrentHashMap<>();
    private ConfigFactory factory;
    private Collection<String> whitelist;
    /**
     * A copy-on-write set, so adding or removing a listener never disturbs an iteration already in
     * progress.
     */
    private Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public ServiceRegistry(Collection<String> whitelist, ConfigFactory factory) {
        this.whitelist = whitelist;
        this.factory = factory;
    }

    public UrlRuleConfig get(String s) {
        if (whitelist.contains(s) || TextUtils.equals(s, decrypt_string.decrypt(new int[]{47568, 184, 191, 163, 164}))) {
            // get passes no JSON, so an existing config comes back unchanged.
            return getOrCreate(s, null);
        } else {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{32356, 42, 5, 9, 1, 23, 20, 5, 7, 1, 94, 68}) + s + decrypt_string.decrypt(new int[]{27069, 157, 211, 210, 201, 157, 207, 216, 218, 212, 206, 201, 216, 207, 216, 217, 147}));
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private UrlRuleConfig getOrCreate(String s, JSONObject obj) {
        UrlRuleConfig service = services.get(s);
        // A new config takes obj as its initial data. An existing one is updated only when obj is
        // non-null.
        if (service == null) {
            service = new UrlRuleConfig(s, factory.getContext(), factory.getPreferences(), factory.getExecutor(), obj);
            services.put(s, service);
        } else if (obj != null) {
            service.update(obj);
        }

        return service;
    }

    /**
     * A marker with no methods; implementing it is all that registration needs.
     */
    public interface Listener {

    }
}
