/*
 * Pairs a JSONObject with a JSONArray, either of which may be null. Both fields are public, so the
 * getters and direct field access see the same references.
 */
package ads.callback;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPair {
    public JSONObject object;
    public JSONArray array;

    public JsonPair(JSONObject object, JSONArray array) {
        this.object = object;
        this.array = array;
    }

    public JSONObject getObject() {
        return object;
    }

    public JSONArray getArray() {
        return array;
    }
}
