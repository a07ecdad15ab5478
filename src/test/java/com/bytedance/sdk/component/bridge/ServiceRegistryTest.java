package com.bytedance.sdk.component.bridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceRegistryTest {
    /** Hands out a cache size, a storage that keeps nothing and a direct executor. */
    static final ConfigFactory FACTORY = new ConfigFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <R> R getContext() {
            return (R) Integer.valueOf(4);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R getPreferences() {
            return (R) new BridgeEnvironment.Storage() {
                @Override public void load(String key, LoadCallback callback) { }

                @Override public void save(String key, String value) { }
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R getExecutor() {
            return (R) (Executor) Runnable::run;
        }
    };

    @Test
    public void whitelistedNameGetsOneCachedConfig() {
        ServiceRegistry registry = new ServiceRegistry(Collections.singleton("page"), FACTORY);

        UrlRuleConfig first = registry.get("page");

        assertNotNull(first);
        assertSame(first, registry.get("page"));
    }
}
