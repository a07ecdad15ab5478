/*
 * Reports whether an array holds an element equal to the given value by that element's equals; a
 * null or empty array gives false.
 */
package app.device.id;

public class ArrayUtils {

    public static boolean contains(Object[] array, Object tmp) {
        boolean result = false;
        if (array == null || array.length == 0) {
            return result;
        }
        for (Object obj : array) {
            if (obj.equals(tmp)) {
                result = true;
                break;
            }
        }

        return result;
    }

}
