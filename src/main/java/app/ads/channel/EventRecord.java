/*
 * Pairs an event name with its params and renders both, with decrypted labels, as one line of text
 * through toString.
 */
package app.ads.channel;

import com.common.decrypt_string;

import java.util.Map;

public class EventRecord {
    private String eventName;
    private Map<String, Object> params;

    public EventRecord(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public String toString() {
        // A null name or null params print as null rather than throwing.
        return decrypt_string.decrypt(new int[]{0xed99, 0xdc, 0xef, 0xfc, 0xf7, 0xed, 0xd0, 0xfd, 0xa3, 0xb9}) + eventName + decrypt_string.decrypt(new int[]{0xf322, 0xe, 0x2, 0x67, 0x54, 0x47, 0x4c, 0x56, 0x66, 0x47, 0x51, 0x41, 0x18, 0x2}) + params;
    }
}
