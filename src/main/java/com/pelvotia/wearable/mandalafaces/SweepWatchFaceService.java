package com.pelvotia.wearable.mandalafaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Analog watch face over a chosen mandala background. It can show digital time, date, battery,
 * weather and steps, and it takes its settings from Wearable data items.
 */
public class SweepWatchFaceService extends CanvasWatchFaceService {

    private static final String TAG = "SweepWatchFaceService";
    private static boolean DEBUG=false;
    long INTERACTIVE_UPDATE_RATE_MS = 1000;
    /**
     * Minimum gap, in milliseconds, between step-count reads in the seconds tick.
     */
    long FIT_UPDATE_RATE_MS = 30000;
    long lastfitupdate = 0;
    int bottomOffset = 0;
    float scale = 1;
    private Paint mStepCountPaint;
    private static final String PREFS_FIT_ENABLED_BY_USER =
            "com.pelvotia.wearable.fitfaces.FIT_ENABLED_BY_USER";
    private Rect mDummyRect = new Rect();
    protected int fit_enabled = 0;
    private int showtime=0;
    private int show_hands=1;
    private int showdate=0;
    private int showbattery=0;
    private int showweather=0;
    private String background="Moon";
    private String timeout="Watch Default";
    private String numbers="None";
    private String text_color="White";
    private String tick_color = "White";
    private String hand_color = "White";
    /**
     * Ticks left before the screen wake lock is released. onVisibilityChanged sets it from the
     * timeout label.
     */
    private int timeoutleft = 1;
    private int handcolor=Color.RED;
    private int tickcolor=Color.RED;
    private int textcolor=Color.WHITE;
    private final Rect textBounds = new Rect();
    float mTimeYOffset;
    float mColonXOffset;
    float mDateYOffset;
    float mTemperatureYOffset;
    float mTemperatureSuffixYOffset;
    float mDebugInfoYOffset;
    boolean mFitEnabled;

    int mDateColor;
    int mDateDefaultColor;
    int mTemperatureColor;
    int mTemperatureDefaultColor;

    float mTemperaturePictureSize;

    String returnnode;

    @Override
    public Engine onCreateEngine() {
        return new Engine("Engine");
    }

    /**
     * One engine drives drawing, the tick timers, broadcast receivers, and the Wearable and Fit
     * connections.
     */
    private class Engine extends CanvasWatchFaceService.Engine
            implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult>,
            DataApi.DataListener, NodeApi.NodeListener{

        private static final float CENTER_GAP_AND_CIRCLE_RADIUS = 4f;
        private static final float HOUR_STROKE_WIDTH = 5f;
        private static final float MINUTE_STROKE_WIDTH = 3f;
        private static final float SECOND_TICK_STROKE_WIDTH = 2f;
        protected static final int MSG_UPDATE_TIME = 0;
        protected long UPDATE_RATE_MS=1000 / 2;


    	 /**
    	  * The screen-bright wake lock is taken when the face becomes visible with a custom
    	  * timeout. It is released when the tick countdown reaches 0 or the face is hidden.
    	  */
    	 PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
    	 PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WatchFaceWakelockTag");
        protected final Handler mUpdateTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case MSG_UPDATE_TIME:
                        if (shouldUpdateTimerBeRunning()) {
                            long timeMs=System.currentTimeMillis();
                            // This aligns the next message with the next UPDATE_RATE_MS boundary.
                            // With 500 ms and a time of ...1230 ms, the delay is 500 - 230 = 270
                            // ms.
                            long delayMs = (UPDATE_RATE_MS
                                    - (timeMs % UPDATE_RATE_MS));
                            mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
                            if (fit_enabled==1){
                            	 getTotalSteps();
                            }
                            requireWeatherInfo();
                        }
                        break;
                }
            }
        };
        private final Handler mSecondTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updating time..");
                }
                invalidate();
                if (shouldUpdateTimerBeRunning()) {
                    long timeMs=System.currentTimeMillis();
                    // The delay lines the next tick up with the next whole second. For example, at
                    // ...1230 ms it is 1000 - 230 = 770 ms.
                    long delayMs=(INTERACTIVE_UPDATE_RATE_MS - (timeMs % INTERACTIVE_UPDATE_RATE_MS));
                    // Steps are fetched on the first tick, when lastfitupdate is 0, and afterwards
                    // at most once per FIT_UPDATE_RATE_MS. For example, with the last fetch at 10
                    // 000 ms the next one happens on the first tick after 40 000 ms.
                    if (((lastfitupdate + FIT_UPDATE_RATE_MS)<timeMs ||lastfitupdate==0)&&fit_enabled==1){
                    	lastfitupdate = timeMs;
                    	getTotalSteps();
                    }
                    // timeoutleft counts ticks, which come about one second apart. When it reaches
                    // exactly 0 the wake lock taken in onVisibilityChanged is released. With
                    // "Watch Default" the counter is left alone.
                    if (!timeout.equalsIgnoreCase("Watch Default")){
                    	timeoutleft = timeoutleft - 1;
                    	if (DEBUG)log("timeout is "+timeout);
                    	if (timeoutleft==0 && wakeLock!=null && wakeLock.isHeld()){
                    		wakeLock.release();
                    	}
                    }

                    mSecondTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
                }
            }
        };

        private final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Zeroing the received time makes the weather count as stale. requireWeatherInfo
                // then asks again, and onDraw hides the icon until fresh data arrives.
                mCalendar.setTimeZone(TimeZone.getDefault());
                if (DEBUG)Log.d(TAG, "Setting timezone");
                mWeatherInfoReceivedTime = 0;
                mTime.clear(intent.getStringExtra("time-zone"));
                mTime.setToNow();
                invalidate();
            }
        };
        private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context arg0, Intent intent) {
                // A missing "level" extra counts as 0 and falls into the lowest band. The bands
                // are >80 full, 61–80, 41–60, 21–40 and ≤20.
                mBattery = String.valueOf(intent.getIntExtra("level", 0));
                int bat=intent.getIntExtra("level", 0);
                if (DEBUG)Log.d(TAG,"Battery level is "+bat);
                if (bat>80){
                	mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_full);
                	// Icons are drawn at 13.5% of their size times the surface scale. A 200 px
                	// icon at scale 1.0 becomes 27 px.
                	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);
                }
                if (bat<=80 && bat>60){
                	mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_80);
                	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);
                }
                if (bat<=60 && bat>40){
                	if (DEBUG)Log.d(TAG,"Chaning drawable to "+bat);
                	mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_60);
                	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);
                }
                if (bat<=40 && bat>20){
                	mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_40);
                	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);
                }
                if (bat<=20){
                	mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_20);
                	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);
                }

            }};
        private boolean mLowBitAmbient;
        private boolean mBurnInProtection;
         protected int mTheme = 3;
         protected int mTimeUnit = 0;
         private int mStepsTotal=0;

        private boolean mStepsRequested;
        private String mName;
        protected GoogleApiClient mGoogleApiClient;
        protected GoogleApiClient mFitGoogleApiClient;
        protected String currentbackground;
        protected boolean isRound;
    	
        protected boolean mRegisteredService = false;
        protected int mRequireInterval;
        protected Resources mResources;
        protected AssetManager mAssets;
        protected Time mTime;

        protected String mWeatherCondition;
        protected Bitmap mWeatherConditionDrawable;
        protected String mWeatherConditionResourceName;
        /* Used for temperature */
        protected int mTemperature = Integer.MAX_VALUE;
        protected int mTemperatureScale;
        /* Time of sunrise and sunset */
        protected Time mSunriseTime;
        protected Time mSunsetTime;
        /* Weather information, */
        protected long mWeatherInfoRequiredTime;
        protected long mWeatherInfoReceivedTime;
        protected String mBattery = "0";

        protected int mBackgroundColor;
        /* Paint objects */
        private Paint mBackgroundPaint;
        protected Paint mTimePaint;
        protected Paint mDatePaint;
        protected Paint mTemperaturePaint;
        protected Paint mTemperatureSuffixPaint;
        protected Paint mFitPaint;
        protected Paint mBatPaint;
        protected int mBackgroundDefaultColor;
        private boolean mRegisteredTimeZoneReceiver = false;
        private Rect mPeekCardBounds = new Rect();
        protected Bitmap mStepsDrawable;
        protected Bitmap mBatterydrawable;
        protected Paint mDebugInfoPaint;
        private Paint mHourPaint;
        private Paint mMinutePaint;
        private Paint mSecondPaint;
        private Paint mTickAndCirclePaint;
        private Bitmap mBackgroundBitmap;
        private Bitmap mGrayBackgroundBitmap;
        private int mWatchHandHighlightColor;

        private int mWatchHandColor;
        private int mWatchHandShadowColor;

        private Bitmap mNumbersBitmap;
        private Calendar mCalendar;

        private boolean mMuteMode;

        private float mCenterX;
        private float mCenterY;
        private float mSecondHandLength;
        private float mMinuteHandLength;
        private float mHourHandLength;
        private boolean mAmbient;
        private float mLineHeight;
        private static final int SHADOW_RADIUS = 6;
        private static final int TIME_DATE_DISTANCE = 10;
        /**
         * 6 × 60 × 60 × 1000 = 21 600 000 ms.
         */
        protected static final long WEATHER_INFO_TIME_OUT = 6 * 60 * 60 * 1000; // 6 hours in millisecond

        private float mXOffset;
        private float mYOffset;
        private float mXStepsOffset;

        /**
         * Two clients share this engine as their callback target: one for Wearable data and
         * messages, one for Fit history and recording. onConnected therefore runs once for each
         * client that connects.
         */
        public Engine(String name) {
            super();
            mName = name;
            if (DEBUG)Log.d(TAG, "Creating google API Client");
			mGoogleApiClient = new GoogleApiClient.Builder(SweepWatchFaceService.this)
	        .addConnectionCallbacks(this)
	        .addOnConnectionFailedListener(this)
	        .addApi(Wearable.API)	                		
	        .build();
			if (DEBUG)Log.d(TAG, "Creating google API Fit Client");
			mFitGoogleApiClient = new GoogleApiClient.Builder(SweepWatchFaceService.this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Fitness.HISTORY_API)
            .addApi(Fitness.RECORDING_API)
            .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.read"))
            .useDefaultAccount()
            .build();

        }
        /**
         * Centres text horizontally on x using its measured bounds. y is used as the baseline, so
         * the text is not centred vertically.
         */
        private void drawTextCentered(Canvas canvas, String text, float x, float y, Paint paint) {
        	paint.getTextBounds(text, 0, text.length(), mDummyRect);
        	canvas.drawText(text, x - mDummyRect.exactCenterX(), y, paint);
        }
        /**
         * Only one daily-total read is in flight at a time. mStepsRequested is cleared in onResult
         * and again on every connect, so a request that never returned does not block later ones.
         */
        private void getTotalSteps(){
        	if (DEBUG)Log.d(TAG,"getTotalSteps()"+fit_enabled);
        	if (mFitGoogleApiClient != null && fit_enabled == 1 && mFitGoogleApiClient.isConnected()) {
                if (!mStepsRequested){
                	if (DEBUG)Log.d(TAG,"Getting steps");
                    mStepsRequested = true;
                    // Gets total step count for the day.
                    PendingResult<DailyTotalResult> stepsResult =
                            Fitness.HistoryApi.readDailyTotal(mFitGoogleApiClient, DataType.TYPE_STEP_COUNT_DELTA);
                    stepsResult.setResultCallback(this);
                }
            }
        }
        /**
         * Runs for either client. Each time it reloads config, re-adds the data and node
         * listeners, requests weather and, when Fit is enabled, subscribes and reads steps again.
         */
        @Override
        public void onConnected(Bundle bundle) {
            if (DEBUG)Log.v(TAG, "Wear Connected: " + bundle);
            getConfig();
            if (DEBUG)Log.v(TAG,"Adding Wear Listener node");
			Wearable.NodeApi.addListener(mGoogleApiClient, this);
			Wearable.DataApi.addListener(mGoogleApiClient, this);
			if (DEBUG)Log.v(TAG, "Requiring weather update");
			requireWeatherInfo();
            if (Log.isLoggable(TAG, Log.DEBUG) && DEBUG) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnected: " + bundle);
            }
            // Clears the in-flight flag, because a read started before a disconnect may never
            // report back.
            mStepsRequested = false;
            if (fit_enabled ==1){
            	if (DEBUG)Log.v(TAG,"FIt is enabled. Subscribing to steps. Getting total steps");
	            subscribeToSteps();
	            getTotalSteps();
            }
        }
        /**
         * A result of already subscribed also turns Fit on. A failed subscription leaves
         * fit_enabled unchanged.
         */
        private void subscribeToSteps(){
            Fitness.RecordingApi.subscribe(mFitGoogleApiClient, DataType.TYPE_STEP_COUNT_DELTA)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                if (status.getStatusCode()
                                        == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                	fit_enabled=1;
                                    if (DEBUG)Log.i(TAG, "Existing subscription for activity detected.");
                                } else {
                                    if (DEBUG)Log.i(TAG, "Successfully subscribed!");
                                }
                            } else {
                                // Subscription not successful
                                if (DEBUG)Log.i(TAG, "There was a problem subscribing.");
                            }
                        }
                    });        	

        }
        @Override  // GoogleApiClient.ConnectionCallbacks
        public void onConnectionSuspended(int cause) {
            if (DEBUG)Log.v(TAG, "ConnectionSuspended: " + cause);
        }
        @Override
        public void onDataChanged(DataEventBuffer dataEvents) {
            for (int i = 0; i < dataEvents.getCount(); i++) {
                DataEvent event = dataEvents.get(i);
                DataMap dataMap = DataMap.fromByteArray(event.getDataItem().getData());
                if (DEBUG)Log.v(TAG, "onDataChanged: " + dataMap);
                fetchConfig(dataMap);
            }
        }
        @Override  // NodeApi.NodeListener
        public void onPeerConnected(Node node) {
            if (DEBUG)Log.v(TAG, "PeerConnected: " + node);
            requireWeatherInfo();
            if (fit_enabled == 1){
            	getTotalSteps();
            }
        }

        @Override  // NodeApi.NodeListener
        public void onPeerDisconnected(Node node) {
            if (DEBUG)Log.v(TAG, "PeerDisconnected: " + node);
        }

        @Override  // GoogleApiClient.OnConnectionFailedListener
        public void onConnectionFailed(ConnectionResult connectionResult) {
            if (DEBUG)Log.v(TAG, "ConnectionFailed: " + connectionResult);
        }
        /**
         * Only the first data point's step field is used. An empty result or a failed status
         * leaves the previous count on screen.
         */
        @Override
        public void onResult(DailyTotalResult dailyTotalResult) {
            if (Log.isLoggable(TAG, Log.DEBUG) && DEBUG) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onResult(): " + dailyTotalResult);
            }
            mStepsRequested = false;
            if (dailyTotalResult.getStatus().isSuccess()) {
                List<DataPoint> points = dailyTotalResult.getTotal().getDataPoints();
                if (!points.isEmpty()) {
                    mStepsTotal = points.get(0).getValue(Field.FIELD_STEPS).asInt();
                    if (DEBUG)Log.d(TAG,"steps updated: "+mStepsTotal);
                }
            } else {
                if (DEBUG)Log.e(TAG, "onResult() failed! " + dailyTotalResult.getStatus().getStatusMessage());
            }

        }
        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            if (DEBUG)Log.d(TAG, "onCreate holder");
            setWatchFaceStyle(new WatchFaceStyle.Builder(SweepWatchFaceService.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_SHORT)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .build());
            if (DEBUG)Log.d(TAG, "initialize weather");
			
            mResources = SweepWatchFaceService.this.getResources();
            mAssets = getAssets();
            mDebugInfoPaint = new Paint();
            mDebugInfoPaint.setColor(Color.WHITE);
            mDebugInfoPaint.setTextSize(20);
            mDebugInfoPaint.setAntiAlias(true);
            mTime = new Time();
            mSunriseTime = new Time();
            mSunsetTime = new Time();

            mRequireInterval = mResources.getInteger(R.integer.weather_default_require_interval);
            // The last request is backdated by 58 s. The one-minute check in requireWeatherInfo
            // therefore sees it as almost a minute old straight away.
            mWeatherInfoRequiredTime = System.currentTimeMillis() - 58 * 1000; // try to immediately require time
            if (DEBUG)Log.d(TAG,"Connecting Google API Client");
			mGoogleApiClient.connect();
			// Without Fit the fit client stays unconnected here. fetchConfig or
			// onVisibilityChanged connects it later.
			if (fit_enabled ==1){
				if (DEBUG)Log.d(TAG,"Connecting Google FIT Client");
				mFitGoogleApiClient.connect();
			}

            String timeFont = mResources.getString(R.string.slim_time_font);
            String dateFont = mResources.getString(R.string.slim_date_font);
            String temperatureFont = mResources.getString(R.string.slim_temperature_font);
            mDateColor = mDateDefaultColor = textcolor;
            mTemperatureColor = mTemperatureDefaultColor = mResources.getColor(R.color.slim_temperature_color);
            Typeface timeTypeface =  Typeface.createFromAsset(mAssets, timeFont);
            Typeface dateTypeface = Typeface.createFromAsset(mAssets, dateFont);
            Typeface tempTypeface = Typeface.createFromAsset(mAssets, temperatureFont);
            mTimePaint = createTextPaint(textcolor, timeTypeface);
            mDatePaint = createTextPaint(textcolor, dateTypeface);
            mTemperaturePaint = createTextPaint(textcolor, tempTypeface);
            mTemperatureSuffixPaint = createTextPaint(textcolor, tempTypeface);
            mFitPaint = createTextPaint(textcolor, tempTypeface);
            mBatPaint = createTextPaint(textcolor, tempTypeface);

            mTemperaturePictureSize = mResources.getDimension(R.dimen.slim_temperature_picture_size);
            mBackgroundPaint = new Paint();
            mBackgroundPaint.setColor(tickcolor);
        	// "Random" switches background only when nextInt(599999) + 1 equals 30000, a 1 in 599
        	// 999 chance per creation. The index nextInt(4) + 1 is 1..4, so entry 0 of
        	// background_array is never picked.
        	if (background.equalsIgnoreCase("Random")){
            	if (new Random().nextInt(599999)+1==30000){
                	int rand_background = new Random().nextInt(4)+1;
                	String[] backgrounds_array = getResources().getStringArray(R.array.background_array);
                	if (background != backgrounds_array[rand_background]){
                		background = backgrounds_array[rand_background];
                	}
            	}
            }
        	mStepsDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.steps);
    	    mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_full);

    		// Background names match ignoring case. An unknown name leaves the bitmap unset here,
    		// and onSurfaceChanged loads one.
    		if (background.equalsIgnoreCase("Mandala 1 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface1);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 2 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface2);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 3 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface3);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 4 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface4);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 5 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface5);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 6 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface6);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 7 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface7);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 8 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface8);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 9 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface9);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 10")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface10);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 11")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface11);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 12")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface12);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 13")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface13);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 14")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface14);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 15")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface15);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 16")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface16);
    	
    		}
    		if (background.equalsIgnoreCase("Mandala 17")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface17);
    	
    		}

    		if (numbers.equalsIgnoreCase("Numbers 1")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers1);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 2")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers2);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 3")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers3);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 4")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers4);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 5")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers5);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 6")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers6);
    	
    		}
    		if (numbers.equalsIgnoreCase("Numbers 7")){
    			mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers7);
    	
    		}
            mWatchHandColor = Color.WHITE;
            mWatchHandHighlightColor = Color.RED;
            mWatchHandShadowColor = Color.BLACK;

            mHourPaint = new Paint();
            mHourPaint.setColor(handcolor);
            mHourPaint.setStrokeWidth(HOUR_STROKE_WIDTH);
            mHourPaint.setAntiAlias(true);
            mHourPaint.setStrokeCap(Paint.Cap.ROUND);
            mHourPaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);

            mMinutePaint = new Paint();
            mMinutePaint.setColor(handcolor);
            mMinutePaint.setStrokeWidth(MINUTE_STROKE_WIDTH);
            mMinutePaint.setAntiAlias(true);
            mMinutePaint.setStrokeCap(Paint.Cap.ROUND);
            mMinutePaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);

            mSecondPaint = new Paint();
            mSecondPaint.setColor(mWatchHandHighlightColor);
            mSecondPaint.setStrokeWidth(SECOND_TICK_STROKE_WIDTH);
            mSecondPaint.setAntiAlias(true);
            mSecondPaint.setStrokeCap(Paint.Cap.ROUND);
            mSecondPaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);

            mTickAndCirclePaint = new Paint();
            mTickAndCirclePaint.setColor(tickcolor);
            mTickAndCirclePaint.setStrokeWidth(SECOND_TICK_STROKE_WIDTH);
            mTickAndCirclePaint.setAntiAlias(true);
            mTickAndCirclePaint.setStyle(Paint.Style.STROKE);
            mTickAndCirclePaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);

            mCalendar = Calendar.getInstance();
        }
        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);

            if (Log.isLoggable(TAG, Log.DEBUG) && DEBUG) {
                Log.d(TAG, "onPropertiesChanged: low-bit ambient = " + mLowBitAmbient);
            }
            mLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
            mBurnInProtection = properties.getBoolean(PROPERTY_BURN_IN_PROTECTION, false);
        }
        @Override
        public void onTimeTick() {
            super.onTimeTick();
            invalidate();
        }
        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            if (Log.isLoggable(TAG, Log.DEBUG) && DEBUG) {
                Log.d(TAG, "onAmbientModeChanged: " + inAmbientMode);
            }

            mAmbient = inAmbientMode;

            // Hand style must be updated before updateTimer. The timer stops in ambient mode, so
            // it cannot restyle the hands later.
            updateWatchHandStyle();

            // Check and trigger whether or not timer should be running (only in active mode).
            updateTimer();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            // Load resources that have alternate values for round watches.
            Resources resources = SweepWatchFaceService.this.getResources();
            boolean isRound = insets.isRound();
            mXOffset = resources.getDimension(isRound
                    ? R.dimen.fit_x_offset_round : R.dimen.fit_x_offset);
            mXStepsOffset = resources.getDimension(isRound
                    ? R.dimen.fit_steps_or_distance_x_offset_round
                    : R.dimen.fit_steps_or_distance_x_offset);

            float timeTextSize = mResources.getDimension(isRound
                    ? R.dimen.slim_time_size_round : R.dimen.slim_time_size);
            float dateTextSize = mResources.getDimension(isRound
                    ? R.dimen.slim_date_size_round : R.dimen.slim_date_size);
            float temperatureTextSize = mResources.getDimension(isRound
                    ? R.dimen.slim_temperature_size_round : R.dimen.slim_temperature_size);
            float fitTextSize = mResources.getDimension(isRound
                    ? R.dimen.slim_fit_size_round : R.dimen.slim_fit_size);
            float temperatureSuffixTextSize = mResources.getDimension(isRound
                    ? R.dimen.slim_temperature_suffix_size_round : R.dimen.slim_temperature_suffix_size);
            //rebuild fonts \ styles
            mTimePaint.setTextSize(timeTextSize);
            mDatePaint.setTextSize(dateTextSize);
            mTemperaturePaint.setTextSize(temperatureTextSize);
            mFitPaint.setTextSize(fitTextSize);
            mBatPaint.setTextSize(fitTextSize);
            mTemperatureSuffixPaint.setTextSize(temperatureSuffixTextSize);
            mTimeYOffset += (mTimePaint.descent() + mTimePaint.ascent()) / 2;
            mColonXOffset = mTimePaint.measureText(":") / 2;
            // (descent + ascent) / 2 is negative and half the text's extent. Subtracting it from a
            // centre y gives a baseline that centres the text. With ascent -30 and descent 8 it is
            // -11.
            mDateYOffset = (mDatePaint.descent() + mDatePaint.ascent()) / 2;
            mTemperatureYOffset = (mTemperaturePaint.descent() + mTemperaturePaint.ascent()) / 2;
            mTemperatureSuffixYOffset = (mTemperatureSuffixPaint.descent() + mTemperatureSuffixPaint.ascent()) / 2;
            // The debug line's baseline sits one text size down, adjusted by half the text's
            // extent.
            mDebugInfoYOffset = mDebugInfoPaint.getTextSize() + (mDebugInfoPaint.descent() + mDebugInfoPaint.ascent()) / 2;

            String temperatureFont = mResources.getString(R.string.slim_temperature_font);
            Typeface tempTypeface = Typeface.createFromAsset(mAssets, temperatureFont);

            mStepCountPaint = createTextPaint(Color.GRAY, tempTypeface);
            bottomOffset = insets.getSystemWindowInsetBottom();
        }

        /**
         * Ambient mode turns off anti-aliasing and shadows on the hands and circle. Interactive
         * mode restores them, resolves hand_color, and keeps the previous colour when the name is
         * unrecognised.
         */
        private void updateWatchHandStyle() {
            if (mAmbient) {

                mHourPaint.setAntiAlias(false);
                mMinutePaint.setAntiAlias(false);
                mSecondPaint.setAntiAlias(false);
                mTickAndCirclePaint.setAntiAlias(false);

                mHourPaint.clearShadowLayer();
                mMinutePaint.clearShadowLayer();
                mSecondPaint.clearShadowLayer();
                mTickAndCirclePaint.clearShadowLayer();

            } else {
        		
            	if (hand_color.equalsIgnoreCase("White")) handcolor = Color.WHITE;
            	if (hand_color.equalsIgnoreCase("Black")) handcolor = Color.BLACK;
            	if (hand_color.equalsIgnoreCase("Blue")) handcolor = Color.BLUE;
            	if (hand_color.equalsIgnoreCase("Gray")) handcolor = Color.GRAY;
            	if (hand_color.equalsIgnoreCase("Green")) handcolor = Color.GREEN;
            	if (hand_color.equalsIgnoreCase("Yellow")) handcolor = Color.YELLOW;
            	if (hand_color.equalsIgnoreCase("Red")) handcolor = Color.RED; 
            	
            	mHourPaint.setColor(handcolor);
            	mMinutePaint.setColor(handcolor);
            	mSecondPaint.setColor(mWatchHandHighlightColor);
            	mTemperatureSuffixPaint.setShadowLayer(10, 0, 0,tickcolor);
            	mDatePaint.setShadowLayer(10, 0, 0,tickcolor);
	            mFitPaint.setShadowLayer(10, 0, 0,tickcolor);
	            mTemperaturePaint.setShadowLayer(10, 0, 0,tickcolor);
	            mBatPaint.setShadowLayer(10, 0, 0,tickcolor);
	            mTimePaint.setShadowLayer(5, 0, 0,tickcolor);
            	mTickAndCirclePaint.setColor(tickcolor);


                mHourPaint.setAntiAlias(true);
                mMinutePaint.setAntiAlias(true);
                mSecondPaint.setAntiAlias(true);
                mTickAndCirclePaint.setAntiAlias(true);

                mHourPaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);
                mMinutePaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);
                mSecondPaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);
                mTickAndCirclePaint.setShadowLayer(SHADOW_RADIUS, 0, 0, mWatchHandShadowColor);
            }
        }
        @Override
        public void onDestroy() {
            if (mSecondTimeHandler != null){
                mSecondTimeHandler.removeMessages(MSG_UPDATE_TIME);            
            }
            super.onDestroy();
        }
        @Override
        public void onInterruptionFilterChanged(int interruptionFilter) {
            super.onInterruptionFilterChanged(interruptionFilter);
            // Mute means the interruption filter is NONE. Hands are dimmed to alpha 100 of 255,
            // and the second hand to 80.
            boolean inMuteMode = (interruptionFilter == WatchFaceService.INTERRUPTION_FILTER_NONE);

            // Paints change and a redraw happens only when the mute state flips.
            if (mMuteMode != inMuteMode) {
                mMuteMode = inMuteMode;
                mHourPaint.setAlpha(inMuteMode ? 100 : 255);
                mMinutePaint.setAlpha(inMuteMode ? 100 : 255);
                mSecondPaint.setAlpha(inMuteMode ? 80 : 255);
                invalidate();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Hand lengths are fractions of the half-width. At 320 px, centre 160 gives second
            // 140, minute 120 and hour 80.
            mCenterX = width / 2.0f;
            mCenterY = height / 2.0f;
            mSecondHandLength = (float) (mCenterX * 0.875);
            mMinuteHandLength = (float) (mCenterX * 0.75);
            mHourHandLength = (float) (mCenterX * 0.5);
            // The bitmap is cleared so that the chosen background is decoded again by name and
            // scale comes from its full size. mandalaface10 is decoded when no name matches.
            mBackgroundBitmap = null;
    		if (background.equalsIgnoreCase("Mandala 1 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface1);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 2 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface2);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 3 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface3);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 4 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface4);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 5 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface5);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 6 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface6);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 7 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface7);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 8 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface8);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 9 (Premium)")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface9);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 10")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface10);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 11")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface11);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 12")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface12);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 13")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface13);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 14")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface14);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 15")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface15);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 16")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface16);
        	
    		}
    		if (background.equalsIgnoreCase("Mandala 17")){
    			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface17);
        	
    		}
    		if (mBackgroundBitmap==null) mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface10);
    		if (mStepsDrawable==null) mStepsDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.steps);
    		if (mBatterydrawable==null) mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_full);

    		// scale maps the background width onto the surface width; for example, 320 / 400 =
    		// 0.8. The battery, steps and numbers bitmaps are scaled by it as well, so anything
    		// scaled before the first surface change uses the initial value of 1.
    		scale = (float) width / mBackgroundBitmap.getWidth();

            mBackgroundBitmap = Bitmap.createScaledBitmap(mBackgroundBitmap, (int)(mBackgroundBitmap.getWidth() * scale), (int)(mBackgroundBitmap.getHeight() * scale), true);
            // Numbers are reloaded only when onCreate already loaded a set. They are decoded from
            // the resource again before scaling, so repeated surface changes never rescale an
            // already scaled bitmap.
            if (mNumbersBitmap != null){
		    	if (numbers.equalsIgnoreCase("Numbers 1")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers1);
				}
				if (numbers.equalsIgnoreCase("Numbers 2")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers2);
				}
				if (numbers.equalsIgnoreCase("Numbers 3")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers3);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 4")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers4);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 5")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers5);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 6")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers6);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 7")){
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers7);
				
				}
				mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
		    }

            // The gray copy is prepared ahead only when neither low-bit ambient nor burn-in
            // protection is on.
            if (!mBurnInProtection && !mLowBitAmbient) {
                initGrayBackgroundBitmap();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
            	// The Fit client connects only when Fit is enabled and the client is not already
            	// connected.
            	if ((mFitGoogleApiClient==null || !mFitGoogleApiClient.isConnected()) && fit_enabled == 1){
	            	if (DEBUG)Log.v(TAG,"FIt is enabled. Connecting to google API client");
                    mFitGoogleApiClient.connect();                                        
                }
                mGoogleApiClient.connect();
                registerTimeZoneService();
                mTime.clear(TimeZone.getDefault().getID());
                mTime.setToNow();
                // The timeout label sets the tick budget before the screen lock is taken. "On
                // until turned off" uses 999 999 999 ticks, and an unknown label keeps the
                // previous count.
                if (wakeLock != null && !timeout.equalsIgnoreCase("Watch Default")){
                	if (timeout.equalsIgnoreCase("10 seconds")) timeoutleft = 10;
                	if (timeout.equalsIgnoreCase("15 seconds")) timeoutleft = 15;
                	if (timeout.equalsIgnoreCase("30 seconds")) timeoutleft = 30;
                	if (timeout.equalsIgnoreCase("1 minute")) timeoutleft = 60;
                	if (timeout.equalsIgnoreCase("On until turned off")) timeoutleft = 999999999;
                	wakeLock.acquire();
                }

            } else {
            	// Listeners and both clients are released only when the Wearable client is
            	// connected; the wake lock is released either way.
            	if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            	    Wearable.DataApi.removeListener(mGoogleApiClient, this);
            	    Wearable.NodeApi.removeListener(mGoogleApiClient, this);
            	    mGoogleApiClient.disconnect();
            	    mFitGoogleApiClient.disconnect();
            	}
            	if (wakeLock != null && wakeLock.isHeld()){
            	    wakeLock.release();
            	}
            	unregisterTimeZoneService();
            }
            updateTimer();
        }
        protected Paint createTextPaint(int defaultInteractiveColor, Typeface typeface) {
            Paint paint = new Paint();
            paint.setColor(defaultInteractiveColor);
            if (null != typeface) {
                paint.setTypeface(typeface);
            }
            paint.setAntiAlias(true);
            return paint;
        }
        /**
         * Builds an ARGB_8888 copy of the background at the same size with saturation 0, which
         * makes it grayscale.
         */
        private void initGrayBackgroundBitmap() {
            mGrayBackgroundBitmap = Bitmap.createBitmap(
                    mBackgroundBitmap.getWidth(),
                    mBackgroundBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mGrayBackgroundBitmap);
            Paint grayPaint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            grayPaint.setColorFilter(filter);
            canvas.drawBitmap(mBackgroundBitmap, 0, 0, grayPaint);
        }
        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
        	long now = System.currentTimeMillis();
            mCalendar.setTimeInMillis(now);
            // Low-bit or burn-in ambient draws plain black. Other ambient modes draw a grayscale
            // copy of the background.
            if (mAmbient && (mLowBitAmbient || mBurnInProtection)) {
                canvas.drawColor(Color.BLACK);

            } else if (mAmbient) {
                initGrayBackgroundBitmap();
                canvas.drawBitmap(mGrayBackgroundBitmap, 0, 0, mBackgroundPaint);
            } else {
                canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackgroundPaint);
            	if (!numbers.equalsIgnoreCase("None") && mNumbersBitmap != null) canvas.drawBitmap(mNumbersBitmap, 0, 0, mBackgroundPaint);
            }
            mTime.setToNow();
            
            mDatePaint.setShadowLayer(10, 0, 0,tickcolor);
            mFitPaint.setShadowLayer(10, 0, 0,tickcolor);
            mTemperaturePaint.setShadowLayer(10, 0, 0,tickcolor);
            mBatPaint.setShadowLayer(10, 0, 0,tickcolor);
            mTimePaint.setShadowLayer(5, 0, 0,tickcolor);
            mTemperatureSuffixPaint.setShadowLayer(10, 0, 0,tickcolor);
        	mTickAndCirclePaint.setColor(tickcolor);

            int width = bounds.width();
            int height = bounds.height();

            // Angles are in degrees clockwise from 12. Seconds turn 6° per second plus the
            // millisecond fraction, so 15.5 s gives 93°. Minutes turn 6° per whole minute, so 20
            // gives 120°. The hour uses Calendar.HOUR (0–11) × 30 plus half a degree per minute,
            // so 3:20 gives 90 + 10 = 100°.
            float secondsRotation = (mCalendar.get(Calendar.SECOND) + mCalendar.get(Calendar.MILLISECOND) / 1000f) * 6f;
            float minutesRotation = (mCalendar.get(Calendar.MINUTE)) * 6;
            float hourHandOffset = mCalendar.get(Calendar.MINUTE) / 2f;
            float hoursRotation = (mCalendar.get(Calendar.HOUR) * 30) + hourHandOffset;

            canvas.save();
            if (fit_enabled == 1 && !mAmbient){
                //draw the steps at the configured offsets
            	mFitPaint.setColor(textcolor);
				float xW = mFitPaint.measureText(getString(R.string.fit_steps, mStepsTotal)) / 2;	
				if (mStepsDrawable==null && DEBUG)log("Steps drawabnle was null, re-creating");
				// The steps icon is decoded and scaled again on every frame while Fit is shown, so
				// it always follows the current scale.
				mStepsDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.steps);
				mStepsDrawable = Bitmap.createScaledBitmap(mStepsDrawable, (int) (mStepsDrawable.getWidth() * scale * 0.135), (int) (mStepsDrawable.getHeight() * scale * 0.135), true);
				// The steps icon sits to the left of the centred count. It is moved left by its
				// own width plus half the text width, and its bottom rests on the text baseline.
				// The offsets come from string resources and must parse as integers, or parseInt
				// throws.
				float x = mCenterX + Integer.parseInt(mResources.getString(R.string.fit_offset_X)) - mStepsDrawable.getWidth() - xW;
				float y = mCenterY + Integer.parseInt(mResources.getString(R.string.fit_offset_Y)) - mStepsDrawable.getHeight();
				Paint shadowPaint = new Paint();
				shadowPaint.setAntiAlias(true);				
				shadowPaint.setColor(tickcolor);
				shadowPaint.setTextSize(45);
				shadowPaint.setStrokeWidth(2);
				shadowPaint.setStyle(Paint.Style.STROKE);
				shadowPaint.setShadowLayer(5f, 10.0f, 10.0f, Color.BLACK);
				canvas.drawBitmap(mStepsDrawable, x, y, shadowPaint);
				drawTextCentered(canvas, getString(R.string.fit_steps, mStepsTotal), mCenterX + Integer.parseInt(mResources.getString(R.string.fit_offset_X)),mCenterY+ Integer.parseInt(mResources.getString(R.string.fit_offset_Y)), mFitPaint);	
            }
     
            mTimePaint.setColor(textcolor);

            if (showbattery==1 && !mAmbient){
                mBatPaint.setColor(textcolor);
                float xbatteryoffset=mFitPaint.measureText(mBattery) / 2;

				// The battery text is drawn with the paint's default left alignment at the
				// configured offset. The icon goes to its right, and its bottom is placed on the
				// text baseline.
				canvas.drawText(mBattery, mCenterX + Integer.parseInt(mResources.getString(R.string.battery_offset_X)), mCenterY + Integer.parseInt(mResources.getString(R.string.battery_offset_Y)), mBatPaint);
				float x = mCenterX + xbatteryoffset + Integer.parseInt(mResources.getString(R.string.battery_offset_X)) + mBatterydrawable.getWidth() + 5;
				float y = mCenterY + Integer.parseInt(mResources.getString(R.string.battery_offset_Y)) - mBatterydrawable.getHeight();
				
				canvas.drawBitmap(mBatterydrawable, x, y, mBackgroundPaint);
            }

			if (showtime==1){
            // Two-digit padding, so hour 7 and minute 5 give "07:05".
            String hour = String.format("%02d", ConverterUtil.convertHour(mTime.hour, mTimeUnit));
            String minute = String.format("%02d", mTime.minute);

            drawTextCentered(canvas,hour + ":" + minute,mCenterX + Integer.parseInt(mResources.getString(R.string.time_offset_X)),mCenterY + Integer.parseInt(mResources.getString(R.string.time_offset_Y)), mTimePaint);
			}
            if (showdate==1 && !mAmbient){
                mDatePaint.setColor(textcolor);
	            String dateString = ConverterUtil.convertToMonth(mTime.month) + " " + mTime.monthDay;

				drawTextCentered(canvas, dateString, mCenterX + Integer.parseInt(mResources.getString(R.string.date_offset_X)), mCenterY+ Integer.parseInt(mResources.getString(R.string.date_offset_Y)), mDatePaint);

            }
    
            long timeSpan = System.currentTimeMillis() - mWeatherInfoReceivedTime;

            if (showweather==1 && !mAmbient){
            	// The icon is shown only within WEATHER_INFO_TIME_OUT of the last update and only
            	// while a condition is known. With DEBUG it is shown whenever the data is recent
            	// enough.
            	if (timeSpan <= WEATHER_INFO_TIME_OUT && (!TextUtils.isEmpty(mWeatherCondition) || DEBUG)) {

                    StringBuilder sb = new StringBuilder();
                    sb.append("weather_");
                    sb.append(mWeatherCondition);
                    // Cloudy and clear use a night variant before sunrise or after sunset. For
                    // example, "clear" becomes "weather_clearnight_gray", while "rain" becomes
                    // "weather_rain_gray".
                    if ((mWeatherCondition.equals("cloudy") || mWeatherCondition.equals("clear"))
                            && (Time.compare(mTime, mSunriseTime) < 0 || Time.compare(mTime, mSunsetTime) > 0)) {
                        sb.append("night");
                    }
                    sb.append("_gray");
                    String resourceName = sb.toString();
                    // The scaled icon is cached and rebuilt only when the resource name changes.
                    if (!resourceName.equals(mWeatherConditionResourceName))
                    {
                        if (DEBUG)log("CreateScaledBitmap: " + resourceName);
                        mWeatherConditionResourceName = resourceName;
                        int resourceId = mResources.getIdentifier(resourceName, "drawable", Consts.PACKAGE_NAME);
                        Drawable weatherDrawable = mResources.getDrawable(resourceId);
                        mWeatherConditionDrawable = ((BitmapDrawable) weatherDrawable).getBitmap();
                        // The icon is scaled to the target height and keeps its aspect ratio. A
                        // 100 px high, 80 px wide icon scaled to 40 px becomes 32 × 40.
                        float w = mTemperaturePictureSize / mWeatherConditionDrawable.getHeight() * mWeatherConditionDrawable.getWidth();
                        mWeatherConditionDrawable = Bitmap.createScaledBitmap(mWeatherConditionDrawable, (int) w, (int) mTemperaturePictureSize, true);
                    }
                    // The icon sits 40 px above the bottom system inset, measured from the bottom
                    // of the canvas.
                    float y = height - mWeatherConditionDrawable.getHeight() - bottomOffset - 40;
                    canvas.drawBitmap(mWeatherConditionDrawable, width / 2 - mWeatherConditionDrawable.getWidth() / 2, y, null);
                }
                // Integer.MAX_VALUE means no temperature has been received. Values above 200 are
                // shown as "..". Scale 0 gives °F and any other value gives °C.
                if (mTemperature != Integer.MAX_VALUE && !isInAmbientMode()) {
                    mTemperatureSuffixPaint.setColor(textcolor);
                    String temperatureText = String.valueOf(mTemperature);
                    String temperatureSuffix = (mTemperatureScale == 0) ? "°F" : "°C";
                    // A reading above 200 degrees is replaced by two dots.
                    if (mTemperature > 200) temperatureText = "..";

                    drawTextCentered(canvas, temperatureText + " " + temperatureSuffix, mCenterX + Integer.parseInt(mResources.getString(R.string.temp_offset_X)), mCenterY + Integer.parseInt(mResources.getString(R.string.temp_offset_Y)), mTemperatureSuffixPaint);


                }
            }

            mHourPaint.setColor(handcolor);
            mMinutePaint.setColor(handcolor);
            // setColor resets the alpha, so the mute dimming is applied again.
            mHourPaint.setAlpha(mMuteMode ? 100 : 255);
            mMinutePaint.setAlpha(mMuteMode ? 100 : 255);
            if (show_hands==1){
	            // The canvas rotations add up. The hour hand turns by hoursRotation, and each
	            // later rotate passes only the difference, so the net angle of each hand equals
	            // its own rotation value.
	            canvas.rotate(hoursRotation, mCenterX, mCenterY);
	            canvas.drawLine(
	                    mCenterX,
	                    mCenterY - CENTER_GAP_AND_CIRCLE_RADIUS,
	                    mCenterX,
	                    mCenterY - mHourHandLength,
	                    mHourPaint);
	
	            canvas.rotate(minutesRotation-hoursRotation, mCenterX, mCenterY);
	            canvas.drawLine(
	                    mCenterX,
	                    mCenterY - CENTER_GAP_AND_CIRCLE_RADIUS,
	                    mCenterX,
	                    mCenterY - mMinuteHandLength,
	                    mMinutePaint);
	
	            if (!mAmbient){
	                canvas.rotate(secondsRotation-minutesRotation, mCenterX, mCenterY);
	                canvas.drawLine(
	                        mCenterX,
	                        mCenterY - CENTER_GAP_AND_CIRCLE_RADIUS,
	                        mCenterX,
	                        mCenterY - mSecondHandLength,
	                        mSecondPaint);
	            }
	            canvas.drawCircle(
	                    mCenterX,
	                    mCenterY,
	                    CENTER_GAP_AND_CIRCLE_RADIUS,
	                    mTickAndCirclePaint);

	            canvas.restore();
            }
            // In ambient mode the peek card area is filled with the background paint.
            if (mAmbient) {
                // In ambient mode, draw a card background for legibility.
                canvas.drawRect(mPeekCardBounds, mBackgroundPaint);
            }
        }
        /**
         * Applies one config DataMap. Every key is optional, and a key that is absent leaves the
         * current value as it is. The Temperature key must be handled before TemperatureScale: the
         * incoming value is taken as Fahrenheit and converted with the old scale, and a scale
         * change then converts it again. For example, 68 with scale 0→1 stays 68 here and becomes
         * Celsius below; with scale already 1 it becomes Celsius here.
         */
        protected void fetchConfig(DataMap config){
        	if (DEBUG)log("Fetching config + "+config.toString());
            if (config.containsKey("Update_Time")) {
                mWeatherInfoReceivedTime = config.getLong("Update_Time");
                if (DEBUG)Log.d(TAG, "Last Weather Updated time: " + mWeatherInfoReceivedTime);
            }
            if (config.containsKey("Condition")) {
                String cond = config.getString("Condition");
                if (TextUtils.isEmpty(cond)) {
                    mWeatherCondition = null;
                } else {
                    mWeatherCondition = cond;
                }
            }
            // The incoming temperature is Fahrenheit. It is converted only while the current scale
            // is non-zero (Celsius).
            if (config.containsKey("Temperature")) {
                mTemperature = config.getInt("Temperature");
                if (mTemperatureScale != 0) {
                    mTemperature = ConverterUtil.convertFahrenheitToCelsius(mTemperature);
                }
            }
            if (config.containsKey("Sunrise")) {
                // Sunrise and sunset arrive in seconds and are stored in milliseconds.
                mSunriseTime.set(1000L * config.getLong("Sunrise"));
                if (DEBUG)Log.d(TAG, "SunriseTime: " + mSunriseTime);
            }
            if (config.containsKey("Sunset")) {
                mSunsetTime.set(1000L * config.getLong("Sunset"));
                if (DEBUG)Log.d(TAG, "SunsetTime: " + mSunsetTime);
            }
            if (config.containsKey("TemperatureScale")) {
                int newScale = config.getInt("TemperatureScale");

                // The stored temperature is converted only when the scale really changes, so the
                // same scale sent twice does not convert it twice. Integer.MAX_VALUE (none received)
                // is never converted.
                if (newScale != mTemperatureScale && mTemperature != Integer.MAX_VALUE) {
                    if (newScale == 0) {
                        mTemperature = ConverterUtil.convertCelsiusToFahrenheit(mTemperature);
                    } else {
                        mTemperature = ConverterUtil.convertFahrenheitToCelsius(mTemperature);
                    }
                }
                mTemperatureScale = newScale;
            }

            if (config.containsKey("Theme")) {
                mTheme = config.getInt("Theme");
            }

            // A value of 1 connects the Fit client, subscribes and reads steps. Any other value
            // only turns the display off and leaves the client connected.
            if (config.containsKey("FitEnabled")) {
                int fit_enabled_int = config.getInt("FitEnabled");
    			if (fit_enabled_int == 1){
    				fit_enabled=1;
		            if (DEBUG)Log.d(TAG,"subscribing to steps, getting total steps");
			            mFitGoogleApiClient.connect();
			            if (mStepsDrawable==null){
		                    mStepsDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.steps);
		    				mStepsDrawable = Bitmap.createScaledBitmap(mStepsDrawable, (int) (mStepsDrawable.getWidth() * scale * 0.135), (int) (mStepsDrawable.getHeight() * scale * 0.135), true);
			            }
			            subscribeToSteps();
			            getTotalSteps();
    			}
    			else{
    				fit_enabled=0;
    			}
            }
            if (config.containsKey("TimeUnit")) {
                mTimeUnit = config.getInt("TimeUnit");
            }

            if (config.containsKey("RequireInterval")) {
                mRequireInterval = config.getInt("RequireInterval");
            }
            // Turning the battery on shows the full icon until the next battery broadcast picks
            // the right band.
            if (config.containsKey("SHOWBATTERY")) {
            	showbattery=config.getInt("SHOWBATTERY");
    			if (showbattery==1){
        	        mBatterydrawable = BitmapFactory.decodeResource(getResources(), R.drawable.battery_full);
        	    	mBatterydrawable = Bitmap.createScaledBitmap(mBatterydrawable, (int) (mBatterydrawable.getWidth() * scale * 0.135), (int) (mBatterydrawable.getHeight() * scale * 0.135), true);             	
    			}
            }
            if (config.containsKey("SHOWWEATHER")) {
            	showweather=config.getInt("SHOWWEATHER");
            }
            if (config.containsKey("SHOWDATE")) {
            	showdate=config.getInt("SHOWDATE");
	            if (DEBUG)Log.d(TAG, "Show showdate is "+showdate);            
            }
            if (config.containsKey("SHOWTIME")) {
            	showtime=config.getInt("SHOWTIME");
	            if (DEBUG)Log.d(TAG, "Show showtime is "+showtime);            
            }
            if (config.containsKey("SHOWANALOG")) {
            	show_hands=config.getInt("SHOWANALOG");
	            if (DEBUG)Log.d(TAG, "Show hands is "+show_hands);            
            }
            if (config.containsKey("TEXTCOLOR")) {
            	text_color = config.getString("TEXTCOLOR");
                if (text_color.equalsIgnoreCase("White")) textcolor = Color.WHITE; 
                if (text_color.equalsIgnoreCase("Black")) textcolor = Color.BLACK; 
                if (text_color.equalsIgnoreCase("Blue")) textcolor = Color.BLUE; 
                if (text_color.equalsIgnoreCase("Gray")) textcolor = Color.GRAY; 
                if (text_color.equalsIgnoreCase("Green")) textcolor = Color.GREEN; 
                if (text_color.equalsIgnoreCase("Yellow")) textcolor = Color.YELLOW; 
            	if (text_color.equalsIgnoreCase("Red")) textcolor = Color.RED;
            }
            if (config.containsKey("HANDCOLOR")) {
            	hand_color = config.getString("HANDCOLOR");
            }
            // handcolor is resolved from hand_color only inside this branch. A map with HANDCOLOR
            // but no TIMEOUT stores the name only, and the colour is then applied by
            // updateWatchHandStyle on the next switch to interactive mode.
            if (config.containsKey("TIMEOUT")) {
            	timeout = config.getString("TIMEOUT");
            	// numberz is also read here, before the handling further down that loads the
            	// bitmap.
            	if(config.containsKey("numberz")){
            		if (DEBUG)Log.d(TAG,"numbers is "+numbers);
            		numbers = config.getString("numberz");
            	} 
                if (hand_color.equalsIgnoreCase("White")) handcolor = Color.WHITE;
            	if (hand_color.equalsIgnoreCase("Black")) handcolor = Color.BLACK;
            	if (hand_color.equalsIgnoreCase("Blue")) handcolor = Color.BLUE;
            	if (hand_color.equalsIgnoreCase("Gray")) handcolor = Color.GRAY;
            	if (hand_color.equalsIgnoreCase("Green")) handcolor = Color.GREEN;
            	if (hand_color.equalsIgnoreCase("Yellow")) handcolor = Color.YELLOW;
            	if (hand_color.equalsIgnoreCase("Red")) handcolor = Color.RED; 
            	            	
            }
            // Tick colour changes redraw at once. Other keys show on the next frame.
            if (config.containsKey("TICKCOLOR")) {
                tick_color = config.getString("TICKCOLOR");
                if (tick_color.equalsIgnoreCase("White")) tickcolor = Color.WHITE; 
                if (tick_color.equalsIgnoreCase("Black")) tickcolor = Color.BLACK; 
                if (tick_color.equalsIgnoreCase("Blue")) tickcolor = Color.BLUE; 
                if (tick_color.equalsIgnoreCase("Gray")) tickcolor = Color.GRAY; 
                if (tick_color.equalsIgnoreCase("Green")) tickcolor = Color.GREEN; 
                if (tick_color.equalsIgnoreCase("Yellow")) tickcolor = Color.YELLOW; 
            	if (tick_color.equalsIgnoreCase("Red")) tickcolor = Color.RED; 
                invalidate();
            }

            if (config.containsKey("Background")){
            	background = config.getString("Background");
            	// The bitmap is reloaded only when the name differs, ignoring case, from the last
            	// one applied here.
            	if (!background.equalsIgnoreCase(currentbackground)){
            		if (DEBUG)Log.d(TAG,"Background changed");
            		currentbackground = background;
            		if (background.equalsIgnoreCase("Mandala 1 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface1);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 2 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface2);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 3 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface3);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 4 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface4);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 5 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface5);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 6 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface6);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 7 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface7);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 8 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface8);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 9 (Premium)")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface9);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 10")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface10);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 11")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface11);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 12")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface12);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 13")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface13);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 14")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface14);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 15")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface15);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 16")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface16);
            	
            		}
            		if (background.equalsIgnoreCase("Mandala 17")){
            			mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandalaface17);
            	
            		}

            		// The new background is scaled with the current scale, so it matches the
            		// surface set up in onSurfaceChanged.
            		mBackgroundBitmap = Bitmap.createScaledBitmap(mBackgroundBitmap, (int)(mBackgroundBitmap.getWidth() * scale), (int)(mBackgroundBitmap.getHeight() * scale), true);
            	}
            }
        	if (config.containsKey("numberz")){
            	numbers = config.getString("numberz");
            	if (DEBUG)Log.d(TAG,"Numbers changed to  "+numbers);
            	
		    	// Each numbers set is scaled as it loads, so it lines up with the scaled
		    	// background.
		    	if (numbers.equalsIgnoreCase("Numbers 1")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers1);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				}
				if (numbers.equalsIgnoreCase("Numbers 2")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers2);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				}
				if (numbers.equalsIgnoreCase("Numbers 3")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers3);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 4")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers4);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 5")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers5);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 6")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers6);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				
				}
				if (numbers.equalsIgnoreCase("Numbers 7")){
                    if (DEBUG)Log.d(TAG,"Creating roman bitmap");
					mNumbersBitmap = BitmapFactory.decodeResource(SweepWatchFaceService.this.getResources(), R.drawable.numbers7);
					mNumbersBitmap = Bitmap.createScaledBitmap(mNumbersBitmap, (int)(mNumbersBitmap.getWidth() * scale), (int)(mNumbersBitmap.getHeight() * scale), true);
				
				}
			}
        	
        }
        protected void getConfig(Uri uri){
            Wearable.DataApi.getDataItem(mGoogleApiClient, uri).setResultCallback(
                        new ResultCallback<DataApi.DataItemResult>() {
                            @Override
                            public void onResult(DataApi.DataItemResult dataItemResult) {
                                if (DEBUG)Log.d(TAG, "Finish Config: " + dataItemResult.getStatus());
                                // A missing item or a failed read is ignored, so the current
                                // settings stay.
                                if (dataItemResult.getStatus().isSuccess() && dataItemResult.getDataItem() != null){
                                    DataItem dataItem = dataItemResult.getDataItem();
                                    DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                                    DataMap config = dataMapItem.getDataMap();
                                    fetchConfig(config);
                                }
                            }
                        });        

        }

        /**
         * Looks up the local node and reads two config items from it, one at
         * "/WeatherWatchFace/Config/" and one at "/WeatherWatchFace". Each result goes through
         * fetchConfig as it arrives.
         */
        protected void getConfig(){
            if (DEBUG)Log.d(TAG, "Start getting Config");
            Wearable.NodeApi.getLocalNode(mGoogleApiClient).setResultCallback(
                    new ResultCallback<NodeApi.GetLocalNodeResult>() {
                        @Override
                        public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult) {
                            Uri uri = new Uri.Builder()
                                    .scheme("wear")
                                    .path("/WeatherWatchFace/Config/")
                                    .authority(getLocalNodeResult.getNode().getId())
                                    .build();
                            getConfig(uri);
                            uri = new Uri.Builder()
                                    .scheme("wear")
                                    .path("/WeatherWatchFace")
                                    .authority(getLocalNodeResult.getNode().getId())
                                    .build();
                            getConfig(uri);
                        }
                    });        
        }

        protected void log(String message){
            Log.d(TAG,message);
        }

        /**
         * The guard keeps each receiver from being registered twice. The battery receiver is
         * registered together with the time-zone one. ACTION_BATTERY_CHANGED is sticky, so the
         * current level is delivered on registration.
         */
        protected void registerTimeZoneService() {
            //need to know when a timezone has changed
            if (DEBUG)Log.d(TAG,"Registeritng timezone ");
            if (!mRegisteredService){
                mRegisteredService=true;
                IntentFilter registerFilter =  new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
                SweepWatchFaceService.this.registerReceiver(mTimeZoneReceiver, registerFilter);
                //need to know when the battery level has changed
                SweepWatchFaceService.this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    	    }
        }

        /**
         * Undoes registerTimeZoneService when the face is hidden.
         */
        protected void unregisterTimeZoneService() {
            //no need to update the time if we are not visible -> unregister the time zone update service
        	SweepWatchFaceService.this.unregisterReceiver(mBatInfoReceiver);
            if (mRegisteredService) {
                mRegisteredService=false;
                SweepWatchFaceService.this.unregisterReceiver(mTimeZoneReceiver);
            }
        }

    /**
     * Pending ticks are removed before a new one is sent, so only one tick chain runs at a time.
     */
    protected void updateTimer() {
        mSecondTimeHandler.removeMessages(MSG_UPDATE_TIME);
        if (shouldUpdateTimerBeRunning()) {
            mSecondTimeHandler.sendEmptyMessage(MSG_UPDATE_TIME);
        }
    }
    /**
     * Ticks run only while the face is visible and interactive. In ambient mode, redraws come from
     * onTimeTick.
     */
    protected boolean shouldUpdateTimerBeRunning() {
        return isVisible() && !isInAmbientMode();
    }

        /**
         * Asks the weather service for data only when the Wearable client is connected and the
         * last data is older than mRequireInterval milliseconds. The send time is recorded in
         * mWeatherInfoRequiredTime.
         */
        protected void requireWeatherInfo() {
            if (DEBUG)log("Checking is weather info is required");
            if (mGoogleApiClient.isConnected()) {
                long timeMs = System.currentTimeMillis();
                if (DEBUG)Log.v(TAG, "Checking if  info is up to date: Received at "+mWeatherInfoReceivedTime+" and the interval is "+mRequireInterval+" and the current time is "+timeMs);
                if (DEBUG)log("Checking if the weather info is still up to date");
                // A difference at or below the interval counts as fresh. After a time-zone change
                // the received time is 0, so the difference is always larger.
                if ((timeMs - mWeatherInfoReceivedTime) <= mRequireInterval) {
                    if (DEBUG)log("Weather info is up to date: Received at "+mWeatherInfoReceivedTime+" and the interval is "+mRequireInterval);
                } else {
                    if (DEBUG)log("Weather is not up to date");
                    if ((timeMs - mWeatherInfoRequiredTime) <= 1000*60) {
                        if (DEBUG)log("It has been less that a minute so will wait");
                    }
                    if (DEBUG)Log.v(TAG, "Required time is "+mWeatherInfoRequiredTime+" and received time is "+mWeatherInfoReceivedTime);
                    mWeatherInfoRequiredTime = timeMs;

                    Wearable.MessageApi.sendMessage(mGoogleApiClient,
                            " ",
                            "/WeatherService/Require",
                            null).setResultCallback(
                            new ResultCallback<MessageApi.SendMessageResult>() {
                                @Override
                                public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                    if (DEBUG)Log.v(TAG, getLocalNodeId()+ " <-- Node sent  - Updating weather info: " + "SendRequireMessage:" +sendMessageResult.getStatus());
                                }
                            }
                    );
                }
            }
        }
        @Override
        public void onPeekCardPositionUpdate(Rect rect) {
            super.onPeekCardPositionUpdate(rect);
            mPeekCardBounds.set(rect);
        }
        /**
         * The node lookup is asynchronous. The returned value is whatever an earlier callback
         * stored, and it is null before any lookup has finished.
         */
        private String getLocalNodeId() {
        	Wearable.NodeApi.getLocalNode(mGoogleApiClient).setResultCallback(
                    new ResultCallback<NodeApi.GetLocalNodeResult>() {
                        @Override
                        public void onResult(NodeApi.GetLocalNodeResult localNodeResult) {
                            Node thisNode =  localNodeResult.getNode();
                    		returnnode = thisNode.getId();
                        }
                    });  
        
            
            return returnnode;
        }
        /**
         * Registers the time-zone receiver only, guarded by its own flag. It is separate from
         * registerTimeZoneService.
         */
        private void registerReceiver() {
            if (!mRegisteredTimeZoneReceiver) {
                mRegisteredTimeZoneReceiver = true;
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
                SweepWatchFaceService.this.registerReceiver(mTimeZoneReceiver, filter);
            }

        }

        /**
         * Unregisters (takes down) receiver for time zone changes
         */
        private void unregisterReceiver() {
            if (mRegisteredTimeZoneReceiver) {
                mRegisteredTimeZoneReceiver = false;
                SweepWatchFaceService.this.unregisterReceiver(mTimeZoneReceiver);
            }
        }
    }
}
