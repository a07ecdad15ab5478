package ad.strategy.cache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldevel.rhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComplianceInfoPanelTest {

    /** The row names developer, app and version; without an app name no row is added. */
    @Test
    public void addsOneInfoRowOnlyWithAppName() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(game);
        ComplianceInfoPanel panel = new ComplianceInfoPanel();

        panel.addComplianceView("Dev", null, "1.0", container, game);
        assertEquals(0, container.getChildCount());

        panel.addComplianceView("Dev", "Game", "1.0", container, game);
        assertEquals(1, container.getChildCount());
        assertEquals("Dev", ((TextView) container.findViewById(R.id.developer_name)).getText().toString());
        assertEquals("1.0", ((TextView) container.findViewById(R.id.version_name)).getText().toString());
        assertEquals(3, panel.getInfoViews().size());
    }
}
