package app.device2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.device.id.Base642;

import com.common.decrypt_string;

import java.lang.reflect.Method;

public class DeviceIds {
    public static String imei = null;
    public static String meid = null;

    @SuppressLint("MissingPermission")
    public static String getImei(Context context){
        synchronized (DeviceIds.class){
            if(imei != null)
                return StringSanitizer.sanitize(imei);
            // 获取失败时忽略异常
            try {
                TelephonyManager telManager = (TelephonyManager)context.getSystemService(decrypt_string.decrypt(new int[]{}));
                if (telManager != null) {
                    Class<? extends TelephonyManager> clazz = telManager.getClass();
                    Method method = null;
                    try {
                        method = clazz.getDeclaredMethod(new String(Base642.decode(decrypt_string.decrypt(new int[]{}))));
                        method.setAccessible(true);
                        imei = (String) method.invoke(telManager);
                    }
                    catch (Throwable e){
                    }
                }else{
                    throw new NullPointerException(decrypt_string.decrypt(new int[]{}));
                }
            } catch (Throwable e) {
            }
            return StringSanitizer.sanitize(imei);
        }

    }

    @SuppressLint("MissingPermission")
    public static String getMeid(Context context){
        synchronized (DeviceIds.class){
            // 已有imei时直接返回imei
            if(imei != null)
                return StringSanitizer.sanitize(imei);
            // 获取失败时忽略异常
            try {
                TelephonyManager telManager = (TelephonyManager)context.getSystemService(decrypt_string.decrypt(new int[]{}));
                if (telManager != null) {
                    Class<? extends TelephonyManager> clazz = telManager.getClass();
                    Method method = null;
                    try {

                        method = clazz.getDeclaredMethod(new String(Base642.decode(decrypt_string.decrypt(new int[]{}))));
                        method.setAccessible(true);
                        meid = (String) method.invoke(telManager);
                    }
                    catch (Throwable e){
                    }
                }else{
                    throw new NullPointerException(decrypt_string.decrypt(new int[]{}));
                }
            } catch (Throwable e) {
            }
            return StringSanitizer.sanitize(meid);
        }

    }
}
