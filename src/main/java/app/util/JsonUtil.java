/*
 * Gson helpers for parsing, tree conversion and deep-merging JSON objects. The shared
 * pretty-printing instance serves mergeJson; the parse and tree methods each create a fresh
 * default Gson.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class JsonUtil {

    private static final boolean debug = false;
    private static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        gson = gsonBuilder.create();
    }


    public static <T> List<T> fromJsonList(String json,TypeToken<List<T>> typeToken){
        Gson gson = new Gson();
        return gson.fromJson(json,typeToken.getType());

    }

    public static <T> T fromJson2(String json,Class<T> clazz){
        Gson gson = new Gson();
        return gson.fromJson(json,clazz);

    }



    /**
     * Merges obj1 into obj2 in place and returns obj2, so obj1 wins on conflicts. A null in obj1
     * removes that key from obj2, and nested objects merge recursively. For example,
     * {"x":1,"y":null} merged into {"x":2,"y":3,"z":4} gives {"x":1,"z":4}.
     */
    public static JsonObject mergeObjects(JsonObject obj1, JsonObject obj2) {
        for (Map.Entry<String, JsonElement> entry : obj1.entrySet()) {
            String key = entry.getKey();
            JsonElement value1 = entry.getValue();

                if (!obj2.has(key)) {
                    if (!value1.isJsonNull())
                    obj2.add(key, value1);
                }else if (value1.isJsonNull()) {
                    // 如果 obj1 中的元素为 null，则从 obj2 中移除相同的元素
                    obj2.remove(key);
                } else if (value1.isJsonObject()) {
                    JsonElement value2 = obj2.get(key);
                    // 递归调用 mergeObjects 方法
                    mergeObjects(value1.getAsJsonObject(), value2.getAsJsonObject());
                } else {
                    obj2.add(key, value1); // 用 obj1 的值覆盖 obj2 中的同名元素
                }


        }
        return obj2;
    }




    /**
     * Merges the running result into each next argument, so earlier arguments override later ones:
     * {"a":1} then {"a":2,"b":3} gives a=1, b=3. A parse failure stops the loop and returns the
     * result so far. With no arguments, the output is the text null.
     */
    public static String mergeJson(String... args) {
        JsonObject jsonObject = null;
        try {
            for (String arg : args) {
                if (jsonObject!=null){
                    JsonObject mainJsonObject = gson.fromJson(arg, JsonObject.class);
                    jsonObject = mergeObjects(jsonObject, mainJsonObject);
                }else {
                    jsonObject  = gson.fromJson(arg, JsonObject.class);
                }


            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return gson.toJson(jsonObject);
    }

    public static JsonElement toJsonElement(Object per) {
        Gson gson = new Gson();
        return gson.toJsonTree(per);
    }

}
