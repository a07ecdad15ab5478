package app.device2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class BatteryMonitor {

    private static BatteryMonitor  instance;
    private Context context = null;
    private List<Integer> levels = new ArrayList<Integer>();

    private BatteryMonitor(Context paramContext) {
        this.context = paramContext;
    }

    public static BatteryMonitor getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(paramContext);
                }
            }
        }
        return instance;
    }

    /**
     * 收集level，注意不要频繁收集
     */
    public void recordLevel() {

        boolean isAtForeground = false;
        try{
            isAtForeground = (app.device.info.SdkManager.getInstance().getActivity()!= null);
        }catch (Throwable e){}


        if(!isAtForeground){
            String message = (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});
            return;
        }
        Integer lev = 0-10001;
        try{
            synchronized (this) {
                lev = getBatteryStatus() * 10000 + getBatteryLevel();
            }
        }catch (Exception e){
        }

        if(lev == null)
            return;
        levels.add(lev);
        try{
            int size = levels.size();
            if(size > 20){
                List<Integer> cutLevels = new ArrayList<Integer>(levels.subList(size -10  ,size));
                levels.clear();
                levels = cutLevels;
            }
        }catch (Throwable e){
        }
    }

    /**
     * 获取电池电量百分比
     *
     * @return
     */
    public int getBatteryLevel() {
        Intent batteryInfoIntent = context.registerReceiver(null,
                new IntentFilter((String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})));
        if (batteryInfoIntent != null) {
            int level = batteryInfoIntent.getIntExtra(
                    (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), -1);
            int scale = batteryInfoIntent.getIntExtra(
                    (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), -1);
            // 处理电量百分比
            return Math.round(level / (float) scale * 100 * 10) / 10;
        }
        return -1;
    }

    /**
     * 当前是否充电
     *
     * @return : 充电为1，非充电为0,不存在广播为-1
     */
    public int isCharging() {
        Intent batteryInfoIntent = context.registerReceiver(null,
                new IntentFilter((String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})));
        if (batteryInfoIntent != null) {
            int status = batteryInfoIntent.getIntExtra(
                    (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), -1);
            // 充电连接、充电满
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                return 1;
            } else {
                return 0;
            }
        }
        return -1;
    }

    /**
     * 获取当前电池的充放电状态
     * <p>
     * CHARGING = 2;  // 充电
     * DISCHARGING = 3;  // 放电
     * NOT_CHARGING = 4;  // 未充电
     * FULL = 5; // 满电
     * UNKNOWN = 1;  // 未知
     *
     * @return
     */
    public int getBatteryStatus() {
        Intent batteryInfoIntent = context.registerReceiver(null,
                new IntentFilter((String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})));
        if (batteryInfoIntent != null) {
            int status = batteryInfoIntent.getIntExtra(
                    (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), -1);
            return status;
        } else {
            // 未获取到广播
            return -1;
        }
    }

    public synchronized int[] getRecentLevels(){
        int[] result = null;
        int size = levels.size();
        if(size <= 0)
            return new int[0];
        if(size == 1) {
            return new int[]{levels.get(0)};
        }
        try{
            List<Integer> cutLevels = levels.subList(size -10>0?size -10:0  ,size);
            result = new int[cutLevels.size()];
            for(int i = 0; i < cutLevels.size(); i++){
                result[i] = cutLevels.get(i);
            }
        }catch(Throwable e){
            result = new int[0];
        }
        return  result;
    }

}
