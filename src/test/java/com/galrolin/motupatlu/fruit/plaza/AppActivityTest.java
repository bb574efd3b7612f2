/*
 * Exercises AppActivity and ApplicationView through GameHarness. Strings saved in the AppActivity
 * preferences become the static level and star state, and surface callbacks start and stop the
 * view's thread. Key, frame and tap helpers drive the pages and sounds. Each test relies on
 * freshInstall having reset the statics and calls startGame before it touches the activity or
 * view.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSurfaceView;

/** The game screen's activity: start, the game loop, keys, saved progress and sounds. */
public class AppActivityTest extends GameHarness {

    @Test
    public void gameScreenLoadsSavedProgressAndItsLoopDrawsWhileTheSurfaceLives() throws Exception {
        // Progress is stored as strings: currentLevel, plus one starN key per level index, so
        // star3 lands in starArray[3].
        gamePrefs().edit().putString("currentLevel", "5").putString("star0", "3").putString("star3", "2").commit();
        startGame();
        assertEquals(5, AppActivity.gameLevel);
        assertEquals(3, AppActivity.starArray[0]);
        assertEquals(2, AppActivity.starArray[3]);
        assertNotNull(AppActivity.text);
        assertTrue(ApplicationView.ishomepage);

        // Creating the surface starts view.thread. The check right after destroy requires the
        // thread to have ended by the time the callback returns.
        surface(true);
        assertTrue(view.thread.isAlive());
        surface(false);
        assertFalse(view.thread.isAlive());

        // A holder over a plain bitmap. lockCanvas always returns a canvas and records it, and
        // unlockCanvasAndPost only counts, so the loop's posts can be observed.
        final Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas[] drawnOn = new Canvas[1];
        final int[] posted = new int[1];
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return drawnOn[0] = new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                posted[0]++;
            }
        };
        AppThread loop = new AppThread(holder, view);
        loop.setRunning(true);
        loop.start();
        // Polls every 20 ms for at most 100 rounds, about two seconds, until three frames are
        // posted.
        for (int i = 0; i < 100 && posted[0] < 3; i++)
            Thread.sleep(20);
        // Clearing running and then joining ends the loop after its current pass. The last canvas
        // shows the home page's play image.
        loop.setRunning(false);
        loop.join();
        assertTrue(posted[0] >= 3);
        assertTrue(shadowOf(drawnOn[0]).getDescription().contains("drawable/play "));

        // Losing the surface mid-level and then destroying the activity puts the flags back at the
        // home page.
        surface(true);
        ApplicationView.isPlayingMode = true;
        ApplicationView.ishomepage = false;
        surface(false);
        controller.pause().stop().destroy();
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
    }

    @Test
    public void progressSurvivesTheProcessKilledInTheBackground() {
        startGame();
        // gameLevel is the furthest level and levelno the one being played. Pausing and stopping
        // must write the progress and stars to the preferences.
        AppActivity.gameLevel = 6;
        ApplicationView.levelno = 4;
        System.arraycopy(new int[] { 3, 2, 1, 2 }, 0, AppActivity.starArray, 0, 4);
        surface(true);
        surface(false);
        controller.pause().stop();

        // freshInstall clears the statics but not the preferences, so whatever startGame reads
        // back comes from the save. The fifth star was never set and stays 0.
        freshInstall();
        startGame();
        assertEquals(6, AppActivity.gameLevel);
        assertArrayEquals(new int[] { 3, 2, 1, 2, 0 }, java.util.Arrays.copyOf(AppActivity.starArray, 5));
    }

    @Test
    public void savingAtTheFurthestLevelWritesItAndOnlyItsOwnStars() {
        gamePrefs().edit().putString("star0", "3").commit();
        startGame();
        AppActivity.gameLevel = 3;
        ApplicationView.levelno = 3;
        // Stars are written from starCount under levelno minus one, here star2. starArray[0] was
        // changed only in memory, so star0 keeps 3 and star1 is never created.
        ApplicationView.starCount = 2;
        AppActivity.starArray[0] = 1;
        activity.saveState();
        assertEquals("3", gamePrefs().getString("currentLevel", null));
        assertEquals("2", gamePrefs().getString("star2", null));
        assertEquals("3", gamePrefs().getString("star0", null));
        assertFalse(gamePrefs().contains("star1"));
    }

    /**
     * Sends only a key-down, straight to the activity's onKeyDown.
     */
    private void key(int code) {
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void keysWalkBackThroughThePagesAndSetTheMusicVolume() {
        startGame();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Each volume key moves STREAM_MUSIC one step: 5 up to 6, then two downs to 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Back on the level page returns to the home page and re-enables its touches.
        ApplicationView.ishomepage = false;
        ApplicationView.isPageLevel = true;
        back();
        assertTrue(ApplicationView.ishomepage && MainPage.isHomeTouch);
        assertFalse(ApplicationView.isPageLevel);

        playLevel(1);
        // While the failed dialog shows, back opens no pause menu. Otherwise back sets
        // isBackButtonPress and stops updates.
        ApplicationView.isLevelFailed = true;
        back();
        assertFalse(ApplicationView.isBackButtonPress);
        ApplicationView.isLevelFailed = false;
        back();
        assertTrue(ApplicationView.isBackButtonPress);
        assertFalse(ApplicationView.isUpdate);
    }

    private ShadowSoundPool sounds() throws Exception {
        // soundPool is a private static field of Audio, read by reflection with a null receiver,
        // so its shadow can report which raw resources were played.
        Field pool = Audio.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(null));
    }

    @Test
    public void soundsPlayOnTheirEventsWhileSoundIsOn() throws Exception {
        startGame();
        playLevel(2);
        frame();
        // Puts three colour-0 balls side by side; tapping the first fires the brust sound.
        ballsOnFloor(150, 0, 0, 0);
        frame();
        tap(x(plainBalls().get(0)), y(plainBalls().get(0)));
        assertTrue(sounds().wasResourcePlayed(R.raw.brust));

        // Copying the five destination counts meets the goals. With moves at targetMoves and score
        // 5000 over target, the level ends cleared, and 60 frames leave time for the cleared and
        // star sounds.
        System.arraycopy(AppMatrix.destinationBubble, 0, AppMatrix.destinationsrcBubble, 0, 5);
        AppMatrix.moves = ApplicationView.targetMoves;
        AppMatrix.score = AppMatrix.targetScore + 5000;
        frames(60);
        assertTrue(ApplicationView.islevelCleared);
        assertTrue(sounds().wasResourcePlayed(R.raw.levelcomplete));
        assertTrue(sounds().wasResourcePlayed(R.raw.star));
        assertFalse(sounds().wasResourcePlayed(R.raw.levelfailed));

        freshInstall();
        startGame();
        playLevel(1);
        // With isSoundOn false the level fails silently. Turning sound on and clearing
        // isLevelFailed lets the next frame fail it again and play levelfailed.
        ApplicationView.isSoundOn = false;
        AppMatrix.moves = ApplicationView.targetMoves;
        frame();
        assertTrue(ApplicationView.isLevelFailed);
        assertFalse(sounds().wasResourcePlayed(R.raw.levelfailed));
        ApplicationView.isSoundOn = true;
        ApplicationView.isLevelFailed = false;
        frame();
        assertTrue(sounds().wasResourcePlayed(R.raw.levelfailed));
    }

    @Test
    public void aSilentOrVibratingRingerMutesTheGame() {
        AudioManager audio = (AudioManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes both make startGame turn sound off. The normal mode
        // turns it back on, even though the loop left it false.
        for (int mode : new int[] { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE }) {
            audio.setRingerMode(mode);
            ApplicationView.isSoundOn = true;
            startGame();
            assertFalse(ApplicationView.isSoundOn);
        }
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        startGame();
        assertTrue(ApplicationView.isSoundOn);
    }
}
