/*
 * Routes a Request2 by its key to a registered handler and reports the outcome as a Result2. Sync
 * and stream handlers live in methodMap, and async tasks are made per call from factories in
 * asyncTaskMap. Each call first goes through createCall, which asks the RequestRouter for a
 * Response unless offline mode returns Response.DEFAULT. Sync calls parse host as JSON params,
 * invoke the handler and return the serialized result at once. Async and stream calls return an
 * unsuccessful Result2 straight away, and async results come back later through
 * BridgeBase.executeScript.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.MainThread;
import com.common.decrypt_string;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class RequestDispatcher implements ServiceRegistry.Listener {

    /**
     * success is true only for a finished sync call, whose message is the formatted JSON result.
     * Deferred and rule-failed calls carry LogUtils.tag() instead.
     */
    public static final class Result2 {
        public boolean success;
        public String message;

        private Result2(boolean success, String msg) {
            this.success = success;
            this.message = msg;
        }
    }

    /**
     * No locking guards these maps and sets, so registration, dispatch and cancelAll must not run
     * at the same time.
     */
    private final Map<String, BaseRequest> methodMap = new HashMap<>();
    private final Map<String, ReusableTask.TaskFactory> asyncTaskMap = new HashMap<>();
    /**
     * Holds calls that failed a rule check; entries are only ever added.
     */
    private final List<Request2> methodCallList = new ArrayList<>();
    /**
     * Async tasks still running: added in invokeAsync, removed by their callbacks, and recycled by
     * cancelAll.
     */
    private final Set<ReusableTask> asyncCallSet = new HashSet<>();
    private final BridgeBase settings;
    private final JsonConverter serializer;
    private final RequestRouter dispatcher;
    private final ResponseListener listener;
    private final boolean cacheEnabled;
    private final boolean offline;

    /**
     * Registers itself as a listener on the new router and installs the request's result callback
     * as its interceptor. enableLog becomes the flag passed on each dispatch, and singleUse
     * becomes offline mode.
     */
    public RequestDispatcher(final BridgeRequest request, final BridgeBase settings, UrlRuleConfig config) {
        this.settings = settings;
        this.serializer = request.converter;
        this.dispatcher = new RequestRouter(
                config,
                request.whitelist,
                request.blacklist);
        this.dispatcher.addListener(this);
        this.dispatcher.setInterceptor(request.resultCallback);
        this.listener = request.statusListener;
        this.cacheEnabled = request.enableLog;
        this.offline = request.singleUse;
    }

    private Response createCall(String matchUrl, final BaseRequest request) {
        // In offline mode no router lookup happens, so no call ever gets the null Response that
        // aborts dispatch.
        if (offline) {
            return Response.DEFAULT;
        }

        return dispatcher.dispatch(cacheEnabled, matchUrl, request);
    }

    @MainThread
    public Result2 dispatch(Request2 methodCall, final CallContext context) throws Exception {
        // methodMap is checked first. An unknown key, or a handler that is neither SyncMethod nor
        // StreamMethod, falls through to asyncTaskMap.
        BaseRequest request = methodMap.get(methodCall.key);
        UrlRuleConfig.RuleStateException exception;
        String prefix = decrypt_string.decrypt(new int[]{59013, 213, 224, 247, 232, 236, 246, 246, 236, 234, 235, 165, 225, 224, 235, 236, 224, 225, 169, 165, 230, 228, 233, 233, 191, 165});

        try {
            if (request != null) {
                Response response = createCall(context.url, request);
                // context.response is set before the null check and before invoking, so the
                // handler can read it.
                context.response = response;

                // A null Response aborts the call: the listener gets failure code 1, the call is
                // logged, and BridgeError(-1) is thrown.
                if (response == null) {
                    ResponseListener listener = this.listener;
                    if (listener != null) {
                        listener.onInvokeFailed(context.url, methodCall.key, 1);
                    }
                    BridgeLog.info(prefix + methodCall);
                    throw new BridgeError(-1);
                }

                if (request instanceof SyncMethod) {
                    String msg = decrypt_string.decrypt(new int[]{14356, 68, 102, 123, 119, 113, 103, 103, 125, 122, 115, 52, 103, 96, 117, 96, 113, 120, 113, 103, 103, 52, 119, 117, 120, 120, 46, 52});
                    BridgeLog.info(new StringBuilder().append(msg).append(methodCall).toString());
                    return invokeSync(methodCall, (SyncMethod) request, context);
                }
                if (request instanceof StreamMethod) {
                    String msg = decrypt_string.decrypt(new int[]{37189, 21, 55, 42, 38, 32, 54, 54, 44, 43, 34, 101, 55, 36, 50, 101, 38, 36, 41, 41, 127, 101});
                    BridgeLog.info(new StringBuilder().append(msg).append(methodCall).toString());
                    return invokeStream(methodCall, (StreamMethod) request, response);
                }
            }
            ReusableTask.TaskFactory taskFactory = asyncTaskMap.get(methodCall.key);
            // A key found in neither map gives listener code 2 and returns null rather than a
            // Result2, so callers must handle null.
            if (taskFactory == null) {
                ResponseListener listener = this.listener;
                if (listener != null) {
                    listener.onInvokeFailed(context.url, methodCall.key, 2);
                }
                BridgeLog.warn(decrypt_string.decrypt(new int[]{8563, 33, 22, 16, 22, 26, 5, 22, 23, 83, 16, 18, 31, 31, 73, 83}) + methodCall + decrypt_string.decrypt(new int[]{45434, 86, 90, 24, 15, 14, 90, 20, 21, 14, 90, 8, 31, 29, 19, 9, 14, 31, 8, 31, 30, 84}));
                return null;
            } else {
                // Each call gets a fresh task whose url is the call key. If routing then yields
                // null, the task is reset before the throw.
                ReusableTask task = taskFactory.create();
                task.setUrl(methodCall.key);
                context.response = createCall(context.url, task);

                if (context.response == null) {
                    BridgeLog.info(prefix + methodCall);
                    task.reset();
                    throw new BridgeError(-1);
                }

                String msg = decrypt_string.decrypt(new int[]{57015, 231, 197, 216, 212, 210, 196, 196, 222, 217, 208, 151, 196, 195, 214, 195, 210, 209, 194, 219, 151, 212, 214, 219, 219, 141, 151});
                BridgeLog.info(new StringBuilder().append(msg).append(methodCall).toString());
                return invokeAsync(methodCall, task, context);
            }
        } catch (UrlRuleConfig.RuleStateException c) {
            exception = c;
            String msg = decrypt_string.decrypt(new int[]{56758, 248, 217, 150, 196, 211, 219, 217, 194, 211, 150, 198, 211, 196, 219, 223, 197, 197, 223, 217, 216, 150, 213, 217, 216, 208, 223, 209, 150, 208, 211, 194, 213, 222, 211, 210, 154, 150, 213, 215, 218, 218, 150, 198, 211, 216, 210, 223, 216, 209, 140, 150});
            BridgeLog.warnWithCause(msg + methodCall, exception);
        }
        methodCallList.add(methodCall);
        return new Result2(false, LogUtils.tag());
    }

    /**
     * The name becomes the method's url and replaces any earlier method of the same name.
     */
    public void registerMethod(String name, SyncMethod<?, ?> method) {
        method.setUrl(name);
        this.methodMap.put(name, method);

        BridgeLog.info(decrypt_string.decrypt(new int[]{55670, 60, 5, 52, 4, 31, 18, 17, 19, 86, 5, 2, 23, 2, 19, 26, 19, 5, 5, 86, 27, 19, 2, 30, 25, 18, 86, 4, 19, 17, 31, 5, 2, 19, 4, 19, 18, 76, 86}) + name);
    }

    /**
     * Replaces any earlier factory for the name. The url is set on each task at dispatch rather
     * than here.
     */
    public void registerTask(String name, ReusableTask.TaskFactory factory) {
        this.asyncTaskMap.put(name, factory);
        BridgeLog.info(decrypt_string.decrypt(new int[]{51365, 239, 214, 231, 215, 204, 193, 194, 192, 133, 214, 209, 196, 209, 192, 195, 208, 201, 133, 200, 192, 209, 205, 202, 193, 133, 215, 192, 194, 204, 214, 209, 192, 215, 192, 193, 159, 133}) + name);
    }

    /**
     * Recycles every pending task, then empties the pending set and both registries and leaves the
     * router. Any later dispatch then finds no handler and returns null with listener code 2.
     */
    public void cancelAll() {
        for (ReusableTask task : asyncCallSet) {
            task.recycle();
        }
        asyncCallSet.clear();
        methodMap.clear();
        asyncTaskMap.clear();
        dispatcher.removeListener(this);
    }

    @MainThread
    private Result2 invokeSync(Request2 call, SyncMethod method,
                               final CallContext context) throws Exception {
        Object param = parseParams(call.host, method);        // 从json字符串中解析出params
        Object data = method.invoke(param, context);          // 调用call-method
        String json = serializer.toJson(data);              // 将call-method的结果转成字符串

        // A sync call finishes here, with success true and the result JSON passed through
        // LogUtils.formatLog.
        return new Result2(true, LogUtils.formatLog(json));
    }

    @MainThread
    private Result2 invokeAsync(final Request2 request, final ReusableTask task,
                                final CallContext context) throws Exception {
        // The task is tracked before execute, so a callback that fires during execute still finds
        // it to remove, and cancelAll can recycle it.
        asyncCallSet.add(task);
        task.execute(parseParams(request.host, task), context, new ReusableTask.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // With no settings, the result is dropped and the task stays in asyncCallSet until
                // cancelAll.
                if (settings == null) {
                    return;
                }
                // Success JSON and a failure description both go through executeScript, tagged
                // with the original request.
                settings.executeScript(LogUtils.formatLog(serializer.toJson(o)), request);
                asyncCallSet.remove(task);
            }

            @Override
            public void onFailure(Throwable error) {
                if (settings == null) {
                    return;
                }
                settings.executeScript(LogUtils.describe(error), request);
                asyncCallSet.remove(task);
            }
        });

        // The call returns at once with success false; the real result arrives through
        // executeScript.
        return new Result2(false, LogUtils.tag());
    }

    @MainThread
    private Result2 invokeStream(Request2 request, StreamMethod method, Response response) throws Exception {
        // The StreamCallback gets the request key and the routed Response, and the listener given
        // here has an empty notify.
        method.invoke(request, new StreamCallback(request.key, response, new StreamCallback.Listener() {
            @Override
            public void notify(Request2 call, String data) {

            }
        }));
        return new Result2(false, LogUtils.tag());
    }

    /**
     * The parameter type is the first generic argument of the handler's direct superclass. For
     * example, a class extending SyncMethod<Foo, Bar> has its host JSON parsed into Foo.
     */
    private Object parseParams(String host, BaseRequest request) throws JSONException {
        return serializer.fromJson(host, getTypeArguments(request)[0]);
    }

    private static Type[] getTypeArguments(Object object) {
        // A null superclass gets the explicit message. A superclass without type arguments is a
        // plain Class, so the cast then throws ClassCastException.
        Type superclass = object.getClass().getGenericSuperclass();
        if (superclass == null) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{40224, 109, 69, 84, 72, 79, 68, 0, 73, 83, 0, 78, 79, 84, 0, 80, 65, 82, 65, 77, 69, 84, 69, 82, 73, 90, 69, 68, 31, 1}));
        }
        return ((ParameterizedType) superclass).getActualTypeArguments();
    }
}
