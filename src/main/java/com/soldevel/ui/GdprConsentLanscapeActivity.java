package com.soldevel.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The consent screen for games played in landscape: the same screen, held in landscape (the
 * layout's landscape variant is used).
 */
public class GdprConsentLanscapeActivity extends GdprConsentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
