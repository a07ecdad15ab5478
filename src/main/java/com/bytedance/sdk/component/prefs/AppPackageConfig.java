/*
 * Holds the host package name and a key string built by wrapping that name between two decoded
 * pieces. The field initializers set a fixed default first; the static block then asks
 * ProviderStore for a Context, falls back to ContextHolder, and when it finds one rebuilds both
 * values from the real package name. With no Context the defaults remain.
 */
package com.bytedance.sdk.component.prefs;

import android.content.Context;

import com.bytedance.sdk.component.storage.ContextHolder;
import com.common.decrypt_string;

public class AppPackageConfig {
  public static String packageName = "com.bytedance.openadsdk";
  public static String packageKey =
      (decrypt_string.decrypt(
              new int[] {10590, 61, 49, 48, 42, 59, 48, 42, 100, 113, 113})
          + packageName
          + decrypt_string.decrypt(
              new int[] {
                12591, 1, 123, 123, 98, 90, 67, 91, 70, 127, 93, 64, 89, 70, 75, 74, 93
              }));

  static {
    initPackageName();
  }

  public static void initPackageName() {
    Context context = ProviderStore.getContext();
    if (context == null) {
      context = ContextHolder.getContext();
    }
    if (context != null) {
      packageName = context.getPackageName();
      packageKey =
          (decrypt_string.decrypt(
                  new int[] {8279, 52, 56, 57, 35, 50, 57, 35, 109, 120, 120})
              + packageName
              + decrypt_string.decrypt(
                  new int[] {
                    30148, 234, 144, 144, 137, 177, 168, 176, 173, 148, 182, 171, 178, 173, 160, 161, 182
                  }));
    }
  }
}
