/*
 * Registers and unregisters SensorEventListeners for linear acceleration, accelerometer, magnetic
 * field and gyroscope, and triggers vibration. Each register method first asks the shared static
 * sensorProxy whether sensors are enabled, and with no proxy set nothing is registered, so
 * setSensorProxy must be called beforehand. If the proxy handles registration it takes the request
 * itself. Otherwise the request goes to a SensorManager cached lazily in a static field. Delays
 * outside 0 to 3 are mapped to SENSOR_DELAY_UI, and failures while registering or unregistering
 * are logged rather than thrown.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.common.decrypt_string;

/**
 * 传感器工具类，负责管理设备的各种传感器
 * 
 * 主要功能：
 * - 管理加速度传感器、陀螺仪、磁力计等传感器的注册和注销
 * - 支持振动反馈功能
 */
public class SensorUtils {

    public static final float[] accelerometerValues = new float[3];
    
    public static final float[] gyroscopeValues = new float[3];
    
    public static final float[] rotationMatrix = new float[9];
    
    public static final float[] magneticValues = new float[3];

    /**
     * 传感器管理器实例，首次使用时创建
     */
    private static SensorManager sensorManager;

    /**
     * 传感器代理实例
     * 用于处理传感器相关的自定义逻辑
     */
    public static AdBridge sensorProxy;

    /**
     * 注册线性加速度传感器
     * 
     * 检查传感器是否可用，然后注册线性加速度传感器监听器
     * 根据是否有传感器代理选择不同的注册方式
     * 
     * @param context 上下文对象
     * @param listener 传感器事件监听器
     * @param delay 采样延迟时间，0=最快，1=游戏，2=UI，3=正常
     */
    public static void registerLinearAcceleration(Context context, SensorEventListener listener, int delay) {
        // Null arguments return silently. Any Throwable from the proxy or the SensorManager is
        // caught below and logged under an encoded tag and message.
        if ((listener == null) || (context == null)) {
            return;
        }
        try {
            //检查传感器是否被禁用
            if (isSensorDisabled()) {
                return;
            }
            
            // The proxy path returns before getSensorManager runs, so this call does not create
            // the system manager.
            if ((sensorProxy != null) && sensorProxy.handlesRegistration()) {
                sensorProxy.registerListener(context, listener, Sensor.TYPE_LINEAR_ACCELERATION, normalizeSensorDelay(delay));
                return;
            }
            SensorManager manager = getSensorManager(context);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), normalizeSensorDelay(delay));
        } catch (Throwable throwable) {
            LogUtil.error(decrypt_string.decrypt(new int[]{10625, 210, 228, 239, 242, 238, 243, 201, 244, 227}), decrypt_string.decrypt(new int[]{636, 15, 8, 29, 14, 8, 48, 21, 15, 8, 25, 18, 48, 21, 18, 25, 29, 14, 61, 31, 31, 25, 16, 25, 14, 29, 8, 21, 19, 18, 92, 25, 14, 14, 19, 14}), throwable);
        }
    }

    /**
     * 设置传感器代理
     * 
     * 用于设置自定义的传感器处理逻辑
     * 
     * @param proxy 传感器代理实例
     */
    public static void setSensorProxy(AdBridge proxy) {
        // Replacing or clearing the proxy affects only later register calls. Listeners already
        // registered stay where they were.
        sensorProxy = proxy;
    }

    /**
     * 注册加速度和磁力计传感器
     * 
     * 同时注册加速度传感器和磁力计传感器
     * 
     * @param context 上下文对象
     * @param listener 传感器事件监听器
     * @param delay 采样延迟时间，0=最快，1=游戏，2=UI，3=正常
     */
    public static void registerAccelerometerAndMagnetic(Context context, SensorEventListener listener, int delay) {
        if ((listener == null) || (context == null)) {
            return;
        }
        try {
            //检查传感器是否被禁用
            if (isSensorDisabled()) {
                return;
            }
            
            if ((sensorProxy != null) && sensorProxy.handlesRegistration()) {
                // Both sensor types go to the same listener with the same normalized delay, so the
                // listener has to tell events apart by sensor type.
                sensorProxy.registerListener(context, listener, Sensor.TYPE_ACCELEROMETER, normalizeSensorDelay(delay));
                sensorProxy.registerListener(context, listener, Sensor.TYPE_MAGNETIC_FIELD, normalizeSensorDelay(delay));
                return;
            }
            SensorManager manager = getSensorManager(context);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), normalizeSensorDelay(delay));
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), normalizeSensorDelay(delay));
        } catch (Throwable throwable) {
            LogUtil.error(decrypt_string.decrypt(new int[]{55535, 188, 138, 129, 156, 128, 157, 167, 154, 141}), decrypt_string.decrypt(new int[]{18185, 122, 125, 104, 123, 125, 69, 96, 122, 125, 108, 103, 91, 102, 125, 104, 125, 96, 102, 103, 95, 108, 106, 125, 102, 123, 41, 108, 123, 123}), throwable);
        }
    }

    /**
     * 注册陀螺仪传感器
     * 
     * @param context 上下文对象
     * @param listener 传感器事件监听器
     * @param delay 采样延迟时间，0=最快，1=游戏，2=UI，3=正常
     */
    public static void registerGyroscope(Context context, SensorEventListener listener, int delay) {
        if ((listener == null) || (context == null)) {
            return;
        }
        try {
            //检查传感器是否被禁用
            if (isSensorDisabled()) {
                return;
            }
            
            if ((sensorProxy != null) && sensorProxy.handlesRegistration()) {
                sensorProxy.registerListener(context, listener, Sensor.TYPE_GYROSCOPE, normalizeSensorDelay(delay));
                return;
            }
            SensorManager manager = getSensorManager(context);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), normalizeSensorDelay(delay));
        } catch (Throwable throwable) {
            LogUtil.error(decrypt_string.decrypt(new int[]{33031, 84, 98, 105, 116, 104, 117, 79, 114, 101}), decrypt_string.decrypt(new int[]{18624, 179, 180, 161, 178, 180, 140, 169, 179, 180, 165, 174, 135, 185, 178, 175, 179, 163, 175, 176, 165, 224, 165, 178, 178, 175, 178}), throwable);
        }
    }

    /**
     * 获取传感器管理器实例
     * 
     * 首次调用时创建并缓存传感器管理器实例
     * 
     * @param context 上下文对象
     * @return 传感器管理器实例
     */
    private static SensorManager getSensorManager(Context context) {
        // This fast path reads the field without a lock. The null check is repeated under the
        // class lock so that threads racing on first use create only one manager.
        if (sensorManager != null) {
            return sensorManager;
        }
        synchronized (SensorUtils.class) {
            if (sensorManager == null) {
                String serviceName;
                try {
                    // The service name is encoded, and a failure while decoding it becomes
                    // IllegalMonitorStateException. That exception reaches the calling method's
                    // catch block and is logged there.
                    serviceName = decrypt_string.decrypt(new int[]{30027, 56, 46, 37, 56, 36, 57});
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                sensorManager = (SensorManager) context.getSystemService(serviceName);
            }
        }
        return sensorManager;
    }

    /**
     * 检查传感器是否被允许使用
     * 
     * @return true表示传感器被禁用，false表示传感器可用
     */
    private static boolean isSensorDisabled() {
        // A missing proxy counts as disabled. Every register method is therefore a no-op until
        // setSensorProxy supplies a proxy whose isSensorEnabled returns true.
        return sensorProxy == null || !sensorProxy.isSensorEnabled();
    }

    /**
     * 注册加速度传感器
     * 
     * @param context 上下文对象
     * @param listener 传感器事件监听器
     * @param delay 采样延迟时间，0=最快，1=游戏，2=UI，3=正常
     */
    public static void registerAccelerometer(Context context, SensorEventListener listener, int delay) {
        if ((listener == null) || (context == null)) {
            return;
        }
        try {
            //检查传感器是否被禁用
            if (isSensorDisabled()) {
                return;
            }
            
            if ((sensorProxy != null) && sensorProxy.handlesRegistration()) {
                sensorProxy.registerListener(context, listener, Sensor.TYPE_ACCELEROMETER, normalizeSensorDelay(delay));
                return;
            }
            SensorManager manager = getSensorManager(context);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), normalizeSensorDelay(delay));
        } catch (Throwable throwable) {
            LogUtil.error(decrypt_string.decrypt(new int[]{17732, 23, 33, 42, 55, 43, 54, 12, 49, 38}), decrypt_string.decrypt(new int[]{53928, 219, 220, 201, 218, 220, 228, 193, 219, 220, 205, 198, 233, 203, 203, 205, 196, 205, 218, 199, 197, 205, 220, 205, 218, 136, 205, 218, 218, 199, 218}), throwable);
        }
    }

    /**
     * 注销传感器监听器
     * 
     * 从传感器管理器中注销指定的监听器
     * 
     * @param context 上下文对象
     * @param listener 要注销的传感器事件监听器
     */
    public static void unregisterSensorListener(Context context, SensorEventListener listener) {
        if ((listener == null) || (context == null)) {
            return;
        }
        try {
            // Unregistering always uses the system SensorManager, even for listeners registered
            // through the proxy, and it skips the isSensorDisabled check.
            // unregisterListener(listener) removes the listener from every sensor it was
            // registered for.
            getSensorManager(context).unregisterListener(listener);
        } catch (Throwable e) {
            LogUtil.error(decrypt_string.decrypt(new int[]{35295, 140, 186, 177, 172, 176, 173, 151, 170, 189}), decrypt_string.decrypt(new int[]{54508, 159, 152, 131, 156, 160, 133, 159, 152, 137, 130, 204, 137, 158, 158, 131, 158}), e);
        }
    }

    /**
     * 执行振动反馈
     * 
     * 让设备振动指定的时间
     * 
     * @param context 上下文对象
     * @param duration 振动持续时间（毫秒）
     */
    public static void vibrate2(Context context, long duration) {
        // There is no try block here, so a failure from the encoded system service lookup or from
        // vibrate reaches the caller.
        if (context == null) {
            return;
        }
        ((Vibrator) context.getSystemService(decrypt_string.decrypt(new int[]{43843, 53, 42, 33, 49, 34, 55, 44, 49}))).vibrate(duration);
    }

    /**
     * 标准化传感器延迟时间
     * 
     * 将传入的延迟值标准化为有效的传感器延迟选项
     * 
     * @param delay 原始延迟值
     * @return 标准化后的延迟值
     */
    private static int normalizeSensorDelay(int delay) {
        // Values 0 to 3 pass through unchanged. Anything else, such as -1, 5 or a microsecond
        // period like 20000, becomes SENSOR_DELAY_UI (2).
        if (delay == 0 || delay == 1 || delay == 2 || delay == 3) {
            return delay;
        }
        return SensorManager.SENSOR_DELAY_UI;
    }
}
