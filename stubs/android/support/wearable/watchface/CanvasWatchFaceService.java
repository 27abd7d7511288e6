/*
 * Stand-in for the Wear watch face support library (not served from any registry here):
 * invalidate() posts one onDraw on the surface holder's canvas to the main thread.
 */
package android.support.wearable.watchface;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WatchFaceService {

    public class Engine extends WatchFaceService.Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean drawPending;
        private final Runnable draw = new Runnable() {
            @Override
            public void run() {
                drawPending = false;
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = holder == null ? null : holder.lockCanvas();
                if (canvas != null) {
                    try {
                        onDraw(canvas, holder.getSurfaceFrame());
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        };

        public void invalidate() {
            if (!drawPending) {
                drawPending = true;
                // In this stub the draw is posted to a main-thread Handler, so idling the main
                // looper runs it; the library waits for the next display frame from Choreographer
                // instead.
                handler.post(draw);
            }
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(draw);
            super.onDestroy();
        }
    }
}
