package com.bytedance.sdk.component.retry.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.retry.api.Executor;
import com.bytedance.sdk.component.retry.api.RetryConfig;
import com.bytedance.sdk.component.retry.api.RetryCore;
import com.bytedance.sdk.component.retry.api.net.HttpRequester;
import com.bytedance.sdk.component.retry.api.net.HttpResponse;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadDispatcherTest {
    /** The URL scheme prefix exactly as UploadDispatcher spells it (a hidden-string token here). */
    private static final String SCHEME = decrypt_string.decrypt(new int[]{44993, 169, 181, 181, 177, 251, 238, 238});

    static class Store implements RecordStore {
        final List<String> deleted = new ArrayList<>();
        final List<Integer> updatedRetries = new ArrayList<>();

        @Override public void delete(RetryRecord r) { deleted.add(r.getUrl()); }

        @Override public void update(RetryRecord r) { updatedRetries.add(r.getRetryCount()); }
    }

    static class Config1 extends RetryConfig {
        final List<String> fired = new ArrayList<>();
        int status = 200;

        @Override public Executor getExecutor() {
            return new Executor() {
                @Override public void execute(Runnable task) { task.run(); }
            };
        }

        @Override public HttpRequester getRequester() {
            return new HttpRequester() {
                @Override public HttpResponse execute() {
                    fired.add(url);
                    return new HttpResponse(status, "m");
                }
            };
        }
    }

    @Test
    public void firesEachUrlAndDropsItWhenSent() {
        Config1 config = new Config1();
        Store store = new Store();
        UploadDispatcher d = new UploadDispatcher(store, new RetryCore(RuntimeEnvironment.getApplication(), config));
        String a = SCHEME + "track.test/a";
        String b = SCHEME + "track.test/b";
        d.enqueueUrls("trace", Arrays.asList(a, b), true, null);
        assertEquals(Arrays.asList(a, b), config.fired);
        assertEquals(Arrays.asList(a, b), store.deleted);
    }

    @Test
    public void failedSendIsKeptWithOneRetryLessAndOtherSchemesAreSkipped() {
        Config1 config = new Config1();
        config.status = 500;
        Store store = new Store();
        UploadDispatcher d = new UploadDispatcher(store, new RetryCore(RuntimeEnvironment.getApplication(), config));
        d.enqueueUrls("trace", Arrays.asList(SCHEME + "track.test/c", "ftp://track.test/d"), false, null);
        assertEquals(1, config.fired.size());
        assertTrue(store.deleted.isEmpty());
        assertEquals(Arrays.asList(4), store.updatedRetries);
    }
}
