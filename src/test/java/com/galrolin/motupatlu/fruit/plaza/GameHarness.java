/*
 * Base for the Robolectric tests, run in landscape. freshInstall resets the game's static state
 * before each test, and startGame builds AppActivity and finds its ApplicationView. The other
 * helpers drive the view as the loop and a player would: frame draws onto a new bitmap so that
 * drawn() describes only the latest frame, and tap, back and playLevel move between pages. The
 * ball helpers read and rearrange the physics world that the last frame laid out.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import at.emini.physics2D.Body;
import at.emini.physics2D.Shape;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

/** Starts the game screen the way the app does, and drives it: frames, touches, keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public abstract class GameHarness {
    ActivityController<AppActivity> controller;
    AppActivity activity;
    ApplicationView view;
    /**
     * The canvas from the last frame(); drawn() reads it.
     */
    Canvas canvas;

    /** Static state of the game outlives one test in a run; each starts from a fresh install. */
    @Before
    public void freshInstall() {
        ApplicationView.levelno = 1;
        ApplicationView.isexitpage = ApplicationView.isSettingPage = ApplicationView.isBackButtonPress = false;
        ApplicationView.isOptionPage = ApplicationView.isPageLevel = ApplicationView.isPlayingMode = false;
        ApplicationView.islevelCleared = ApplicationView.isLevelFailed = ApplicationView.canFinalTry = false;
        ApplicationView.resetGameLevel = ApplicationView.backmove = ApplicationView.isOneTime = false;
        ApplicationView.isMenuBtnPressed = ApplicationView.isNextBtnPressed = ApplicationView.isRetryBtnPressed = false;
        // Touch, updates and sound start on; every other flag here starts off.
        ApplicationView.isTouchEnable = ApplicationView.isUpdate = ApplicationView.isSoundOn = true;
        ApplicationView.starCount = 0;
        AppActivity.gameLevel = 0;
        // A new array with one star count per level replaces the one a previous test filled.
        AppActivity.starArray = new int[ApplicationView.totallevel];
        AppActivity.isPausePress = false;
        AppMatrix.isTouchEnable = true;
        MainPage.isHomeTouch = true;
        Options.isAboutPage = Options.isHelpPage = false;
        Options.isOptionTouch = true;
        AppLevelPage.pageIndex = 0;
        LevelCleared.dialogBottom = LevelFailed.dialogBottom = 0;
        LevelCleared.move = LevelFailed.move = false;
        LevelCleared.isScreenSet = LevelFailed.isScreenSet = false;
        Bullet.delay = 0;
        BuyActivity.SUCCESSPAY = 0;
    }

    void startGame() {
        // setup runs create, start and resume, so the activity is shown when this returns.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // The game view is the first child of the content frame.
        view = (ApplicationView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Drains the intents started during startup, so that nextStarted() later returns only
        // those the test causes.
        while (nextStarted() != null)
            ;
    }

    /** The host's part when the screen shows and hides: the view's holder gets or loses its surface. */
    void surface(boolean created) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Calls every registered callback directly, as the system would when the surface is shown
        // or hidden.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (created)
                callback.surfaceCreated(holder);
            else
                callback.surfaceDestroyed(holder);
        }
    }

    SharedPreferences gamePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppActivity", 0);
    }

    /** One pass of the game loop: the view draws its frame. */
    Canvas frame() {
        // A new bitmap the size of the view each time, so the shadow's description holds only this
        // frame's drawing.
        canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.onDraw(canvas);
        return canvas;
    }

    void frames(int count) {
        for (int i = 0; i < count; i++)
            frame();
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0. The event goes through
        // the view's normal touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger down and up, with a frame drawn while it is down. */
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A frame runs between down and up, as the loop draws while a finger is held.
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void tapCentre(Rect r) {
        tap(r.exactCenterX(), r.exactCenterY());
    }

    void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** What the frame drew, one line an image or text. */
    String drawn() {
        StringBuilder all = new StringBuilder(shadowOf(canvas).getDescription());
        // Each drawn text gets its own line with a newline on both sides, so tests can match a
        // whole text such as "\n3\n" without also matching 13.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++)
            all.append('\n').append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        return all.toString();
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From the home page to the level page and into the given level, as a player goes. */
    void playLevel(int level) {
        // Raising gameLevel to at least the level unlocks its tile.
        AppActivity.gameLevel = Math.max(AppActivity.gameLevel, level);
        ApplicationView.ishomepage = false;
        ApplicationView.isPageLevel = true;
        // Fifteen tiles to a page: level 17 is on page 1, in slot 1.
        AppLevelPage.pageIndex = (level - 1) / 15;
        // The first frame lays out the level page before the tap; the last one draws the start of
        // the level.
        frame();
        tapCentre(levelTile((level - 1) % 15));
        frame();
    }

    /** Where the level page draws its tile in the given slot, 0 to 14. */
    Rect levelTile(int slot) {
        // Tiles are one lock image wide, in 5 columns and 3 rows with a tile-wide gap, so the grid
        // spans 9 sizes by 5 and is centred. Slot 7 is column 2, row 1, so x = gx + 4 * size and y
        // = gy + 2 * size.
        int size = LoadImage.levellock.getWidth();
        float gx = (ApplicationView.displayW - size * 9) / 2, gy = (ApplicationView.displayH - size * 5) / 2;
        int x = (int) (slot % 5 * 2 * size + gx), y = (int) (gy + slot / 5 * 2 * size);
        return new Rect(x, y, x + size, y + size);
    }

    /** The world's balls, less the special ones, as the last frame laid them out. */
    List<Body> plainBalls() {
        List<Body> balls = new ArrayList<Body>();
        // Balls are the single-vertex bodies; the other bodies are left out, and so are the
        // special ids.
        for (Body b : view.world.getBodies())
            if (b.getVertices().length == 1 && !AppMatrix.isSpecialIds(b.getId()))
                balls.add(b);
        return balls;
    }

    /** Empties the bin and puts plain balls of the given colours side by side on its floor. */
    List<Body> ballsOnFloor(int x, int... colours) {
        // Removes every single-vertex body, so only the new balls are left.
        for (Body b : view.world.getBodies())
            if (b.getVertices().length == 1)
                view.world.removeBody(b);
        // The radius is 3.6% of the display width. Each centre sits one radius above 82% of the
        // height, so the ball rests on that line.
        int radius = (int) (ApplicationView.displayW * 0.036);
        int floor = (int) (ApplicationView.displayH * 0.82F) - radius;
        List<Body> placed = new ArrayList<Body>();
        for (int colour : colours) {
            Body ball;
            // The colour is the id modulo 5, and the id is only known after addBody. So balls are
            // added and removed until one has the wanted colour and no special id; colour 0 needs
            // an id such as 10 or 15.
            do {
                ball = new Body(x, floor, Shape.createCircle(radius), true);
                view.world.addBody(ball);
                if (ball.getId() % 5 != colour || AppMatrix.isSpecialIds(ball.getId())) {
                    view.world.removeBody(ball);
                    ball = null;
                }
            } while (ball == null);
            placed.add(ball);
            // The next ball starts one diameter to the right, so neighbours touch.
            x += 2 * radius;
        }
        return placed;
    }

    static int x(Body b) {
        // Reads the body's position in whole units.
        return b.positionFX().xAsInt();
    }

    static int y(Body b) {
        return b.positionFX().yAsInt();
    }
}
