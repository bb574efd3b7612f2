/*
 * Hosts the game as a full-screen activity and keeps player progress, meaning the highest unlocked
 * level and per-level star counts, in the activity's private preferences. onCreate loads that
 * progress first. It then sets up audio, the ad and analytics SDKs, the shared paint and typeface,
 * and the game view and thread objects. Lifecycle callbacks and the back key talk to the rest of
 * the game only through static flags on ApplicationView, AppMatrix, Options and MainPage. The
 * static fields here (ctx, audio, gameLevel, starArray, fonts) are read directly by other classes
 * such as AppLevelPage.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AppActivity extends Activity {
    ApplicationView anim;
    AppThread gthread;
    public static Paint cls = new Paint();
    LevelCleared levelClr;
    static Typeface text;
    static Typeface homefont;
    /**
     * Star count per level, indexed by level number minus one. Filled by getState, written back by
     * saveState and read by the level-select screen.
     */
    static int[] starArray = new int[ApplicationView.totallevel];
    public static boolean isPausePress = false, isPowerPress = false;

    String defaultUrl = Data.defaultUrl;

    public static Context ctx;
    public static AudioManager audio;
    /**
     * Highest unlocked level, 0 until getState finds a saved value; the level screen treats level
     * n as unlocked when n <= gameLevel.
     */
    static int gameLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads progress before the view or level page is built, so the first drawing of the level
        // grid already sees the saved unlock state.
        getState();
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE );
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_app);

        anim = new ApplicationView(this,null);
        gthread = new AppThread();

        //Fullscreen and keep the screen on while playing
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        cls.setAntiAlias(true);
        cls.setFilterBitmap(true);
        text = Typeface.createFromAsset(getAssets(), "aa.ttf");
        homefont = Typeface.createFromAsset(getAssets(), "aa.ttf");

        // Kept static so StartAppsInterstitialAds can be called without an instance; it is only
        // set here, so that call needs onCreate to have run.
        ctx=this;
        String[] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.SEND_SMS
                ,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE };
        ActivityCompat.requestPermissions(this, permissions, 0);

        levelClr=new LevelCleared(this);
        try {
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withCaptureUncaughtExceptions(true)
                    .withContinueSessionMillis(10L)
                    .withLogEnabled(true)
                    .withLogLevel(Log.VERBOSE)
                    .build(this, "YOUR_FLURRY_API_KEY");
        }catch (Exception e){}
        StartAppAd.showAd(this);

    }

    public static void StartAppsInterstitialAds() {
        StartAppAd.showAd(ctx);
    }

    //For Retrieving the Data from Shared Preference
    public void getState() {

        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Values are stored as strings and parsed back; a key that is absent leaves the static
        // default (0) or whatever value is already held in memory.
        if (preferences.contains("currentLevel")) {
            gameLevel = Integer.parseInt(preferences.getString("currentLevel", null));
        }


        for(int i =0;i< ApplicationView.totallevel;i++){
            if(preferences.contains("star"+i)){
                starArray[i]=Integer.parseInt(preferences.getString("star"+i, null));
            }
        }


    }

    //For Writing the Data to the Shared Preference
    public void saveState() {

        // Replaying an earlier level (for example gameLevel 7, levelno 3) keeps currentLevel at 7
        // and writes star0 to star2 from starArray. Otherwise (levelno 3, gameLevel 3)
        // currentLevel becomes 3 and only star2 is written, taken from ApplicationView.starCount.
        if(gameLevel>ApplicationView.levelno) {
            SharedPreferences p = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            editor.putString("currentLevel", String.valueOf(gameLevel));

            for (int i = 0; i <= ApplicationView.levelno - 1; i++) {
                editor.putString("star" + i, String.valueOf(starArray[i]));
            }
            // commit writes synchronously, so the data is on disk before exit calls System.exit.
            editor.commit();
        }else{

            SharedPreferences p = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            editor.putString("currentLevel", String.valueOf(ApplicationView.levelno));
            editor.putString("star" + (ApplicationView.levelno-1),String.valueOf(ApplicationView.starCount));
            editor.commit();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveState();
        if(anim != null)
            anim.cleanUp();

        anim = null;
        gthread = null;
    }
    @Override
    protected void onPause() {

        super.onPause();
        // Raising these flags stops game updates and marks the game paused before progress is
        // saved.
        ApplicationView.isBackButtonPress = true;
        isPausePress = true;
        ApplicationView.isUpdate = false;
        AppMatrix.isTimeGap = true;
        saveState();
    }
    @Override
    protected void onResume() {
        super.onResume();
        isPausePress=false;
    }

    public void exit() {
        saveState();
        try {
            System.exit(0);
            finalize();
        } catch (Throwable e) {

        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true tells the framework the key was consumed; only unhandled keys fall
        // through to the superclass at the end.
        boolean ret = true;
        // A repeat count of 0 makes a held back key act once. The branches are checked in order
        // and the first raised page flag wins, so sub-pages (about, help, settings) unwind before
        // options, home or the level grid. On home, back only raises the exit-page flag. During
        // play it pauses updates and shows an interstitial ad.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if (Options.isAboutPage) {
                Options.isAboutPage = false;
                Options.isOptionTouch = true;
            }else if (Options.isHelpPage) {
                Options.isHelpPage = false;
                Options.isOptionTouch = true;
            }else if (ApplicationView.isSettingPage) {
                ApplicationView.isSettingPage = false;
                MainPage.isOptionPage = true;
                Options.isOptionTouch = true;
            }else if (ApplicationView.isOptionPage) {
                ApplicationView.isOptionPage = false;
                MainPage.isHomeTouch = true;
            }else if (ApplicationView.ishomepage) {
                ApplicationView.isexitpage=true;
            } else if(ApplicationView.isPageLevel){
                ApplicationView.isPageLevel = false;
                ApplicationView.ishomepage = true;
                MainPage.isHomeTouch = true;
            } else if(ApplicationView.islevelCleared || ApplicationView.isLevelFailed){
                // back is ignored on the level result screens
            }else {
                ApplicationView.isBackButtonPress = true;
                ApplicationView.isUpdate = false;
                StartAppsInterstitialAds();
            }
        }else if (keyCode == KeyEvent.KEYCODE_POWER) {
            // The power key reuses onPause directly, so progress is saved and the pause flags are
            // raised just as on a real pause.
            onPause();
        }
        else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            // Volume keys are consumed here and adjust the music stream with the system volume UI.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
        }
        else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
        }
        else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
