/*
 * Stand-in for the Wear watch face support library (not served from any registry here). The Wear
 * system that hosts a watch face does not run here: whoever plays it creates the engine with
 * onCreateEngine() and calls its callbacks; the engine keeps the state that they report.
 */
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

public abstract class WatchFaceService extends Service {
    public static final String PROPERTY_LOW_BIT_AMBIENT = "low_bit_ambient";
    public static final String PROPERTY_BURN_IN_PROTECTION = "burn_in_protection";
    public static final int INTERRUPTION_FILTER_NONE = 3;

    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract class Engine {
        private SurfaceHolder surfaceHolder;
        private boolean visible;
        private boolean ambient;

        public void onCreate(SurfaceHolder holder) {
            surfaceHolder = holder;
        }

        public void onDestroy() {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        public void onTimeTick() {
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            ambient = inAmbientMode;
        }

        public void onInterruptionFilterChanged(int interruptionFilter) {
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceHolder = holder;
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public void onPeekCardPositionUpdate(Rect rect) {
        }

        public SurfaceHolder getSurfaceHolder() {
            return surfaceHolder;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isInAmbientMode() {
            return ambient;
        }

        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
        }
    }
}
