package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opens() {
        String node = WearHost.localNodeId(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherWatchFaceConfigActivity.class)
                .putExtra("android.support.wearable.watchface.extra.PEER_ID", node);
        ActivityController<WeatherWatchFaceConfigActivity> c = Robolectric.buildActivity(WeatherWatchFaceConfigActivity.class, intent).setup();
        c.windowFocusChanged(true);
        WearHost.idle();
    }

    @Test
    public void draws() {
        WearHost.putDataItem(RuntimeEnvironment.getApplication(), Consts.PATH_CONFIG, "Background", "Mandala 12", "SHOWTIME", 1, "TIMEOUT", "Watch Default", "HANDCOLOR", "Blue");
        WearHost host = new WearHost(400);
        Bitmap b = host.draw();
        assertEquals(400, b.getWidth());
    }
}
