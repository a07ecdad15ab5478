/*
 * Groups shared constants: three integer priority levels and the string values used for an on/off
 * switch.
 */
package ads.callback;

/**
 * 广告常量
 */

public class AdConstants {
    public interface Priority {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    public interface Switch {
        String ON = "1";
        String OFF = "0";
    }

}
