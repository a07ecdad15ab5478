package app.permission.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionHelperTest {
    private final List<String> calls = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onPermissionResult(String[] granted, String[] denied) {
            calls.add("granted=" + Arrays.toString(granted) + " denied=" + Arrays.toString(denied));
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }
    };

    /** A runtime request goes out with the helper's code; the answer comes back through it. */
    @Test
    public void runtimeRequestAnswerReachesCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper helper = PermissionHelper.getInstance();
        PermissionHelper.startRequestFor(helper, activity, Arrays.asList(Manifest.permission.CAMERA), callback);

        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(20210611, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // Answers for other request codes are left alone.
        helper.onRequestPermissionsResult(activity, 1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(calls.isEmpty());

        helper.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("granted=[] denied=[" + Manifest.permission.CAMERA + "]", "complete"), calls);
    }

    /** Without a permission configuration there is nothing to ask: the flow completes at once. */
    @Test
    public void missingConfigurationCompletesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.getInstance().requestPermissions(activity, callback);
        assertEquals(Arrays.asList("complete"), calls);
        assertEquals(null, Shadows.shadowOf(activity).getLastRequestedPermission());
    }
}
