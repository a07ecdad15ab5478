/*
 * Chooses a reader by comparing the uppercased Build.MANUFACTURER with decrypted strings, and
 * delivers the reader's string to the IdCallback given at construction. fetch runs a nested chain
 * of comparisons in which the first match wins. Some branches read synchronously and keep the
 * result in r, one hands the callback to ProviderIdReader and returns, and others call
 * startAsyncFetch. startAsyncFetch's Runnable repeats a similar chain to pick a binder-based
 * reader. checkPropertyEquals and checkPropertyNotEquals, which read a value through
 * reflectStringCall, take part in both chains. A result can reach the callback synchronously from
 * fetch and again later from an asynchronous reader.
 */
package app.device2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.Objects;

public class DeviceIdFetcher {
        private final IdCallback callback;

        /**
         * Receives the string a reader produced. It may be called with null, and the same callback
         * can be called more than once for one fetch.
         */
        public interface IdCallback {
            void onIdReceived(String id);
        }

        /**
         * A static helper used inside the Runnable. It throws NullPointerException for a null
         * fetcher but otherwise ignores it, returning the manufacturer in upper case.
         */
        public static String manufacturerUpper(DeviceIdFetcher fetcher) {
            Objects.requireNonNull(fetcher);
            return Build.MANUFACTURER.toUpperCase();
        }

        /**
         * Static accessor for the callback passed to the constructor. It returns null when the
         * fetcher was built with null.
         */
        public static IdCallback getCallback(DeviceIdFetcher fetcher) {
            return fetcher.callback;
        }

        /**
         * Loads a class, then a public method taking two Strings, both named by decrypted strings.
         * It calls that method with key and a second string from ServiceRouter.invoke. A null key,
         * a missing class or method, or any failure in the call yields null.
         */
        private String reflectStringCall(String key) {
            if (key == null) {
                return null;
            }
            String clsName = decrypt_string.decrypt(new int[]{});
            Class<?> clazz;
            try {
                clazz = Class.forName((String) ServiceRouter.invoke(16777217, 0, 0L, clsName,
                        new byte[]{}));
            } catch (Exception e) {
                return null;
            }
            String methodCall = decrypt_string.decrypt(new int[]{});
            try {
                Method callReader = clazz.getMethod((String) ServiceRouter.invoke(16777217, 0, 0L,
                        methodCall, new byte[]{}), String.class, String.class);
                // The class object is passed as the receiver, which Method.invoke ignores for a
                // static method. For an instance method the call throws, the exception is caught
                // below, and the result is null.
                String value = (String) callReader.invoke(clazz, key,
                        (String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}));
                return value;
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * callback may be null. In that case fetch and the readers still run but report nothing.
         */
        public DeviceIdFetcher(IdCallback callback) {
            this.callback = callback;
        }

        // Picks a reader by device manufacturer; some readers run on a background thread.
        public void fetch(final Context ctx) {
            String r = null;
            // Each comparison is an exact equals against the uppercased manufacturer, so a
            // decrypted name matches only if it is itself upper case. Checks run in order, and the
            // first match decides the branch.
            if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                    new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                    || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                    new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                    || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                    new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                    || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                    new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                // Starting the asynchronous path leaves r null, so control still reaches the
                // callback at the end of fetch with null, before any reader result arrives.
                startAsyncFetch(ctx);
            } else {
                if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                        new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                    ProviderIdReader reader = new ProviderIdReader(ctx);
                    // Returns early because queryIdProvider calls the callback itself. Falling
                    // through would report a second, null result.
                    reader.queryIdProvider(callback);
                    return;
                } else {
                    if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                            new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                        // SystemPropertyIdReader, and ProviderValueReader below, return their
                        // result directly. That result is kept in r and reported at the end of
                        // fetch.
                        SystemPropertyIdReader reader = new SystemPropertyIdReader(ctx);
                        r = reader.read();
                    } else {
                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                                || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                            startAsyncFetch(ctx);
                        } else {
                            if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                    new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                                ProviderValueReader reader = new ProviderValueReader(ctx);
                                r = reader.readValue();
                            } else {
                                if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                        new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                                    ReflectiveContextReader reflectiveContextReader = new ReflectiveContextReader(ctx);
                                    r = reflectiveContextReader.invokeProvider();
                                } else {
                                    // This manufacturer uses the same reflective reader as the
                                    // branch above.
                                    if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                            new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                                        ReflectiveContextReader reflectiveContextReader = new ReflectiveContextReader(ctx);
                                        r = reflectiveContextReader.invokeProvider();
                                    } else {
                                        // The property checks run only when the comparisons before
                                        // them fail, since || stops at the first true operand. If
                                        // nothing in the whole chain matches, r stays null.
                                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                                                || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                                                || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                                                || checkPropertyEquals()
                                                || ((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}),
                                                new byte[]{})).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                                                || checkPropertyNotEquals()) {
                                            startAsyncFetch(ctx);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after every branch except the provider branch. r holds a synchronous
            // reader's result, or null when the async path started or no manufacturer matched.
            if (this.callback != null) {
                this.callback.onIdReceived(r);
            }
        }

        /**
         * Builds a Runnable that checks the manufacturer again and runs at most one blocking
         * reader. It passes the Runnable and a decrypted string to e and calls start. The chosen
         * reader delivers its own result to callback.
         */
        private void startAsyncFetch(final Context ctx) {
            new com.bytedance.sdk.component.o.ut.e(new Runnable() {
                @Override
                public void run() {
                    // Only the first and last comparisons use decrypted keys; the others pass a
                    // fixed argument to ServiceRouter.invoke. Each match returns, so order decides
                    // which reader wins.
                    String firstBrandKey = decrypt_string.decrypt(new int[]{});
                    try {
                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, firstBrandKey, new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            ComponentIdReader callReader = new ComponentIdReader(ctx);
                            callReader.fetchId(callback);
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            PackageServiceIdReader reader = new PackageServiceIdReader(ctx);
                            reader.fetchId(callback);
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            ServiceIdentityClient client = new ServiceIdentityClient(ctx);
                            client.fetchIdentity(callback);
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            ServiceIdentityClient client = new ServiceIdentityClient(ctx);
                            client.fetchIdentity(callback);
                            return;
                        }

                        // These matches, the two property checks and the next two comparisons all
                        // end the Runnable without running a reader or calling the callback.
                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())
                                || ((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            return;
                        }

                        if (checkPropertyEquals()) {
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            return;
                        }

                        if (checkPropertyNotEquals()) {
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            return;
                        }

                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            ServiceIdReader reader = new ServiceIdReader(ctx);
                            reader.fetchIdFromService(callback);
                            return;
                        }
                    } catch (Throwable th) {
                        return;
                    }
                    // Reached only when no earlier check matched. This last match uses the same
                    // ServiceIdReader as the branch just above.
                    String lastBrandKey = decrypt_string.decrypt(new int[]{});
                    try {
                        if (((String) ServiceRouter.invoke(16777217, 0, 0L, lastBrandKey, new byte[]{}))
                                .equals(manufacturerUpper(DeviceIdFetcher.this).toUpperCase())) {
                            ServiceIdReader reader = new ServiceIdReader(ctx);
                            reader.fetchIdFromService(callback);
                        }
                    } catch (Throwable th) {
                    }
                }
            }, decrypt_string.decrypt(new int[]{})).start();
        }

        /**
         * Reads a value through reflectStringCall under a decrypted key. Returns true only when
         * the value is non-empty and equals a decrypted target, ignoring case. For example, value
         * "abc" with target "ABC" gives true, while a null or "" value gives false.
         */
        public boolean checkPropertyEquals() {
            String key = (String) ServiceRouter.invoke(16777217, 0, 0L,
                    decrypt_string.decrypt(new int[]{}), new byte[]{});
            String value = reflectStringCall(key);
            if (!TextUtils.isEmpty(value)) {
                String target = (String) ServiceRouter.invoke(16777217, 0, 0L,
                        decrypt_string.decrypt(new int[]{}), new byte[]{});
                boolean t = value.equalsIgnoreCase(target);
                if (t) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Mirror of checkPropertyEquals: returns true only for a non-empty value that differs from
         * the target ignoring case. So "abc" against "ABC" gives false and "xyz" gives true. An
         * empty or missing value gives false, so for one value and target both checks may be
         * false, but never both true.
         */
        public boolean checkPropertyNotEquals() {
            String key = (String) ServiceRouter.invoke(16777217, 0, 0L,
                    decrypt_string.decrypt(new int[]{}), new byte[]{});
            String value = reflectStringCall(key);
            if (!TextUtils.isEmpty(value)) {
                String target = (String) ServiceRouter.invoke(16777217, 0, 0L,
                        decrypt_string.decrypt(new int[]{}), new byte[]{});
                boolean t = value.equalsIgnoreCase(target);
                if (!t) {
                    return true;
                }
            }
            return false;
        }
    }
