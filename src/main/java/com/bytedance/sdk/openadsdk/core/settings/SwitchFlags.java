/*
 * Groups six on/off switches, all true until a caller assigns them, and renders them as one text
 * of label and value pairs.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.common.decrypt_string;

public class SwitchFlags {
  public boolean enableCache = true;
  public boolean enableLog = true;
  public boolean enableNet = true;
  public boolean enableImage = true;
  public boolean enableVideo = true;
  public boolean enableAds = true;

  @Override
  public String toString() {
    // Each decrypt_string.decrypt call supplies the label before one field, in declaration order,
    // and the flag values print as true or false. The literal closing brace ends the text.
    return decrypt_string.decrypt(new int[]{36072, 171, 132, 129, 139, 131, 169, 154, 141, 137, 147, 139, 132, 129, 139, 131, 189, 152, 152, 141, 154, 171, 135, 134, 156, 141, 134, 156, 169, 154, 141, 137, 213}) + enableCache + decrypt_string.decrypt(new int[]{1991, 235, 231, 164, 171, 174, 164, 172, 146, 183, 183, 162, 181, 137, 168, 169, 132, 168, 169, 179, 162, 169, 179, 134, 181, 162, 166, 250}) + enableLog +
        decrypt_string.decrypt(new int[]{29908, 248, 244, 183, 184, 189, 183, 191, 152, 187, 163, 177, 166, 151, 187, 186, 160, 177, 186, 160, 149, 166, 177, 181, 233}) + enableNet +
        decrypt_string.decrypt(new int[]{3790, 226, 238, 173, 162, 167, 173, 165, 130, 161, 185, 171, 188, 128, 161, 160, 141, 161, 160, 186, 171, 160, 186, 143, 188, 171, 175, 243}) + enableImage +
        decrypt_string.decrypt(new int[]{21562, 22, 26, 89, 86, 83, 89, 81, 120, 79, 78, 78, 85, 84, 123, 72, 95, 91, 7}) + enableVideo + decrypt_string.decrypt(new int[]{57467, 87, 91, 24, 23, 18, 24, 16, 45, 18, 31, 30, 20, 58, 9, 30, 26, 70}) + enableAds + "}";
  }
}
