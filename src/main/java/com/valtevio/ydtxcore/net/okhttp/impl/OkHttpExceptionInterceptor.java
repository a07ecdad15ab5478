/*
 * Retries an OkHttp call once more after selected IOExceptions. Each pass through intercept bumps
 * a counter kept in a request header, which RetryHelper writes back into the Request by
 * reflection. On failure, the thrown exception's exact class is matched against the registered
 * list and the counter is checked against MAX_ATTEMPTS. If both pass, the thread sleeps one second
 * and a clone of the call is executed, which runs the whole interceptor chain again. Any other
 * IOException is rethrown unchanged.
 */
package com.valtevio.ydtxcore.net.okhttp.impl;

import android.text.TextUtils;

import app.net.okhttp.Logger2;

import com.common.decrypt_string;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp请求重试拦截器
 */
public class OkHttpExceptionInterceptor implements Interceptor {

    // 请求重试次数键名
    public static final String APP_ATTEMPT_SIZE = "AppAttemptSize";

    // 线程等待器
    private Waiter waiter = new Waiter();

    // 可重试的异常类型列表
    private List<Class<? extends IOException>> exceptionTypes = new CopyOnWriteArrayList<>();

    /**
     * Registers OkHttpAppException so a new interceptor retries at least that type; callers add
     * more through addExceptionType.
     */
    public OkHttpExceptionInterceptor() {
        addExceptionType(OkHttpAppException.class);
    }

    // 等待线程
    public static class Waiter {
        /**
         * await2 must hold this lock to wait on a Condition; the lock is released while the wait
         * lasts.
         */
        private final Lock lock = new ReentrantLock();

        /**
         * Private, yet the enclosing interceptor can still create one because the class is nested
         * in it.
         */
        private Waiter() {}

        /**
         * Blocks the thread running the call; an interrupt ends the sleep early and is only
         * printed, so the caller goes on to retry anyway.
         */
        public void pause(long millis) {
            Logger2.info(decrypt_string.decrypt(new int[]{50940, 143, 136, 157, 142, 136, 220, 144, 147, 159, 151, 210, 143, 136, 157, 142, 136, 220}), millis);
            try {
                Thread.sleep(millis);
                Logger2.info(decrypt_string.decrypt(new int[]{12442, 233, 238, 251, 232, 238, 186, 246, 245, 249, 241, 180, 255, 244, 254, 186}), millis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 使用Lock和Condition的版本
         */
        public void await2(long millis) {
            Logger2.info(decrypt_string.decrypt(new int[]{45865, 90, 93, 72, 91, 93, 9, 69, 70, 74, 66, 7, 90, 93, 72, 91, 93, 9}), millis);
            lock.lock();
            try {
                // A new Condition is made on each call and nothing else holds it, so nothing
                // signals it: the wait ends only on timeout, interrupt or spurious wakeup.
                lock.newCondition().await(millis, TimeUnit.MILLISECONDS);
                Logger2.info(decrypt_string.decrypt(new int[]{4015, 220, 219, 206, 221, 219, 143, 195, 192, 204, 196, 129, 202, 193, 203, 143}), millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 执行重试请求
     */
    private Response retryRequest(Interceptor.Chain chain) throws IOException {
        // Fixed one-second delay before every retry.
        waiter.pause(1000);
        Logger2.info(decrypt_string.decrypt(new int[]{31874, 227, 246, 246, 231, 239, 242, 246, 162, 231, 240, 240, 237, 240, 162, 240, 231, 243, 247, 231, 241, 246, 162}));
        // The original Call has already run, so a clone is needed; it executes synchronously, and
        // its response, or its own exception, replaces the failed one.
        return chain.call().clone().execute();
    }

    // intercept 拦截器
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            // 记录本次请求已重试的次数
            RetryHelper.recordAttempt(request);
            // 继续执行
            return chain.proceed(request);
        } catch (IOException e) {
            // chain.request() is the same request whose header was bumped above; the header count
            // is only read when the exception type matched.
            if (isRetryableException(e) && RetryHelper.shouldRetry(chain.request())) {
                return retryRequest(chain);
            }
            // Rethrows the original exception untouched when no retry applies.
            throw e;
        }
    }

    // 重试信息
    public static class RetryHelper {
        /**
         * A parsed count below this allows a retry: count 0 retries, count 1 or more does not.
         */
        private static final int MAX_ATTEMPTS = 1;

        /**
         * 记录重试次数
         * @param request 请求对象
         */
        public static void recordAttempt(Request request) {
            incrementAttemptCount(request);
        }

        /**
         * 是否需要重试（输出日志）
         * @param request 请求
         * @return true/false
         */
        public static boolean shouldRetry(Request request) {
            // Returns true only when the header count parses and is below MAX_ATTEMPTS, and logs
            // that result.
            return checkAttemptsExhausted(request);
        }

        /**
         * 是否还可以重试
         * @param request 请求对象
         * @return true/false
         */
        public static boolean isExhausted(Request request) {
            // Same check as shouldRetry, without the log line.
            return hasNoAttemptsLeft(request);
        }

        // 私有方法：递增尝试次数
        private static void incrementAttemptCount(Request request) {
            Headers headers = request.headers();
            // The header name is decoded here, and hasNoAttemptsLeft decodes its own copy; both
            // must name the same header for counting and checking to agree.
            String sizeKey = decrypt_string.decrypt(new int[]{19894, 247, 198, 198, 247, 194, 194, 211, 219, 198, 194, 229, 223, 204, 211});
            String currentCount = headers.get(sizeKey);

            // A missing or empty header starts the count at a fixed initial value.
            if (TextUtils.isEmpty(currentCount)) {
                currentCount = decrypt_string.decrypt(new int[]{18612, 132});
            } else {
                try {
                    // For example, a header of 2 becomes 3. A non-numeric value throws here and
                    // the header keeps its old text, so later checks fail to parse it and never
                    // retry.
                    int incremented = Integer.valueOf(currentCount) + 1;
                    currentCount = incremented + decrypt_string.decrypt(new int[]{65240});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 用新的次数重建请求头
            Headers.Builder builder = headers.newBuilder();
            builder.set(sizeKey, currentCount);
            setBuilder(request, builder.build());
        }

        // 私有方法：检查是否还可以重试并输出日志
        private static boolean checkAttemptsExhausted(Request request) {
            boolean exhausted = hasNoAttemptsLeft(request);
            Logger2.info(decrypt_string.decrypt(new int[]{41481, 106, 97, 108, 106, 98, 41, 108, 123, 123, 102, 123, 41, 100, 104, 123, 98, 37, 103, 108, 108, 109, 41, 104, 125, 125, 108, 100, 121, 125, 51, 41}), exhausted);
            return exhausted;
        }

        // 私有方法：检查是否还有重试次数
        private static boolean hasNoAttemptsLeft(Request request) {
            // Starts false, so a missing header (parseInt of null throws) or a non-numeric one
            // means no retry.
            boolean result = false;
            String sizeKey = decrypt_string.decrypt(new int[]{31301, 4, 53, 53, 4, 49, 49, 32, 40, 53, 49, 22, 44, 63, 32});
            String countStr = request.headers().get(sizeKey);
            try {
                int count = Integer.parseInt(countStr);
                if (count < MAX_ATTEMPTS) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        // 通过反射替换request中的请求头
        private static void setBuilder(Request request, Headers builder) {
            try {
                // Writes the new Headers into the first declared field of type Headers on the
                // request's class; if none matches or access fails, the old headers stay and the
                // error is only printed.
                Field[] fields = request.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if (field.getType().equals(Headers.class)) {
                        field.setAccessible(true);
                        field.set(request, builder);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // canRetry 检查是否可以重试
    public static boolean canRetry(Request request) {
        // Static entry point for callers outside the chain; true means the count is still below
        // MAX_ATTEMPTS.
        return RetryHelper.isExhausted(request);
    }

    // 是否符合重试异常
    public boolean isRetryableException(IOException e) {
        // Compares exact classes, so a subclass of a registered type does not match.
        Class<? extends IOException> exceptionClass = e.getClass();
        boolean hasException = false;
        for (Class<? extends IOException> exception : exceptionTypes) {
            if (exceptionClass.equals(exception)) {
                hasException = true;
                break;
            }
        }
        Logger2.info(decrypt_string.decrypt(new int[]{12007, 144, 143, 142, 147, 130, 199, 130, 159, 132, 130, 151, 147, 142, 136, 137, 199, 142, 148, 221, 199}), hasException);
        return hasException;
    }

    // 添加可重试的异常类型
    public void addExceptionType(Class<? extends IOException> exceptionType) {
        // The copy-on-write list lets types be added while intercept iterates on other threads;
        // adding a type twice only repeats a match.
        exceptionTypes.add(exceptionType);
    }

    // 默认可重试的异常
    public static class OkHttpAppException extends IOException {
        public OkHttpAppException() {}
        public OkHttpAppException(String detailMessage) {
            super(detailMessage);
        }
        public OkHttpAppException(String message, Throwable cause) {
            super(message, cause);
        }
        public OkHttpAppException(Throwable cause) {
            super(cause);
        }
    }
}
