package com.valtevio.ydtxcore.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcrossAppSPProviderTest {
    private static final String AUTHORITY = "com.valdatec.SaveTheFish.AcrossAppSPProvider";

    @Test
    public void valuesWrittenThroughTheProviderAreReadBack() {
        Robolectric.setupContentProvider(AcrossAppSPProvider.class, AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/sp");

        AcrossAppSPProvider.insertKeyValue(app, uri, "coins", "42");
        assertEquals("42", AcrossAppSPProvider.getString(app, uri, "coins"));
        assertEquals(42, AcrossAppSPProvider.queryInt(app, uri, "coins", -1));
        assertEquals("none", AcrossAppSPProvider.queryString(app, uri, "missing", "none"));

        // A null value removes the key.
        AcrossAppSPProvider.insertKey(app, uri, "coins");
        assertNull(AcrossAppSPProvider.getString(app, uri, "coins"));
    }

    /** With no provider behind the address the resolver gives no cursor: the defaults come back. */
    @Test
    public void absentProviderGivesTheDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://absent.provider/sp");
        assertEquals(-1, AcrossAppSPProvider.queryInt(app, uri, "coins", -1));
        assertEquals("none", AcrossAppSPProvider.queryString(app, uri, "coins", "none"));
    }
}
