/*
 * Holds a minimum and maximum count pair and rejects any pair whose maximum is below its minimum.
 * The two static factories build instances with different bounds.
 */
package com.bytedance.sdk.component.av.yp.ut.config;

import com.common.decrypt_string;

public class CachePolicy {

	private int minCount;
	private int maxCount;

	public CachePolicy(int minCount, int maxCount, long duration) {
		// Equal bounds pass and only max below min throws, so (5, 3) fails while (3, 3) succeeds.
		if (maxCount < minCount) {
			throw new IllegalStateException(decrypt_string.decrypt(new int[]{
					40911, 174, 187, 130, 160, 188, 187, 141, 174, 187, 172, 167, 156, 170, 161, 171,
					140, 160, 186, 161, 187, 239, 188, 167, 160, 186, 163, 171, 239, 162, 170, 170,
					187, 239, 174, 239, 172, 160, 161, 171, 166, 187, 166, 160, 161, 239, 231, 174,
					187, 130, 160, 188, 187, 141, 174, 187, 172, 167, 156, 170, 161, 171, 140, 160,
					186, 161, 187, 239, 241, 242, 239, 162, 174, 183, 140, 174, 172, 167, 170, 140,
					160, 186, 161, 187, 230
			}));
		}
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	public static CachePolicy createDefault() {
		// 1000 * 60 * 60 * 24 * 2 is 172800000, which fits in an int, so the product does not
		// overflow.
		return new CachePolicy(1, 100, 1000 * 60 * 60 * 24 * 2);
	}

	public int getMinCount() {
		return minCount;
	}

	public int getMaxCount() {
		return maxCount;
	}
	
	/**
	 * This builds the same way as createDefault but with caller-chosen bounds, so it throws
	 * IllegalStateException when max < min.
	 */
	public static CachePolicy of(int min, int max) {
	    return new CachePolicy(min, max, 1000 * 60 * 60 * 24 * 2);
	}
}
