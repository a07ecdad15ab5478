/*
 * Converts strings to and from Android Base64 with flags 10 (URL_SAFE | NO_WRAP), returning a
 * fixed string for null or empty input, and uses the platform default charset for the bytes.
 */
package com.bytedance.sdk.component.av.yp.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;

public class Base64Util {
	
	public static  String encode(String input){
		if(TextUtils.isEmpty(input)){
		    return decrypt_string.decrypt(new int[]{26665});
		}
		return Base64.encodeToString(input.getBytes(), 10);
	}
	
	public static String decode(String encoded){
		if(TextUtils.isEmpty(encoded)){
			return decrypt_string.decrypt(new int[]{26191});
		}
		byte[] bytes = Base64.decode(encoded, 10);
		return new String(bytes);
	}

}
