/*
 * Runs the app once end to end, from phone settings to a drawn watch face. A local weather API
 * server, the watch's message receiver and the phone's settings screen share one Robolectric
 * application and one node. Settings picked on the screen therefore pass through the receiver into
 * the stored config item, and the face created afterwards draws from that item. Each assertion
 * message starts with FAILED and names the setting that did not arrive, so the console output
 * shows which hop broke.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.Spinner;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import weather.WeatherApiServer;

/**
 * The start: plays the phone, the watch and the Wear system around the app under Robolectric.
 * It opens the settings screen for the watch, changes two free settings with its own controls,
 * then shows the watch face and writes one frame to target/start-frame.png.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());   // the watch shows this machine's time
        // Besides starting the server on a free port, this writes its URL into the default
        // preferences that WeatherService reads.
        WeatherApiServer api = WearHost.startWeatherApi(app);
        System.out.println("Weather API stand-in: " + api.url());

        // The watch's own node id is used as the peer, so the screen's messages go to the receiver
        // on this same node.
        String watch = WearHost.localNodeId(app);
        WearHost.startReceiver();
        Activity screen = WearHost.openSettings(app, watch);
        System.out.println("Settings screen opened for the watch " + watch);

        SliderLayout backgrounds = screen.findViewById(R.id.slider);
        // Steps forward at most 17 times, stopping as soon as the current slide's extra is Mandala
        // 17. The bound ends the loop if no slide carries that extra, and the Background assertion
        // below then fails.
        for (int i = 0; i < 17 && !"Mandala 17".equals(backgrounds.getCurrentSlider().getBundle().getString("extra")); i++) {
            backgrounds.moveNextPosition();
        }
        // Clicking the current slide is what picks it as the background.
        backgrounds.getCurrentSlider().getView().performClick();
        Spinner textColor = screen.findViewById(R.id.text_color_spinner);
        textColor.setSelection(5);                               // Yellow
        // Lets 100 ms pass on the main thread, so work queued or delayed by the click and the
        // selection runs before the item is read.
        WearHost.idleFor(100);

        // Reads the config item as the watch stores it. Null means nothing the screen sent was
        // stored.
        DataItem item = WearHost.getDataItem(app, Consts.PATH_CONFIG);
        assertNotNull("FAILED: no settings reached the watch", item);
        DataMap settings = DataMapItem.fromDataItem(item).getDataMap();
        System.out.println("Stored settings " + item.getUri() + ": " + settings);
        assertEquals("FAILED: the background did not reach the watch", "Mandala 17", settings.getString("Background"));
        assertEquals("FAILED: the text colour did not reach the watch", "Yellow", settings.getString("TEXTCOLOR"));

        // The face is created only after the settings are stored, so it reads Mandala 17 and
        // Yellow from the start.
        WearHost face = new WearHost(400);
        Bitmap frame = face.draw();
        File png = new File("target/start-frame.png");
        // The path is relative to the working directory, and try-with-resources closes the file
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Watch face frame: " + png.getAbsolutePath());
        // Shuts down the local weather API once the frame is written.
        api.stop();
    }
}
