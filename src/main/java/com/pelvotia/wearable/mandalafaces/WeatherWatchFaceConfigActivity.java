/*
 * Lets the phone user configure a watch face that runs on a paired wearable: it reads the face's
 * saved config from the Wearable Data API and pushes each change back as a message. onCreate
 * builds the image sliders, the billing helper and two GoogleApiClients; onStart connects them,
 * and the first window focus fetches the config item whose callback fills the controls. Only after
 * that callback sets alreadyInitialize and attaches listeners do user changes reach
 * sendConfigUpdateMessage. Billing callbacks enable or disable the premium-only controls, and a
 * separate Fit client runs its own OAuth resolution through onConnectionFailed and
 * onActivityResult.
 */
package com.pelvotia.wearable.mandalafaces;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;
import com.pelvotia.wearable.mandalafaces.util.IabHelper;
import com.pelvotia.wearable.mandalafaces.util.IabResult;
import com.pelvotia.wearable.mandalafaces.util.Inventory;
import com.pelvotia.wearable.mandalafaces.util.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import roboguice.activity.RoboActivity;
import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_weather_watch_face_config)
public class WeatherWatchFaceConfigActivity extends RoboActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Log tag shared by every Log call in this activity; all logging is gated on DEBUG.
     */
    private final static String TAG = "SweepWatchFaceService";

    public static final String PATH_CONFIG = "/WeatherWatchFace/Config/"; //don't change
    public static final String KEY_CONFIG_THEME = "Theme"; //don't change
    public static final String KEY_CONFIG_SHOW_TIME = "SHOWTIME"; //don't change
    public static final String KEY_CONFIG_SHOW_DATE = "SHOWDATE"; //don't change
    public static final String KEY_CONFIG_TICK_COLOR = "TICKCOLOR"; //don't change
    public static final String KEY_CONFIG_NUMBERS= "numberz"; //don't change
    public static final String KEY_CONFIG_SHOW_ANALOG = "SHOWANALOG"; //don't change
    public static final String KEY_CONFIG_SHOW_BATTERY = "SHOWBATTERY"; //don't change
    public static final String KEY_CONFIG_DISPLAY_TIMEOUT = "TIMEOUT"; //don't change
    public static final String KEY_CONFIG_TEXT_COLOR = "TEXTCOLOR"; //don't change
    public static final String KEY_CONFIG_HAND_COLOR = "HANDCOLOR"; //don't change
    public static final String KEY_CONFIG_SHOW_WEATHER = "SHOWWEATHER"; //don't change
    public static final String KEY_CONFIG_TEMPERATURE_SCALE = "TemperatureScale"; //don't change
    public static final String KEY_CONFIG_TIMEUNIT = "TimeUnit"; //don't change
    public static final String KEY_CONFIG_FIT_ENABLED = "FitEnabled"; //don't change
    public static final String KEY_CONFIG_REQUIRE_INTERVAL = "RequireInterval"; //don't change
    public static final String KEY_CONFIG_BACKGROUND = "Background"; //don't change

    /**
     * Declared but not read anywhere in this activity.
     */
    private final static int fit_enabled = 0;
    /**
     * Switches the whole activity between two paths: when true it logs, skips analytics hits,
     * skips the real billing calls and treats the user as registered on the unlock button.
     */
    private static boolean DEBUG = false;
    private GoogleApiClient mGoogleApiClient; //the regular one
    private String mPath;
    /**
     * Declared but not assigned or read in this activity.
     */
    private String mSource;
    /**
     * Node id of the watch that launched this screen, taken from the launch intent; it is the URI
     * authority for the config read and the destination of every config message, and a null value
     * stops all sending.
     */
    private String mPeerId;
    /**
     * False until the config read callback has filled the controls; guards against a second config
     * fetch on later focus changes and blocks sendConfigUpdateMessage before the listeners exist.
     */
    private boolean alreadyInitialize;
    /**
     * Values stored under KEY_CONFIG_TIMEUNIT; the time unit switch is checked for TIMEUNIT12 (0)
     * and unchecked for TIMEUNIT24 (1).
     */
    private static final int TIMEUNIT12 = 0;
    private static final int TIMEUNIT24 = 1;
    /**
     * Read by changeTheme to show the chosen theme colour; not assigned in this activity.
     */
    private ImageView mPreviewImage;

    /**
     * Five seconds expressed in milliseconds (5000); not referenced elsewhere in this activity.
     */
    private static final long FIT_DISABLE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Root of the settings UI; it is made visible only at the end of the config read callback, so
     * controls are shown once they reflect the stored values.
     */
    @InjectView(R.id.container)
    private ViewGroup mContainer;

    @InjectView(R.id.scaleRadioGroup)
    private RadioGroup mScaleRadioGroup;

    /**
     * The two temperature radio buttons are held as plain Views because they are only enabled or
     * disabled by the registration logic; their checked state is driven through mScaleRadioGroup.
     */
    @InjectView(R.id.celsiusRadioButton)
    private View cel_button;

    @InjectView(R.id.fahrenheitRadioButton)
    private View fahr_button;

    @InjectView(R.id.switch_time_unit)
    private Switch mTimeUnitSwitch;

    @InjectView(R.id.time_switch)
    private Switch mshowtime_switch;

    @InjectView(R.id.date_switch)
    private Switch mshowdate_switch;

    @InjectView(R.id.battery_switch)
    private Switch mbattery_switch;

    /**
     * Premium-gated control: disabled when unregistered, re-enabled by the inventory, purchase and
     * debug paths; mFitAuthSwitch below points at the same view id.
     */
    @InjectView(R.id.fit_auth_switch)
    private Switch mfit_auth_switch;

    @InjectView(R.id.show_weather_switch)
    private Switch mshow_weather_switch;

    @InjectView(R.id.switch_analog)
    private Switch mAnalogSwitch;

    @InjectView(R.id.timeoutSpinner)
    private Spinner timeoutSpinner;

    @InjectView(R.id.backgroundSpinner)
    private Spinner backgroundSpinner;

    @InjectView(R.id.intervalSpinner)
    private Spinner mIntervalSpinner;

    @InjectView(R.id.numbersSpinner)
    private Spinner numbers_spinner;

    @InjectView(R.id.text_color_spinner)
    private Spinner text_color_spinner;

    @InjectView(R.id.tick_color_spinner)
    private Spinner tick_color_spinner;

    @InjectView(R.id.hand_color_spinner)
    private Spinner hand_color_spinner;

    @InjectView(R.id.theme_button_container)
    private TableLayout mThemeButtonContainer;

    /**
     * Looked up with findViewById on the same id as mfit_auth_switch in onCreate; the config
     * callback, the Fit listener and the OAuth paths use this reference to check or uncheck the
     * switch.
     */
    private Switch mFitAuthSwitch;


    // Request code for launching the Intent to resolve Google Play Services errors.
    private static final int REQUEST_OAUTH = 1;
    /**
     * True while a Google Fit OAuth resolution is in flight; onConnectionFailed starts a new
     * resolution only when this is false, and the value survives recreation through
     * EXTRA_AUTH_STATE_PENDING.
     */
    private boolean mResolvingAuthorization;
    /**
     * Bundle key under which onSaveInstanceState stores mResolvingAuthorization and onCreate /
     * onRestoreInstanceState read it back.
     */
    private static final String EXTRA_AUTH_STATE_PENDING = "com.example.android.wearable.watchface.extra.AUTH_STATE_PENDING";

    /**
     * Second client, for the Fit Recording and Config APIs; its connection failures route to
     * onConnectionFailed and its connect calls come from onStart, the Fit switch and the OAuth
     * result.
     */
    private GoogleApiClient mFitGoogleApiClient; //fit auth

    /**
     * Theme colours indexed from 0; theme numbers are 1-based, so theme n is themes.get(n - 1) in
     * changeTheme and button i carries tag i + 1 in initColorButton.
     */
    private List<Integer> themes = new ArrayList<Integer>();
    /**
     * Buttons built by initColorButton; onColorViewClick walks this list to deactivate all of them
     * before activating the clicked one.
     */
    private List<View> themeButtons = new ArrayList<View>();
    private static final String PREFS_FIT_ENABLED_BY_USER =
            "com.example.android.wearable.watchface.preferences.FIT_ENABLED_BY_USER";
    /**
     * When true, onStart also connects the Fit client; set from the config read (true if
     * FitEnabled is 1, false if the key is absent).
     */
    private boolean mFitEnabled;
    /*
    Setting up default values
     */
    private int mTheme = 3;
    /**
     * These fields start at the values shown and are replaced only by keys present in the config
     * read, then used to position the switches, spinners and sliders; for example a config with no
     * Background key leaves background at "Mandala 11".
     */
    private int mTimeUnit = TIMEUNIT12;
    private int showdate = 0;
    private int showhands = 1;
    private int showtime = 0;
    private int showbattery = 0;
    private int showweather = 1;
    private String background = "Mandala 11";
    private String timeout = "Watch Default";
    private String numbers = "Numbers 1";
    private String textcolor = "Black";
    private String tickcolor = "Red";
    private String handcolor = "Red";
    private int mfitswitch = 0;
    /**
     * Required interval in milliseconds; it starts at 0, and the interval spinner is positioned
     * only if some entry of interval_array converts to the same number of milliseconds.
     */
    private int interval;
    /**
     * Premium flag: set by the inventory query, by a purchase or an "Already Owned" result, or by
     * the debug path; onSliderClick checks it before accepting a Premium background.
     */
    boolean mIsRegistered = false;
    /**
     * Image sliders for the backgrounds (17 entries) and the number styles (7 entries); each page
     * stores its label under the bundle key "extra", which the config callback and onSliderClick
     * compare against.
     */
    private SliderLayout mBackgroundSlider;
    private SliderLayout mNumbersSlider;

    //Variables for in app purchase
    static String IS_REGISTERED = "premium";

    //end in app purchase

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;

    // The helper object
    IabHelper mHelper;

    /**
     * Unlock button that starts the purchase flow; shown when unregistered, hidden once any path
     * marks the user registered.
     */
    @InjectView(R.id.btn_refresh_button)
    private View mManualUpdateButton;

    //Google Analytics instance.
    private Tracker mTracker;

    // Called when the inventory query finishes; unlocks the premium settings if the item is owned
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Runs after queryInventoryAsync completes; on failure it leaves the controls as the
            // setup listener set them.
            if(DEBUG) Log.d(TAG, "Query inventory finished.");

            if (result.isFailure()) {
                if(DEBUG) Log.d(TAG, "Failed to query inventory: " + result);
            } else {
                if(DEBUG) Log.d(TAG, "Query inventory was successful.");

                // The owned state comes from the inventory entry whose SKU equals IS_REGISTERED.
                mIsRegistered = inventory.hasPurchase(IS_REGISTERED);
                if (mIsRegistered) {
                    // Registered users no longer need the unlock button, and the seven premium
                    // controls disabled in onIabSetupFinished are turned back on.
                    mManualUpdateButton.setVisibility(View.INVISIBLE);
                    // enabled the toggle buttons
                    if(DEBUG) Log.d(TAG, "Registered, leaving switches enabled");

                    mshow_weather_switch.setEnabled(true);
                    mfit_auth_switch.setEnabled(true);
                    mbattery_switch.setEnabled(true);
                    timeoutSpinner.setEnabled(true);
                    mIntervalSpinner.setEnabled(true);
                    cel_button.setEnabled(true);
                    fahr_button.setEnabled(true);
                }
                if(DEBUG) Log.d(TAG, "User is " + (mIsRegistered ? "REGISTERED" : "NOT REGISTERED"));
                if(DEBUG) Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }
        }
    };

    // Called when the purchase flow finishes
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Receives the outcome of launchPurchaseFlow started in startRegistered with request
            // code RC_REQUEST.
            if(DEBUG) Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                if(DEBUG) Log.d(TAG, "Error purchasing: " + result);

                // A failed purchase whose result text contains "Already Owned" is treated as
                // ownership: the flag is set and the same controls are enabled as on success,
                // outside DEBUG only.
                if (result.toString().contains("Already Owned") && !DEBUG) {
                    mIsRegistered = true;
                    if(!DEBUG) mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Purchase already owned").build());
                    mManualUpdateButton.setVisibility(View.INVISIBLE);
                    // enabled the toggle buttons
                    if(DEBUG) Log.d(TAG, "Registered, leaving switches enabled");

                    mshow_weather_switch.setEnabled(true);
                    timeoutSpinner.setEnabled(true);
                    mfit_auth_switch.setEnabled(true);
                    mbattery_switch.setEnabled(true);
                    cel_button.setEnabled(true);
                    fahr_button.setEnabled(true);
                    mIntervalSpinner.setEnabled(true);
                    if(DEBUG) Log.d(TAG, "Item already owned, setting registered=true .");
                }
            } else {
                if(DEBUG) Log.d(TAG, "Purchase successful .");

                // Only a purchase of the IS_REGISTERED SKU unlocks the controls; a success for any
                // other SKU changes nothing here.
                if (purchase.getSku().equals(IS_REGISTERED) && !DEBUG) {
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Purchase succesful").build());
                    if(DEBUG) Log.d(TAG, "User has registered..");
                    // Shows the thank-you dialog before switching the UI to the registered state.
                    alert("Thank you.");
                    mIsRegistered = true;
                    mManualUpdateButton.setVisibility(View.INVISIBLE);
                    // enabled the toggle buttons
                    if(DEBUG) Log.d(TAG, "Registered, leaving switches enabled");

                    mshow_weather_switch.setEnabled(true);
                    mfit_auth_switch.setEnabled(true);
                    mbattery_switch.setEnabled(true);
                    timeoutSpinner.setEnabled(true);
                    mIntervalSpinner.setEnabled(true);
                    cel_button.setEnabled(true);
                    fahr_button.setEnabled(true);
                }
            }
        }
    };

    /**
     * Callback for a bulk data item query; it only walks and logs each item, then releases the
     * buffer. It is not attached to any request in this activity.
     */
    ResultCallback<DataItemBuffer> getDataCallbacks = new ResultCallback<DataItemBuffer>() {
        @Override
        public void onResult(DataItemBuffer dataItems) {
            // DataItemBuffer is indexed from 0 to getCount() - 1; items are read before release()
            // below, since the buffer must be released once consumed.
            for (int i=0 ; i<dataItems.getCount(); i++) {
                DataItem item = dataItems.get(i);
                DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
                if (DEBUG) {
                    Log.i(TAG, "Reading all callback" + dataMapItem.getUri());

                }
                if (DEBUG) {
                    Log.i(TAG, "got callback content:" + dataMapItem.getDataMap().toString());
                }
            }

            //release the memory
            dataItems.release();
        }
    };

    /**
     * Central initialisation step, attached to the getDataItem request in onWindowFocusChanged. It
     * copies stored keys into the fields and controls, aligns spinners and sliders, marks the
     * screen initialised and only then attaches the change listeners, so the programmatic
     * setChecked and setSelection calls above them do not send config messages.
     */
    ResultCallback<DataApi.DataItemResult> getDataCallback  = new ResultCallback<DataApi.DataItemResult>() {
        @Override
        public void onResult(DataApi.DataItemResult dataItemResult) {


        if(DEBUG) Log.i(TAG, "got result callback..");

        // A failed read or a missing item skips straight to the spinner and slider alignment
        // below, which then runs on the field defaults.
        if (dataItemResult.getStatus().isSuccess() && dataItemResult.getDataItem() != null) {
            DataItem dataItem = dataItemResult.getDataItem();
            DataMap config = DataMapItem.fromDataItem(dataItem).getDataMap();

            if(DEBUG) Log.i(TAG, "got callback"+config.toString());
            if(DEBUG) Log.i(TAG, "got callback back "+ dataItemResult);


            if (config.containsKey(KEY_CONFIG_TEMPERATURE_SCALE)) {

                // Scale is stored as 1 for Celsius and 0 for Fahrenheit, matching what the radio
                // group listener writes back.
                boolean celsius = config.getInt(KEY_CONFIG_TEMPERATURE_SCALE) == 1;

                if (celsius) {

                    mScaleRadioGroup.check(R.id.celsiusRadioButton);
                } else {
                    mScaleRadioGroup.check(R.id.fahrenheitRadioButton);
                }

            } else {

                    // A config without a scale key is reported to analytics and shown as
                    // Fahrenheit.
                    if (!DEBUG)
                        mTracker.send(new HitBuilders.EventBuilder().setCategory("Error").setAction("Config had no temperature setting").build());
                    mScaleRadioGroup.check(R.id.fahrenheitRadioButton);
            }

            if(DEBUG) Log.i(TAG, "checking config keys");



            //theme setting
            if (config.containsKey(KEY_CONFIG_THEME)) {
                // Only stored here; the theme buttons are not touched by this callback.
                mTheme = config.getInt(KEY_CONFIG_THEME);
            }

            //show hands
            if (config.containsKey(KEY_CONFIG_SHOW_ANALOG)) {
                showhands = config.getInt(KEY_CONFIG_SHOW_ANALOG);
                if(DEBUG) Log.i(TAG, "show time is "+ showhands);
                // Each boolean-like setting is an int where exactly 1 means checked; any other
                // stored value, such as 2, unchecks the switch.
                if (showhands == 1) {
                    mAnalogSwitch.setChecked(true);
                } else {
                    mAnalogSwitch.setChecked(false);
                }
            }

            //show time
            if (config.containsKey(KEY_CONFIG_SHOW_TIME)) {
                showtime = config.getInt(KEY_CONFIG_SHOW_TIME);
                if(DEBUG) Log.i(TAG, "show time is "+ showtime);
                if (showtime == 1) {
                    mshowtime_switch.setChecked(true);
                } else {
                    mshowtime_switch.setChecked(false);
                }
            }

            //show the date
            if (config.containsKey(KEY_CONFIG_SHOW_DATE)) {
                showdate = config.getInt(KEY_CONFIG_SHOW_DATE);
                if(DEBUG) Log.i(TAG, "show date is "+ showdate);
                if (showdate == 1) {
                    mshowdate_switch.setChecked(true);
                } else {
                    mshowdate_switch.setChecked(false);
                }
            }

            //show the battery level
            if (config.containsKey(KEY_CONFIG_SHOW_BATTERY)) {
                showbattery = config.getInt(KEY_CONFIG_SHOW_BATTERY);
                if(DEBUG) Log.i(TAG, "show battery is "+ showbattery);

                if (showbattery == 1) {
                    mbattery_switch.setChecked(true);
                } else {
                    mbattery_switch.setChecked(false);
                }
            }

            //show the weather level
            if (config.containsKey(KEY_CONFIG_SHOW_WEATHER)) {
                showweather = config.getInt(KEY_CONFIG_SHOW_WEATHER);
                if(DEBUG) Log.i(TAG, "show weather is "+ showweather);
                if (showweather == 1) {
                    mshow_weather_switch.setChecked(true);

                } else {
                    mshow_weather_switch.setChecked(false);
                }
            }

            //set timeunit
            if (config.containsKey(KEY_CONFIG_TIMEUNIT)) {
                mTimeUnit = config.getInt(KEY_CONFIG_TIMEUNIT);
                // The switch reads as "12-hour": a stored 0 (TIMEUNIT12) checks it, a stored 1
                // unchecks it.
                mTimeUnitSwitch.setChecked(mTimeUnit == TIMEUNIT12);
            }

            //fit setting if enabled
            if(config.containsKey(KEY_CONFIG_FIT_ENABLED)) {

                    // Fit is reconnected only for a stored 1; a stored 0 leaves mFitEnabled and
                    // the switch unchanged, while a missing key forces mFitEnabled to false below.
                    mfitswitch = config.getInt(KEY_CONFIG_FIT_ENABLED);
                    if(DEBUG) Log.i(TAG, "Fit setting is in message, value is"+mfitswitch);

                    if(mfitswitch == 1) {
                        //check the switch
                        mFitAuthSwitch.setChecked(true);
                        //reconnect
                        mFitGoogleApiClient.connect();
                        mFitEnabled=true;
                    }
                } else {
                if(DEBUG) Log.i(TAG, "Fit disabled");
                //and if not it initializes it to false

                mFitEnabled = false;
            }

            // set background
            if (config.containsKey(KEY_CONFIG_BACKGROUND)) {
                // The string settings below are kept exactly as stored; they are matched to
                // spinner and slider labels case-insensitively further down.
                background = config.getString(KEY_CONFIG_BACKGROUND);
                if(DEBUG) Log.i(TAG, "got background is "+ background);
            }

            // set numbers
            if (config.containsKey(KEY_CONFIG_NUMBERS)) {
                numbers = config.getString(KEY_CONFIG_NUMBERS);
                if(DEBUG) Log.i(TAG, "got numbers is "+ numbers);
            }

            // set textcolor
            if (config.containsKey(KEY_CONFIG_TEXT_COLOR)) {
                textcolor = config.getString(KEY_CONFIG_TEXT_COLOR);
                if(DEBUG) Log.i(TAG, "got text color is "+ textcolor);
            }

            // set tickcolor
            if (config.containsKey(KEY_CONFIG_TICK_COLOR)) {
                tickcolor = config.getString(KEY_CONFIG_TICK_COLOR);
                if(DEBUG) Log.i(TAG, "got tickcolor is "+ tickcolor);
            }

            // set handcolor
            if (config.containsKey(KEY_CONFIG_HAND_COLOR)) {
                handcolor = config.getString(KEY_CONFIG_HAND_COLOR);
                if(DEBUG) Log.i(TAG, "got handcolor is "+ handcolor);
            }

            if (config.containsKey(KEY_CONFIG_REQUIRE_INTERVAL)) {
                // Stored as milliseconds, the same unit convertTimeStringToInt produces, so the
                // loop below can compare numbers directly.
                interval = config.getInt(KEY_CONFIG_REQUIRE_INTERVAL);
            }

            // set timeout
            if (config.containsKey(KEY_CONFIG_DISPLAY_TIMEOUT)) {
                timeout = config.getString(KEY_CONFIG_DISPLAY_TIMEOUT);
            }
        }

        // Selects the first interval entry whose converted value equals interval; for example an
        // entry "30 minutes" converts to 1800000 and is chosen when the stored value is 1800000.
        // With no match the spinner keeps its initial selection.
        String intervalArray[] = getResources().getStringArray(R.array.interval_array);

        for (int j = 0; j < intervalArray.length; j++){
            // Each array entry must have the form "<number> <unit>" because convertTimeStringToInt
            // splits on a space and reads the second part.
            if( convertTimeStringToInt(intervalArray[j])==interval) {
                mIntervalSpinner.setSelection(j, false);
                break;
            }
        }

        // Timeout is matched by its label text, ignoring case, against timeout_array; the first
        // match wins.
        String timeoutArray[] = getResources().getStringArray(R.array.timeout_array);

        for (int j = 0; j < timeoutArray.length; j++){
            if( timeoutArray[j].equalsIgnoreCase(timeout)) {
                timeoutSpinner.setSelection(j, false);
                break;
            }
        }

            ///setting background
            if(DEBUG) Log.i(TAG, "Setting background");
            //set the background based on the config setting
            for (int j = 0; j < 99; j++) {

                // Steps the background slider forward until its current page's "extra" label
                // equals the stored background, comparing at most 99 times. With the default
                // "Mandala 11" and the slider starting on "Mandala 10", one move is made and the
                // second comparison matches.
                String sliderbackground = String.valueOf(mBackgroundSlider.getCurrentSlider().getBundle().get("extra"));

                if(background.equalsIgnoreCase(sliderbackground)) {
                    if(DEBUG)  Log.i(TAG, "BBackground match "+ sliderbackground);
                    if(DEBUG)   Log.i(TAG, "Background array is "+ j + " and the background is" + background);


                    break;
                } else {
                    mBackgroundSlider.moveNextPosition();
                }

            }

        ///setting numbers
        if(DEBUG) Log.i(TAG, "Setting numbers");
        //set the numbers based on the config setting
        for (int j = 0; j < 99; j++) {

            // Same alignment for the number styles slider, matched against the stored numbers
            // label, for example "Numbers 3" after two moves from "Numbers 1".
            String numbersslider = String.valueOf(mNumbersSlider.getCurrentSlider().getBundle().get("extra"));

            if(numbers.equalsIgnoreCase(numbersslider)) {
                if(DEBUG)  Log.i(TAG, "BBackground match "+ numbers);
                if(DEBUG)   Log.i(TAG, "Numbers array is "+ j + " and the numbers is" + numbers);


                break;
            } else {
                mNumbersSlider.moveNextPosition();
            }

        }

        // The numbers spinner is positioned independently of the numbers slider, by label match
        // against numbers_array.
        String numberNames[] = getResources().getStringArray(R.array.numbers_array);

        for (int j = 0; j < numberNames.length; j++){
            if( numberNames[j].equalsIgnoreCase(numbers)) {
                numbers_spinner.setSelection(j, false);
                if(DEBUG) Log.i(TAG, "setting numbers to " + numbers);
                break;
            }
        }


        // One pass over color_array sets all three colour spinners; there is no break, so if a
        // colour name appeared more than once the last matching index would be selected.
        String colornames[] = getResources().getStringArray(R.array.color_array);

        for (int j = 0; j < colornames.length; j++){
            if( colornames[j].equalsIgnoreCase(tickcolor)) {
                tick_color_spinner.setSelection(j, false);
                if(DEBUG)  Log.d(TAG, " tick color is also "+ colornames[j]);
            }

            if(colornames[j].equalsIgnoreCase(textcolor)){
                if(DEBUG)  Log.d(TAG, "text color is also "+ colornames[j] + " setting it to " +j);
                text_color_spinner.setSelection(j, false);
            }
            if(colornames[j].equalsIgnoreCase(handcolor)){
                hand_color_spinner.setSelection(j, false);
                if(DEBUG)  Log.d(TAG, "text handcolor is also "+ colornames[j] + " setting it to " +j);
            }
        }

        // From here on sendConfigUpdateMessage may send, and onWindowFocusChanged will not fetch
        // the config again.
        alreadyInitialize = true;
        mContainer.setVisibility(View.VISIBLE);

        /*************     Set listeners to setting    ********************************/

            mTimeUnitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The time unit switch maps checked to 12-hour (0) and unchecked to 24-hour (1),
                // the inverse of how the callback positioned it above.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every listener below builds a fresh DataMap holding only the one changed
                    // key, so each message carries a single setting.
                    mTimeUnit = isChecked ? TIMEUNIT12 : TIMEUNIT24;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_TIMEUNIT, mTimeUnit);
                    if(DEBUG) {

                    Log.d(TAG, "Saving config timeunut" + config.toString());
                   }
                    sendConfigUpdateMessage(config);
                }
            });

            mshowtime_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Booleans are sent as 1 or 0 ints, the same encoding the config read expects.
                    showtime = isChecked ? 1 : 0;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_SHOW_TIME, showtime);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config showtime" + config.toString());
                    }
                    sendConfigUpdateMessage(config);
                }
            });


        mAnalogSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showhands = isChecked ? 1 : 0;
                DataMap config = new DataMap();
                config.putInt(KEY_CONFIG_SHOW_ANALOG, showhands);
                if(DEBUG) {

                    Log.d(TAG, "Saving config showhands" + config.toString());
                }
                sendConfigUpdateMessage(config);
            }
        });

            mshowdate_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showdate = isChecked ? 1 : 0;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_SHOW_DATE, showdate);
                    if(DEBUG) Log.d(TAG, "Saving " + "showdate " + config.toString());
                    sendConfigUpdateMessage(config);
                }
            });

            mshow_weather_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Besides the config message, toggling weather display starts WeatherService
                    // with this activity's simple class name as the action and the watch node id
                    // as the "PeerId" extra.
                    showweather = isChecked ? 1 : 0;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_SHOW_WEATHER, showweather);
                    if(DEBUG) Log.d(TAG, "Saving " + "showweather " + config.toString());
                    sendConfigUpdateMessage(config);
                    Intent service = new Intent(WeatherWatchFaceConfigActivity.this, WeatherService.class);
                    service.setAction(WeatherWatchFaceConfigActivity.class.getSimpleName());
                    service.putExtra("PeerId", mPeerId);

                    WeatherWatchFaceConfigActivity.this.startService(service);
                }
            });


            mbattery_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showbattery = isChecked ? 1 : 0;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_SHOW_BATTERY, showbattery);
                    if(DEBUG) Log.d(TAG, "Saving " + "showbattery " + config.toString());
                    sendConfigUpdateMessage(config);
                }
            });



            mFitAuthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the switch also connects the Fit client, which may end in
                    // onConnectionFailed and the OAuth flow; unchecking only sends 0.
                    mfitswitch = isChecked ? 1 : 0;
                    DataMap config = new DataMap();
                    config.putInt(KEY_CONFIG_FIT_ENABLED, mfitswitch);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config FIT" + config.toString());
                    }
                    sendConfigUpdateMessage(config);


                    if (mfitswitch == 1) {
                        mFitGoogleApiClient.connect();
                    }

                }
            });
            mScaleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    DataMap config = new DataMap();
                    // Any checked id other than the Fahrenheit button is sent as 1 (Celsius).
                    config.putInt(KEY_CONFIG_TEMPERATURE_SCALE, checkedId == R.id.fahrenheitRadioButton ? 0:1);

                    if(DEBUG)    Log.d(TAG, "Saving " + "config temp scale" + config.toString());

                    sendConfigUpdateMessage(config);
                }
            });

            mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The label is converted to milliseconds; a label whose unit is not hour, min
                    // or sec converts to 0 and is not sent.
                    int selectedinterval = convertTimeStringToInt((String) parent.getItemAtPosition(position));
                    if(selectedinterval != 0) {
                        DataMap config = new DataMap();
                        config.putInt(KEY_CONFIG_REQUIRE_INTERVAL, selectedinterval);
                        if(DEBUG) {

                            Log.d(TAG, "Saving config interval" + config.toString());
                        }
                        sendConfigUpdateMessage(config);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


        text_color_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colour, background, timeout and numbers spinners send the selected label text
                // as-is; the null check skips positions with no item.
                String selectedcolor = (String) parent.getItemAtPosition(position);
                if(selectedcolor != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_TEXT_COLOR, selectedcolor);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config textcolor" + selectedcolor);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Background changes made through this spinner are sent without the Premium check that
        // onSliderClick applies to the slider.
        backgroundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedbackground = (String) parent.getItemAtPosition(position);
                if(selectedbackground != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_BACKGROUND, selectedbackground);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config background" + selectedbackground);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        timeoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedtimeout = (String) parent.getItemAtPosition(position);
                if(selectedtimeout != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_DISPLAY_TIMEOUT, selectedtimeout);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config timeout" + selectedtimeout);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        numbers_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectednumbers = (String) parent.getItemAtPosition(position);
                if(selectednumbers != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_NUMBERS, selectednumbers);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config numbers" + selectednumbers);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tick_color_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedcolor = (String) parent.getItemAtPosition(position);
                if(DEBUG) Log.d(TAG, "Got tick color" + selectedcolor);
                if(selectedcolor != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_TICK_COLOR, selectedcolor);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config tickcolor" + selectedcolor);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        hand_color_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedcolor = (String) parent.getItemAtPosition(position);
                if(selectedcolor != null) {
                    DataMap config = new DataMap();
                    config.putString(KEY_CONFIG_HAND_COLOR, selectedcolor);
                    if(DEBUG) {

                        Log.d(TAG, "Saving config hand color" + selectedcolor);
                    }
                    sendConfigUpdateMessage(config);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    };


    /**
     * Theme button click: the button's integer tag (1-based, set by initColorButton) becomes
     * mTheme, every button is deactivated and only the clicked one reactivated, so exactly one
     * shows the activated outline, then changeTheme sends it.
     */
    View.OnClickListener onColorViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mTheme = (Integer) v.getTag();

            for (int j = 0; j < themeButtons.size(); j++) {
                themeButtons.get(j).setActivated(false);
            }

            v.setActivated(true); //choose the button as activate
            changeTheme();
        }
    };



    /********* begin in app purchase/registration bits    **********/

    private void startRegistered(){
        //launch the IAP UI
        if(DEBUG) Log.d(TAG, "Register button clicked; launching purchase flow for upgrade.");
        // Outside DEBUG this logs the click and opens the billing purchase flow; the result
        // arrives at mPurchaseFinishedListener. In DEBUG no flow is launched and the registered
        // state is applied directly below.
        if(!DEBUG) mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Clicked Purchase Button").build());
        if(DEBUG) mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Clicked Purchase Button in Debug mode").build());
        if(!DEBUG)  mHelper.launchPurchaseFlow(this, IS_REGISTERED, RC_REQUEST,
                mPurchaseFinishedListener);

        if(DEBUG) {
            mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Debug Purchase succesfull").build());
            mIsRegistered = true;
            mManualUpdateButton.setVisibility(View.INVISIBLE);
            // enabled the toggle buttons
            if(DEBUG) Log.d(TAG, "Registered, leaving switches enabled");

            mshow_weather_switch.setEnabled(true);
            mfit_auth_switch.setEnabled(true);
            mbattery_switch.setEnabled(true);
            timeoutSpinner.setEnabled(true);
            mIntervalSpinner.setEnabled(true);
            cel_button.setEnabled(true);
            fahr_button.setEnabled(true);

        }
    }

    /**
     * Simple modal message with a single OK button that just closes it; used for the purchase
     * confirmation.
     */
    void alert(String message) {

        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        if(DEBUG) Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }


    /**
     * Shared click handler for both sliders; a label containing "Numbers" is sent as the numbers
     * setting, anything else is treated as a background.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

        String clickedon = "";
        // Concatenating onto an empty string turns the bundle value into text whatever its type.
        clickedon = clickedon + slider.getBundle().get("extra");
       if(clickedon.contains("Numbers")){
           DataMap config = new DataMap();
           config.putString(KEY_CONFIG_NUMBERS, clickedon);
           if(DEBUG) {
               Log.d(TAG, "Saving config numbers" + (String) clickedon);
           }
           sendConfigUpdateMessage(config);
           if (!DEBUG) mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Clicked on numbers").build());
       }
        else {
           String background = "";
           background = background + slider.getBundle().get("extra");
           if (DEBUG) {
               Log.d(TAG, "Requested background change to " + background + " and is registered:" + mIsRegistered);
           }
           // Labels containing "Premium" are refused with a toast unless mIsRegistered is true;
           // for example "Mandala 3 (Premium)" is blocked for an unregistered user, while "Mandala
           // 12" is sent.
           if(background.contains("Premium") && !mIsRegistered){
                    if (!DEBUG)
                        mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Clicked Premium background with no Premium").build());
                Toast.makeText(this, "This is a Premium background, please unlock using the button below", Toast.LENGTH_SHORT).show();
           }

            else if (background != null) {
               DataMap config = new DataMap();
               config.putString(KEY_CONFIG_BACKGROUND, background);
               if (DEBUG) {
                   Log.d(TAG, "Saving config background" + (String) background);
               }
               sendConfigUpdateMessage(config);
               if(!DEBUG) mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Clicked on background").build());
           }

       }

    }
    /**
     * Menu handling is left to the base class.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * The page change callbacks are required by ViewPagerEx.OnPageChangeListener, which both
     * sliders register; no page event changes any setting.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Sets up everything that does not need the stored config: analytics, billing, both API
     * clients, the unlock button and the two sliders. The config itself is loaded later, on first
     * window focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        if(DEBUG) {
            Log.d(TAG, "GOt on create");
        }



        mPath = PATH_CONFIG;


        //Initialize Google Analytics app tracker.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The tracker is taken from the application object, so getApplication() must return an
        // AnalyticsApplication.
        mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("Image~Main config screen launched");

        if(!DEBUG) mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Set the dispatch period to 30 seconds
        GoogleAnalytics.getInstance(this).setLocalDispatchPeriod(30);



        //in app billing go
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        //Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(DEBUG);
        //in app billing end

        mFitAuthSwitch = (Switch) findViewById(R.id.fit_auth_switch);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            // Runs when billing setup ends; it starts an inventory query for the IS_REGISTERED SKU
            // and immediately sets the premium controls from the current mIsRegistered.
            @Override
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    if(DEBUG)    Log.d(TAG, "Problem setting up In-app Billing : " + result);

                    if(!DEBUG)    mTracker.send(new HitBuilders.EventBuilder().setCategory("Error").setAction("Problem setting up In-app Billing : " + result).build());
                }

                if(DEBUG)    Log.d(TAG, "In App Billing is setup" + result);

                if(DEBUG)    Log.d(TAG, "Checking purchase inventory");
                // Now get an inventory of the items we own.
                List<String> additionalSkuList = new ArrayList<String>();
                additionalSkuList.add(IS_REGISTERED);
                // The query is asynchronous and only issued outside DEBUG; its listener can later
                // re-enable the controls disabled just below.
                if(!DEBUG)   mHelper.queryInventoryAsync(true, additionalSkuList,
                        mGotInventoryListener);

                // Unregistered users get the premium controls disabled and the unlock button
                // shown; registered users get the reverse.
                if(!mIsRegistered){

                    if(DEBUG) Log.d(TAG, "Not registered, disabling switches and making the unlock button invisible");
                    // disabled the toggle buttons
                    mshow_weather_switch.setEnabled(false);
                    mfit_auth_switch.setEnabled(false);
                    mbattery_switch.setEnabled(false);
                    timeoutSpinner.setEnabled(false);
                    //make the button visible
                    mManualUpdateButton.setVisibility(View.VISIBLE);
                    mIntervalSpinner.setEnabled(false);
                    cel_button.setEnabled(false);
                    fahr_button.setEnabled(false);
                } else {

                    mManualUpdateButton.setVisibility(View.INVISIBLE);
                    // enabled the toggle buttons
                    if(DEBUG) Log.d(TAG, "Registered, leaving switches enabled");

                    mshow_weather_switch.setEnabled(true);
                    timeoutSpinner.setEnabled(true);
                    mfit_auth_switch.setEnabled(true);
                    mbattery_switch.setEnabled(true);
                    mIntervalSpinner.setEnabled(true);
                    cel_button.setEnabled(true);
                    fahr_button.setEnabled(true);

                }

            }
        });


        if(DEBUG) Log.d(TAG, "checking saved instance");
        // Restores whether an OAuth resolution was pending so a recreated activity does not start
        // a second one.
        if (savedInstanceState != null) {
            mResolvingAuthorization = savedInstanceState.getBoolean(EXTRA_AUTH_STATE_PENDING, false);
        } else {
            mResolvingAuthorization = false;
        }

        // Only the failed-connection listener is attached to the Fit client; connection success
        // and suspension callbacks come only from the wearable client.
        if(DEBUG) Log.d(TAG, "Building Google FIT  Client");
        // Build a new GoogleApiClient that includes the Fit Recording and Config API.
        mFitGoogleApiClient = new GoogleApiClient.Builder(this) //context
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.CONFIG_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))

                        .addOnConnectionFailedListener(this)
                .build();

        if(DEBUG) Log.d(TAG, "Building Google API Client");
        // The watch passes its node id in this intent extra; without it sendConfigUpdateMessage
        // never sends.
        mPeerId = getIntent().getStringExtra("android.support.wearable.watchface.extra.PEER_ID");
        // Wearable client used for the config read and for every config message; this activity is
        // its connection callback.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .build();



        if(DEBUG) Log.d(TAG, "Settings listener to button");
        // The unlock button starts the purchase path.
        mManualUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRegistered();
            }
        });



        mBackgroundSlider = (SliderLayout)findViewById(R.id.slider);

        // LinkedHashMap keeps insertion order, so slider pages appear as listed: the eight free
        // backgrounds first, then the nine Premium ones.
        LinkedHashMap<String,Integer> file_maps =new LinkedHashMap<String,Integer>();

        file_maps.put("Mandala 10",R.drawable.mandalaface10);
        file_maps.put("Mandala 11",R.drawable.mandalaface11);
        file_maps.put("Mandala 12",R.drawable.mandalaface12);
        file_maps.put("Mandala 13",R.drawable.mandalaface13);
        file_maps.put("Mandala 14",R.drawable.mandalaface14);
        file_maps.put("Mandala 15",R.drawable.mandalaface15);
        file_maps.put("Mandala 16",R.drawable.mandalaface16);
        file_maps.put("Mandala 17",R.drawable.mandalaface17);

        // The "(Premium)" suffix in these labels is what onSliderClick tests to block unregistered
        // users.
        file_maps.put("Mandala 1 (Premium)",R.drawable.mandalaface1);
        file_maps.put("Mandala 2 (Premium)",R.drawable.mandalaface2);
        file_maps.put("Mandala 3 (Premium)",R.drawable.mandalaface3);
        file_maps.put("Mandala 4 (Premium)",R.drawable.mandalaface4);
        file_maps.put("Mandala 5 (Premium)",R.drawable.mandalaface5);
        file_maps.put("Mandala 6 (Premium)",R.drawable.mandalaface6);
        file_maps.put("Mandala 7 (Premium)",R.drawable.mandalaface7);
        file_maps.put("Mandala 8 (Premium)",R.drawable.mandalaface8);
        file_maps.put("Mandala 9 (Premium)",R.drawable.mandalaface9);

        // Each page shows the label as its description and also stores it under "extra" in its own
        // bundle; that stored label is what gets compared and sent.
        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);

            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            // The bundle must be created before getBundle() is used to store the label.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mBackgroundSlider.addSlider(textSliderView);
        }

        mBackgroundSlider.setPresetTransformer(SliderLayout.Transformer.Tablet);
        mBackgroundSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        mBackgroundSlider.addOnPageChangeListener(this);

        // Auto cycling is stopped so pages change only by user swipes or by the alignment loops in
        // the config callback.
        mBackgroundSlider.stopAutoCycle();
        mBackgroundSlider.setId(R.id.slider);

/**********   Numbers start   ************************/


        mNumbersSlider = (SliderLayout)findViewById(R.id.slider1);

        // Same construction as the background slider, for the seven number styles; their labels
        // all contain "Numbers", which routes clicks to the numbers setting.
        LinkedHashMap<String,Integer> file_maps1 =new LinkedHashMap<String,Integer>();

        file_maps1.put("Numbers 1",R.drawable.numbers1);
        file_maps1.put("Numbers 2",R.drawable.numbers2);
        file_maps1.put("Numbers 3",R.drawable.numbers3);
        file_maps1.put("Numbers 4",R.drawable.numbers4);
        file_maps1.put("Numbers 5",R.drawable.numbers5);
        file_maps1.put("Numbers 6",R.drawable.numbers6);
        file_maps1.put("Numbers 7",R.drawable.numbers7);


        for(String name : file_maps1.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);

            textSliderView
                    .description(name)
                    .image(file_maps1.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mNumbersSlider.addSlider(textSliderView);
        }

        mNumbersSlider.setPresetTransformer(SliderLayout.Transformer.Tablet);
        mNumbersSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        mNumbersSlider.addOnPageChangeListener(this);

        mNumbersSlider.stopAutoCycle();
        mNumbersSlider.setId(R.id.slider1);



       /***************           Numbers end    **********************/


        //rate the app
        new AppRater().app_launched(this);

    }



    /**
     * The first focus triggers the one-time config read; later focus changes do nothing once
     * alreadyInitialize is set.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(DEBUG) {

            Log.d(TAG, "Window got focus");
        }

        if (!alreadyInitialize) {
            if(DEBUG) {

                Log.d(TAG, "Not initialized. Initizaling...");
            }

            Uri.Builder builder = new Uri.Builder();
            Uri uri = builder.scheme("wear").path(mPath).authority(mPeerId).build();
            if(DEBUG) {
                Log.d(TAG, "Setting results callbacks with Get Data Item. From peer: "+mPeerId +" and path "+ mPath);

            }

            if (DEBUG) {
                Log.d(TAG, "Grabbing config data");
            }
            // getDataCallback receives the result and performs all control initialisation.
            Wearable.DataApi.getDataItem(mGoogleApiClient, uri)
                    .setResultCallback(getDataCallback);
        }
    }

    /**
     * Connects the wearable client every time; the Fit client is connected too only when the
     * config said Fit is enabled.
     */
    @Override
    protected void onStart() {
        super.onStart();


        if(!DEBUG) mTracker.send(new HitBuilders.EventBuilder("Test","Load").build());


        if(DEBUG) {
            Log.d(TAG, "GOt on start");
        }


        if (mFitEnabled && mFitGoogleApiClient!= null) {
            mFitGoogleApiClient.connect(); //fit connection for sensors
            mGoogleApiClient.connect();
        } else {
            if(DEBUG) Log.d(TAG, "fit auth disabled, setting it to unchecked and enabled");
            mGoogleApiClient.connect();
        }


    }


    @Override
    protected void onStop() {
        // Sliders stop cycling and both clients disconnect when the activity is no longer visible;
        // onStart reconnects them.
        mBackgroundSlider.stopAutoCycle();
        mNumbersSlider.stopAutoCycle();

        super.onStop();

        if(DEBUG) {
            Log.d(TAG, "GOt on stop");
        }
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        if (mFitGoogleApiClient != null && mFitGoogleApiClient.isConnected()) {
            mFitGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Outside DEBUG the billing helper is disposed; in both cases the field is nulled, so a
        // late onActivityResult skips the helper and goes to the OAuth handling.
        if (mHelper != null)  if(!DEBUG)   mHelper.dispose();
        mHelper = null;


    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the pending OAuth flag read back in onCreate and onRestoreInstanceState.
        bundle.putBoolean(EXTRA_AUTH_STATE_PENDING, mResolvingAuthorization);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            mResolvingAuthorization = savedInstanceState.getBoolean(EXTRA_AUTH_STATE_PENDING, false);
        }
    }


    /**
     * Activity results go first to the billing helper; only results it does not handle reach the
     * Fit OAuth case.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {



        /**********in app billing activity result*********************/

        if(DEBUG)    Log.d(TAG,"onActivityResult("+requestCode+","+resultCode+","+data);

        // Pass on the activity result to the helper for handling; the helper is released in onDestroy
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            if(DEBUG)    Log.d(TAG,"This activity is not handled by IAB > passing to OAUTH");

            super.onActivityResult(requestCode, resultCode, data);


            switch(requestCode) {
                // REQUEST_OAUTH is the request code used by startResolutionForResult in
                // onConnectionFailed.
                case REQUEST_OAUTH:
                    mResolvingAuthorization = false;
                    if (resultCode == RESULT_OK) {

                        if(DEBUG) Log.d(TAG, "Result ok ");
                        // After the user accepts, the Fit client is connected unless already
                        // connecting or connected, and the switch is checked to match.
                        if(!mFitGoogleApiClient.isConnecting() && !mFitGoogleApiClient.isConnected() ) {
                            mFitGoogleApiClient.connect(); //then connect after the user accepts the auth
                            if(DEBUG) Log.d(TAG, "Connecting Google FIT Client ");
                            mFitAuthSwitch.setChecked(true);
                        }
                    } else {
                        // A declined or cancelled authorization leaves the flag true, so
                        // onConnectionFailed will not start another resolution while it stays set.
                        mResolvingAuthorization = true;
                    }
            }

        } else {
            if(DEBUG)   Log.i(TAG,"onActivityResult handled by IABUtil.");
        }
    }



    /**
     * Wearable client callbacks; they only log and do not start any config work.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if(DEBUG) Log.d(TAG, "onConnected: " + bundle);
    }

    @Override  // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
        if(cause == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
            if(DEBUG) Log.i(TAG, "Connection lost.  Cause: Network Lost.");
        } else if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
            if(DEBUG) Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
        } else {
            if(DEBUG) Log.i(TAG, "onConnectionSuspended: " + cause);
        }
    }

    /**
     * Handles Fit client failures. Without a resolution the switch is unchecked and the Play
     * Services error dialog shown; with one, a single OAuth resolution is started unless one is
     * already pending.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if(DEBUG) Log.d(TAG, "Connection to Google Fit failed. Cause is: " + result.toString());
        if (!result.hasResolution()) {

            mFitAuthSwitch.setChecked(false);
            // show the localized error dialog.
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0).show();
            return;
        }
        if (!mResolvingAuthorization) {
            try {
                if(DEBUG) Log.i(TAG, "Attempting to resolve failed GoogleApiClient connection");
                // Set before starting the resolution so a second failure arriving meanwhile does
                // not launch another; reset if the resolution intent cannot be sent.
                mResolvingAuthorization = true;
                if(DEBUG) Log.i(TAG, "Requesting OAUTH");
                result.startResolutionForResult(this, REQUEST_OAUTH);
            } catch (IntentSender.SendIntentException e) {
                if(DEBUG) Log.e(TAG, "Exception while starting resolution activity", e);
                mResolvingAuthorization = false;
            }
        }
    }



    /**
     * Converts a "<count> <unit>" label to milliseconds by the unit prefix: "2 hours" gives
     * 7200000, "15 min" gives 900000, "30 sec" gives 30000. An unknown unit returns 0.
     */
    private int convertTimeStringToInt(String selectedtime) {

        int selectedinterval = 0;
        // A label with no space leaves option with one element, and reading option[1] then throws
        // ArrayIndexOutOfBoundsException; a non-numeric count makes parseInt throw
        // NumberFormatException.
        String option[] = selectedtime.split(" ");

        if(option[1].startsWith("hour")) {
            selectedinterval =  Integer.parseInt(option[0]) * 60 * 60 * 1000;
        } else if(option[1].startsWith("min")) {
            selectedinterval =  Integer.parseInt(option[0]) * 60 * 1000;
        } else if(option[1].startsWith("sec")) {
            selectedinterval =  Integer.parseInt(option[0]) * 1000;
        }
        return selectedinterval;
    }


    /*

    Theme below
     */

    private void changeTheme() {

        // Theme numbers are 1-based, so mTheme 1 shows themes.get(0); the chosen theme is then
        // sent as a single-key config message.
        mPreviewImage.setBackgroundColor(themes.get(mTheme - 1));

        DataMap dataMap = new DataMap();

        dataMap.putInt(KEY_CONFIG_THEME, mTheme);
        sendConfigUpdateMessage(dataMap);
    }

    /**
     * Builds one circular button per theme colour, three per TableRow; each button's tag is its
     * 1-based theme number and its click goes to onColorViewClick.
     */
    private void initColorButton() {
        int count = 3;
        int maxColumn = 3;
        // Sizes come from the container width: with a width of 400, each button is 400 / 4 = 100
        // and the left margin 100 / 4 = 25.
        int size = mThemeButtonContainer.getWidth() / (maxColumn + 1);
        int space = size / (maxColumn + 1);
        TableRow tbrow = null;

        for (int i= 0; i < themes.size(); i++) {
            // count starts at maxColumn, so the first button opens a row; it counts down to 1 and
            // resets, opening a new row every third button (i = 0, 3, 6 and so on).
            if (count == maxColumn) {
                tbrow = new TableRow(this);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);

                params.topMargin = (int) getResources().getDimension(R.dimen.main_margin);
                tbrow.setLayoutParams(params);
                mThemeButtonContainer.addView(tbrow);
            }

            if (count == 1) {
                count = maxColumn;
            } else {
                count--;
            }

            // States are matched in the order added: pressed gets a black 10 px outline, activated
            // (the selected theme) a white one, and plain enabled no outline.
            StateListDrawable drawable = new StateListDrawable();

            GradientDrawable backPressed = new GradientDrawable();
            backPressed.setColor(themes.get(i));
            backPressed.setStroke(10, getResources().getColor(R.color.black));
            backPressed.setShape(GradientDrawable.OVAL);
            drawable.addState(new int[]{android.R.attr.state_pressed}, backPressed);

            GradientDrawable backActived = new GradientDrawable();
            backActived.setColor(themes.get(i));
            backActived.setStroke(10, getResources().getColor(R.color.white));
            backActived.setShape(GradientDrawable.OVAL);
            drawable.addState(new int[]{android.R.attr.state_activated}, backActived);

            //back
            GradientDrawable backEnabled = new GradientDrawable();
            backEnabled.setColor(themes.get(i));
            backEnabled.setShape(GradientDrawable.OVAL);
            drawable.addState(new int[]{android.R.attr.state_enabled}, backEnabled);

            ImageView colorView = new ImageView(this);
            colorView.setBackground(drawable);

            // The row supplies TableRow.LayoutParams when the view is added, which is why they are
            // read and resized only after addView.
            tbrow.addView(colorView);
            TableRow.LayoutParams tableRowParams = (TableRow.LayoutParams) colorView.getLayoutParams();
            tableRowParams.width = size;
            tableRowParams.height = size;
            tableRowParams.leftMargin = space;
            // Tag i + 1 makes the first button theme 1, matching the mTheme - 1 lookup in
            // changeTheme.
            colorView.setTag(i + 1);
            colorView.setOnClickListener(onColorViewClick);
            themeButtons.add(colorView);
        }
    }



    /**
     * Sends one DataMap to the watch as a Wearable message on mPath; nothing is sent before the
     * config read finishes or when the launching node id is unknown.
     */
    private void sendConfigUpdateMessage(DataMap config) {
        if (mPeerId != null && alreadyInitialize) {

            if(DEBUG) Log.d(TAG, "Sending Config: " +config);
          // The DataMap is serialized with toByteArray; the result callback only logs the send
          // status, so a failed send is not retried.
          Wearable.MessageApi.sendMessage(mGoogleApiClient, mPeerId,
                    mPath, config.toByteArray()).setResultCallback(
                    new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            if(DEBUG)    Log.d(TAG, mPeerId + " < - Peer sends Config Result: " + sendMessageResult.getStatus());
                        }
                    });
        }
    }

}
