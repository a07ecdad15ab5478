package com.valdatec.SaveTheFish;

import com.common.decrypt_string;

public final class BuildConfig {

  public static final boolean DEBUG = Boolean.parseBoolean(decrypt_string.decrypt(new int[]{0x7297,0xe3,0xe5,0xe2,0xf2}));

  public static final String APPLICATION_ID = "com.valdatec.SaveTheFish";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 175;

  public static final String VERSION_NAME = "1.7.5";
}
