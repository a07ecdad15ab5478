/*
 * Returns the input unchanged unless debug logging is on and the input is non-empty. In that case,
 * for each configured tag found in the text, it appends the config's name after one of two
 * separators, chosen by whether the first separator already occurs. Because each check reads the
 * growing builder, a tag can also match text appended by earlier tags.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.StringListConfig;
import com.common.decrypt_string;

public class KeywordAppender {
	public static String appendKeywords(String originalKeywords) {
		if (!LogUtils.isDebug())
			return originalKeywords;
		if(TextUtils.isEmpty(originalKeywords))
			return originalKeywords;
		StringListConfig keywordList = new StringListConfig(AdConfigManager.getInstance().getKeywordConfig());
		StringBuilder keywordBuilder = new StringBuilder(originalKeywords);
		for (String keyWord : keywordList.getTags()) {
			if(keywordBuilder.toString().contains(keyWord)){
				if(keywordBuilder.toString().contains(decrypt_string.decrypt(new int[]{36189,98}))){
					keywordBuilder.append(decrypt_string.decrypt(new int[]{62092,170}));
					keywordBuilder.append(keywordList.getName());
				} else {
					keywordBuilder.append(decrypt_string.decrypt(new int[]{36189,98}));
					keywordBuilder.append(keywordList.getName());
				}
			}
		}
		return keywordBuilder.toString();
	}
}
