package com.qq.e.comm.managers.plugin;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginVerifierTest {
    /** The built-in public key is a hidden string that never parses, so no plug-in file verifies; a missing file is refused too. */
    @Test
    public void verifyFileRefusesWhenKeyIsHidden() throws Exception {
        File plugin = File.createTempFile("plugin", ".jar");
        Files.write(plugin.toPath(), new byte[]{1, 2, 3, 4});
        PluginVerifier verifier = PluginVerifier.InstanceHolder.instance;
        assertFalse(verifier.verifyFile("c2lnbmF0dXJl", plugin));
        assertFalse(verifier.verifyFile("c2lnbmF0dXJl", new File(plugin.getPath() + ".missing")));
    }
}
