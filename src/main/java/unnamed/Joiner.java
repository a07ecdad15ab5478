/*
 * Concatenates an iterable's elements into one string, putting the separator only between
 * neighbouring elements, never before the first or after the last.
 */
package unnamed;

import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Objects;

public class Joiner {

    public static String join(CharSequence ListItem, Iterable iterable) {
        Objects.requireNonNull(ListItem, decrypt_string.decrypt(new int[]{0x3D12, 0x76, 0x77, 0x7E, 0x7B, 0x7F, 0x7B, 0x66, 0x77, 0x60}));
        StringBuilder ListItemData = new StringBuilder();
        Iterator Iterator = iterable.iterator();

        if (Iterator.hasNext()) {
            while (true) {
                // Each element must be a CharSequence, or the cast throws.
                ListItemData.append((CharSequence) Iterator.next());

                if (!Iterator.hasNext()) {
                    break;
                }

                ListItemData.append(ListItem);
            }
        }

        // An empty iterable yields an empty string.
        return ListItemData.toString();
    }

}
