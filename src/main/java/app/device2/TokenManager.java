package app.device2;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import com.xiaomi.ad.mediation.sdk.pm;
import com.xiaomi.ad.mediation.sdk.po;
import com.xiaomi.ad.mediation.sdk.pp;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TokenManager {
    private static final Map<String, BaseConfig> sessions = new ConcurrentHashMap<String, BaseConfig>();
    private static volatile boolean initialized = false;
    private static Set<PglITokenObserver> observers = new CopyOnWriteArraySet<PglITokenObserver>();

    /**
     * 预加载一个AppID
     * @param appId AppID
     */
    public static synchronized void prepare(String appId){

        AppContextHolder configCenter = AppContextHolder.getInstance();
        if(configCenter.getContext() == null)
            return;
        BaseConfig baseConfig = sessions.get(appId);
        TokenSession tokenSession = getSession(appId);
        if(tokenSession == null || baseConfig==null)
            return;
        observers.addAll(baseConfig.observers);
        pp instance = pm.a(appId);
        if(instance != null){
            instance.a((String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        }
    }

    public static synchronized boolean register(Context paramContext, BaseConfig paramBaseConfig, String name, String customName) {

        if (paramContext == null) {
            throw new NullPointerException((String) ServiceRouter.invoke(0x1000001, 0, 0L, "", new byte[]{}));
        }
        if (paramBaseConfig == null) {
            throw new NullPointerException((String) ServiceRouter.invoke(0x1000001, 0, 0L, "", new byte[]{}));
        }
        // 以appName作为key，若没有则使用packageName
        String key;
        if (paramBaseConfig.appName != null && paramBaseConfig.appName.length() > 0) {
            key = paramBaseConfig.appName;
        } else {
            key = paramBaseConfig.packageName;
        }
        if (key == null || key.length() <= 0) {
            throw new NullPointerException((String) ServiceRouter.invoke(0x1000001, 0, 0L, "", new byte[]{}));
        }
        if(!initialized){
            synchronized (TokenManager.class){
                if (!initialized){
                    init(paramContext, name);
                    initialized = true;
                }
            }

        }
        if(sessions.containsKey(key)){
            return  false;
        }

        JSONArray jArr = new JSONArray();
        //base
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.appName));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.appId));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.packageName));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.appKey));
        jArr.put(paramBaseConfig.asTrimmedString(ConfigHolder.getConfig()));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.appVersion));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.channel));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.deviceId));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.region));
        jArr.put(paramBaseConfig.asTrimmedString(paramBaseConfig.token));

        //request
        jArr.put(String.valueOf(paramBaseConfig.mode));
        jArr.put(String.valueOf(paramBaseConfig.level));

        jArr.put(String.valueOf(paramBaseConfig.timeoutMs));

        // headers
        JSONArray headers = new JSONArray();
        for(Map.Entry<String,String> item : paramBaseConfig.headers.entrySet()){
            if(TextUtils.isEmpty(item.getKey()))
                continue;
            headers.put(paramBaseConfig.asTrimmedString(item.getKey()));
            headers.put(paramBaseConfig.asTrimmedString(item.getValue()));
        }
        jArr.put(headers);

        // params
        JSONArray params = new JSONArray();
        for(Map.Entry<String,String> item : paramBaseConfig.params.entrySet()){
            if(TextUtils.isEmpty(item.getKey()))
                continue;
            params.put(paramBaseConfig.asTrimmedString(item.getKey()));
            params.put(paramBaseConfig.asTrimmedString(item.getValue()));
        }
        jArr.put(params);

        boolean result = (boolean) ServiceRouter.invoke(67108865,jArr.toString());
        if(result){
            sessions.put(key,paramBaseConfig);
        }
        return  result;
    }

    public static void init(Context context,String name) {
        if (!initialized) {
            synchronized (TokenManager.class) {
                if (!initialized) {
                    Context appContext = context.getApplicationContext();
                    AppContextHolder configCenter = AppContextHolder.getInstance();
                    configCenter.setContext(appContext);

                    SdkEnvironment.init(appContext, name);
                    String firstValue = (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});

                    ServiceRouter.invoke(0x1000002,new ConfusionHandler());
                    ServiceRouter.invoke(0x1000001,new StringHandler());
                    String secondValue = (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});
                    ServiceRouter.invoke(16777219,new CoreInitHandler());
                    ServiceRouter.invoke(16777221,new TokenQueryHandler());
                    ServiceRouter.invoke(16777222,new PreloadLoaderHandler());
                    ServiceRouter.invoke(16777223,new CreateHandleHandler());
                    ServiceRouter.invoke(16777224,new TokenSubmitHandler());
                    ServiceRouter.invoke(16777225,new TokenUpdateHandler());
                    ServiceRouter.invoke(16777226,new DestroyHandleHandler());
                    ServiceRouter.invoke(16777228,new RegisterProtoHandler());
                    ServiceRouter.invoke(16777232,new QtInfoHandler());
                    ServiceRouter.invoke(16777233,new SensorSettingHandler());
                    ServiceRouter.invoke(16777235,new BmsTagHandler());
                    ServiceRouter.invoke(16777238,new OaidTagHandler());
                    ServiceRouter.invoke(16777239,new LocTagHandler());
                    ServiceRouter.invoke(16777241,new LocKeyTagHandler());
                    ServiceRouter.invoke(16777242,new NbsTagHandler());
                    ServiceRouter.invoke(16777243,new MaiTagHandler());
                    ServiceRouter.invoke(16777244,new WbsTagHandler());
                    ServiceRouter.invoke(16777245,new DcTagHandler());
                    ServiceRouter.invoke(16777246,new BmcTagHandler());
                    ServiceRouter.invoke(16777247,new RtsTagHandler());
                    ServiceRouter.invoke(16777248,new TsTagHandler());
                    ServiceRouter.invoke(16777249,new SmnTagHandler());
                    ServiceRouter.invoke(16777250,new SdtTagHandler());
                    ServiceRouter.invoke(16777251,new SdtStatusTagHandler());
                    ServiceRouter.invoke(16777240,new SdtValueTagHandler());
                    ServiceRouter.invoke(16777252,new CellLocTagHandler());
                    ServiceRouter.invoke(16777253,new ScreenTagHandler());
                    ServiceRouter.invoke(16777254,new AbrTagHandler());
                    ServiceRouter.invoke(16777255,new BleTagHandler());
                    ServiceRouter.invoke(16777256,new RnbTagHandler());
                    ServiceRouter.invoke(16777257,new DebuggableProvider());
                    ServiceRouter.invoke(16777258,new SdlbTagHandler());
                    ServiceRouter.invoke(16777259,new UuidTagHandler());
                    ServiceRouter.invoke(16777261,new SmsgTagHandler());
                    ServiceRouter.invoke(33554435,new SensorDataHandler());
                    ModuleRegistry.registerAll();
                    po.a();
                    ServiceRouter.invoke(16777219, 0, 0L, null, appContext);
                    initialized = true;
                }
            }
        }

    }

    public static synchronized TokenSession getSession(String id) {
        if(id == null)
            throw new NullPointerException((String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        if (!initialized)
            return null;
        Object obj = ServiceRouter.invoke(67108866,id);
        if(obj==null)
            return null;
        BaseConfig baseConfig = sessions.get(id);
        if(baseConfig==null)
            return null;
        Context appContext = AppContextHolder.getInstance().getContext();
        TokenSession session = new TokenSessionImpl(baseConfig,appContext,(long)obj);
        return session;
    }

    public interface TokenSession {
        Map<String, String> query(String method, byte[] data);

        void submit(String method);

        /**
         * 更新token
         *
         * @param value token值
         */
        void updateToken(String value);
    }

    public static void dispatchToken(String s){
        if(TextUtils.isEmpty(s))
            return ;
        String msg = (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})+s;
        for(PglITokenObserver observer:observers){
            observer.onTokenLoaded(s);

        }
    }
}
