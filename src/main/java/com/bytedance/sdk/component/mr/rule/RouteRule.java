/*
 * Builds one routing rule from a JSON object: a url used as its identifier, a priority, a method
 * name, a string header map and three lists of Condition2 entries. The constructor hands the
 * object to parse, which fills every field in one pass. The getters return the lists and the map
 * themselves, so a caller that changes them changes the rule. RouteRuleSet later uses the first
 * string of each Condition2 as the id of another rule and the second as the test that decides
 * whether that rule is chosen.
 */
package com.bytedance.sdk.component.mr.rule;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteRule {
    private String url;
    /**
     * Filled from each key of a nested object; optString turns non-string values into their string
     * form.
     */
    private final Map<String, String> headers = new HashMap<>();
    private int priority;
    private String method;
    /**
     * Filled from one key that may hold either an array of condition objects or a single condition
     * object.
     */
    private List<Condition2> conditions = new ArrayList<>();
    /**
     * Filled from an array inside a nested object; the post list below comes from a second array
     * in that same object.
     */
    private final List<Condition2> preConditions = new ArrayList<>();
    private final List<Condition2> postConditions = new ArrayList<>();

    public RouteRule(JSONObject rule) {
        parse(rule);
    }

    public List<Condition2> getPostConditions() {
        return postConditions;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public List<Condition2> getPreConditions() {
        return preConditions;
    }

    public List<Condition2> getConditions() {
        return conditions;
    }

    public String getMethod() {
        return method;
    }

    /**
     * A null rule leaves every field at its default: null url and method, priority 0, empty
     * collections. A second call appends to the lists and map rather than replacing them.
     */
    public void parse(JSONObject rule) {
        if (rule == null) {
            return;
        }
        // optString yields an empty string, not null, for a missing key, so after parsing a
        // non-null object getUrl is never null.
        url = rule.optString(decrypt_string.decrypt(new int[]{31676,210,221,209,217}));
        // Priority stays 0 when the key is missing or not numeric.
        priority = rule.optInt(decrypt_string.decrypt(new int[]{12109,36,35,41,40,53}));
        method = rule.optString(decrypt_string.decrypt(new int[]{34610,65,81,90,87,95,87}));

        JSONObject headersJSONObject = rule.optJSONObject(decrypt_string.decrypt(new int[]{54352,32,49,34,49,61,35}));
        Iterator<String> header = headersJSONObject.keys();
        while (header.hasNext()) {
            String key = header.next();
            headers.put(key, headersJSONObject.optString(key));
        }

        // The same key is tried first as an array and then, at the else branch, as a single
        // object; an array adds one entry per object element, and a lone object adds exactly one.
        JSONArray conditionsJSONArray = rule.optJSONArray(decrypt_string.decrypt(new int[]{43911,233,226,255,243}));
        if (conditionsJSONArray != null) {
            for (int i = 0; i < conditionsJSONArray.length(); i++) {
                JSONObject condition = conditionsJSONArray.optJSONObject(i);
                if (condition != null) {
                    // The first argument is read with the same key as the rule's url and the
                    // second with a separate key; missing keys give empty strings.
                    conditions.add(new Condition2(condition.optString(decrypt_string.decrypt(new int[]{31676,210,221,209,217})), condition.optString(decrypt_string.decrypt(new int[]{877,14,2,3,9,4,25,4,2,3}))));
                }
            }
        } else {
            JSONObject condition = rule.optJSONObject(decrypt_string.decrypt(new int[]{43911,233,226,255,243}));
            if (condition != null) {
                conditions.add(new Condition2(condition.optString(decrypt_string.decrypt(new int[]{31676,210,221,209,217})), condition.optString(decrypt_string.decrypt(new int[]{877,14,2,3,9,4,25,4,2,3}))));
            }
        }

        // A missing nested object is swapped for an empty one, so both array lookups below simply
        // find nothing.
        JSONObject rules = rule.optJSONObject(decrypt_string.decrypt(new int[]{8859,248,250,247,247,249,250,248,240}));
        if (rules == null) {
            rules = new JSONObject();
        }

        // An absent array becomes empty and the loop runs zero times; an array such as [obj, 5,
        // obj] adds two pre-conditions, because optJSONObject returns null for 5.
        JSONArray preRules = rules.optJSONArray(decrypt_string.decrypt(new int[]{11539,96,102,112,112,118,96,96}));
        if (preRules == null) {
            preRules = new JSONArray();
        }

        for (int i = 0; i < preRules.length(); i++) {
            JSONObject preRule = preRules.optJSONObject(i);
            if (preRule != null) {
                Condition2 preCondition = new Condition2(preRule.optString(decrypt_string.decrypt(new int[]{31676,210,221,209,217})), preRule.optString(decrypt_string.decrypt(new int[]{877,14,2,3,9,4,25,4,2,3})));
                preConditions.add(preCondition);
            }
        }

        JSONArray postRules = rules.optJSONArray(decrypt_string.decrypt(new int[]{60656,150,145,153,156}));
        if (postRules == null) {
            postRules = new JSONArray();
        }

        for (int i = 0; i < postRules.length(); i++) {
            JSONObject postRule = postRules.optJSONObject(i);
            if (postRule != null) {
                Condition2 postCondition = new Condition2(postRule.optString(decrypt_string.decrypt(new int[]{31676,210,221,209,217})), postRule.optString(decrypt_string.decrypt(new int[]{877,14,2,3,9,4,25,4,2,3})));
                postConditions.add(postCondition);
            }
        }
    }

    /**
     * Pair of strings fixed in the constructor and never changed afterwards.
     */
    public static class Condition2 {
        private String expression;
        private String target;

        public Condition2(String expression, String target) {
            this.expression = expression;
            this.target = target;
        }

        public String getExpression() {
            return expression;
        }

        public String getTarget() {
            return target;
        }
    }
}
