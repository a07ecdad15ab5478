/*
 * Holds a named group of RouteRule objects keyed by url and picks among them by testing condition
 * expressions against JSON data. The constructor takes the key its iterator returns first as the
 * set's name and reads that key's value. Unless a lazy flag is set in the value, it parses the
 * rules array at once; otherwise it keeps the JSON and parses it inside getRule or getDefaultRule.
 * The match methods walk one condition list of a current rule, look up the rule each condition
 * names, and keep it when checkCondition passes.
 */
package com.bytedance.sdk.component.mr.rule;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ExpressionParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteRuleSet {

    private String name;
    private String type;
    /**
     * Keyed by each rule's url; a second rule with the same url replaces the first.
     */
    private final Map<String, RouteRule> rulesByName = new HashMap<>();
    private RouteRule defaultRule;
    private boolean isLazy = false;
    /**
     * Set only when the lazy flag is true, and parsed on lookup.
     */
    private JSONObject lazyJson;

    public RouteRuleSet(JSONObject ruleSetJson) {
        // Only the key the iterator returns first is used; any other top-level keys are ignored.
        Iterator<String> iterator = ruleSetJson.keys();
        String key = iterator.next();
        name = key;
        JSONObject ruleSetObj = ruleSetJson.optJSONObject(key);
        type = ruleSetObj.optString(decrypt_string.decrypt(new int[]{27895,129,146,133,132,158,152,153}));
        isLazy = ruleSetObj.optBoolean(decrypt_string.decrypt(new int[]{2332,112,125,102,101,80,115,125,120}));
        if (!isLazy) {
            parseRules(ruleSetObj);
        } else {
            lazyJson = ruleSetObj;
        }
    }

    /**
     * Each element becomes a RouteRule stored under its url. When the url equals the string under
     * the set's default key, the rule becomes the default, and if several match, the last one
     * wins.
     */
    private void parseRules(JSONObject ruleSetObj) {
        JSONArray rulesArray = ruleSetObj.optJSONArray(decrypt_string.decrypt(new int[]{20338,23,4,23,28,6,1}));
        for (int i = 0; i < rulesArray.length(); i++) {
            JSONObject rule = rulesArray.optJSONObject(i);
            RouteRule ruleHolder = new RouteRule(rule);
            rulesByName.put(ruleHolder.getUrl(),ruleHolder);
            String default_rule = ruleSetObj.optString(decrypt_string.decrypt(new int[]{43135,18,30,22,17}));
            if (ruleHolder.getUrl().equals(default_rule)) {
                defaultRule = ruleHolder;
            }
        }
    }

    /**
     * Walks curRule's main condition list and tests each non-null condition's target text. When
     * the test passes, it adds whatever getRule returns for the condition's expression, in list
     * order.
     */
    public List<RouteRule> matchRulesByConditions(RouteRule curRule,JSONObject source,Map<String, Object> params){
        List<RouteRule.Condition2> conditions = curRule.getConditions();
        List<RouteRule> rules = new ArrayList<>();
        for (RouteRule.Condition2 condition : conditions) {
            if (condition == null) {
                continue;
            }
            String name = condition.getTarget();

            if (this.checkCondition(name, source, params)) {
                RouteRule targetRule = getRule(condition.getExpression());
                rules.add(targetRule);
            }
        }

        return rules;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses curRule's post-conditions; matchRuleSet below does the same with its pre-conditions.
     */
    public List<RouteRule> matchRules(RouteRule curRule,JSONObject source,Map<String, Object> params) {
        List<RouteRule.Condition2> postConditions = curRule.getPostConditions();
        return matchConditions(source, params, postConditions);
    }

    /**
     * In lazy mode every call parses the stored JSON again before looking up id.
     */
    public RouteRule getRule(String id) {
        if (isLazy) {
            parseRules(lazyJson);
        }
        return rulesByName.get(id);
    }

    public RouteRule getDefaultRule() {
        if (isLazy) {
            parseRules(lazyJson);
        }
        return defaultRule;
    }

    public List<RouteRule> matchRuleSet(RouteRule currentRule, JSONObject jsonSource,Map<String, Object> params) {
        List<RouteRule.Condition2> preConditions = currentRule.getPreConditions();
        return this.matchConditions(jsonSource, params, preConditions);
    }

    /**
     * The result keeps the order of matchParents. A condition whose named rule is not in the map
     * is dropped before its test runs, so checkCondition is never called for it.
     */
    private List<RouteRule> matchConditions(JSONObject json, Map<String, Object> params, List<RouteRule.Condition2> matchParents) {
        List<RouteRule> rules = new ArrayList<>();
        if (matchParents.isEmpty()) {
            return rules;
        }
        for (RouteRule.Condition2 condition : matchParents) {
            if (condition == null) {
                continue;
            }
            RouteRule routeRule = getRule(condition.getExpression());
            if (routeRule == null) {
                continue;
            }
            if (checkCondition(condition.getTarget(), json, params)) {
                rules.add(routeRule);
            }
        }
        return rules;
    }

    /**
     * An empty target or null params counts as a match. Otherwise each params entry with a
     * non-empty key is put into json, overwriting any field of the same name in the caller's
     * object, and any failure there gives false.
     */
    private static boolean checkCondition(String target, JSONObject json, Map<String, Object> value) {
        if (TextUtils.isEmpty(target)) {
            return true;
        }
        if (value == null) {
            return true;
        }
        try {
             for (Map.Entry<String, Object> valueEntry : value.entrySet()) {
                 String valueKey = valueEntry.getKey();
                if (TextUtils.isEmpty(valueKey)) {
                    continue;
                }
                json.put(valueKey,valueEntry.getValue());
            }
        } catch (Throwable ignored) {
            return false;
        }
        try {
            // A target without the fixed prefix and suffix is false rather than an error.
            if (!target.startsWith(decrypt_string.decrypt(new int[]{13695,91,4}))) {
                return false;
            }
            if (target.endsWith(decrypt_string.decrypt(new int[]{44388,25}))) {
                // Evaluate the wrapped expression against the merged parameters
                String expression = target.substring(2, target.length() - 1);
                // The expression is the target without its first two characters and its last one;
                // a 10-character target gives substring(2, 9), seven characters. The result's
                // string form is true only when it equals "true" ignoring case, and parse or
                // evaluation errors give false.
                return Boolean.parseBoolean(ExpressionParser.parse(expression).evaluate(json).toString());
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }
}
