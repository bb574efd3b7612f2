/*
 * Drives the pages that ApplicationView draws. Each test taps the centre of a rectangle worked out
 * from the display fractions and image sizes the pages use. It then checks the static page flags,
 * the images and texts drawn, and the intents started. tapAndStay lets taps that end the app run
 * without ending the test JVM.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Rect;

import java.security.Permission;

import org.junit.Test;

/** The pages drawn on the game view: home, levels, pause, options, settings and exit. */
public class PagesTest extends GameHarness {
    private final float w = ApplicationView.displayW, h = ApplicationView.displayH;

    /**
     * Turns a left and top given in display pixels as doubles into a whole-pixel rectangle:
     * at(10.7, 20.2, 5, 5) covers 10,20 to 15,25.
     */
    private Rect at(double x, double y, int width, int height) {
        return new Rect((int) x, (int) y, (int) x + width, (int) y + height);
    }

    /**
     * A strip 10 wide around 45% of the width, one menu bar high, so its centre lands on the bar
     * whose top is at the given fraction of the height.
     */
    private Rect menuBar(double top) {
        return at(ApplicationView.displayW * 0.45 - 5, ApplicationView.displayH * top, 10, LoadImage.menubar.getHeight());
    }

    /**
     * With a limit of -1, split keeps trailing empty pieces, so the number of pieces less one is
     * the number of matches. "a|b|a" split on "a" gives 3 pieces, so 2 matches.
     */
    private int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void homePageButtons() {
        startGame();
        frame();
        assertTrue(drawn().contains("drawable/play "));
        // The side buttons stack at 2% of the width from 30% of the height. The first sits at the
        // top, options half a button below optionTop, and share two buttons below optionTop.
        float optionTop = ApplicationView.displayH * 0.30f + LoadImage.option.getHeight();
        int size = LoadImage.option.getHeight();

        tapCentre(at(ApplicationView.displayW * 0.02, ApplicationView.displayH * 0.30, size, size));
        // The top button opens Data.defaultUrl in a viewer.
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Data.defaultUrl, more.getDataString());

        tapCentre(at(ApplicationView.displayW * 0.02, optionTop + size * 2, size, size));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser. The inner intent is its EXTRA_INTENT and carries
        // Data.RateUrl as text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        tapCentre(at(ApplicationView.displayW * 0.02, optionTop + size / 2, size, size));
        assertTrue(ApplicationView.isOptionPage);
        assertFalse(MainPage.isHomeTouch);
        // Closes options by hand so the next tap reaches the home page.
        ApplicationView.isOptionPage = false;
        MainPage.isHomeTouch = true;

        // Play goes to the level page without starting any activity.
        tapCentre(at(ApplicationView.displayW * 0.58, ApplicationView.displayH * 0.65, LoadImage.play.getWidth(), LoadImage.play.getHeight()));
        assertTrue(ApplicationView.isPageLevel);
        assertFalse(ApplicationView.ishomepage);
        assertNull(nextStarted());
    }

    @Test
    public void levelPageShowsUnlockedTilesWithStarsAndPlaysOnlyThose() {
        // A gameLevel of 3 set before startGame unlocks levels 1 to 3. Stars of 2 and 3 on the
        // first two tiles make 5 star images.
        AppActivity.gameLevel = 3;
        startGame();
        AppActivity.starArray[0] = 2;
        AppActivity.starArray[1] = 3;
        ApplicationView.ishomepage = false;
        ApplicationView.isPageLevel = true;
        frame();
        String drawn = drawn();
        assertEquals(3, count(drawn, "drawable/unlock_level"));
        assertEquals(12, count(drawn, "drawable/levellock"));
        assertEquals(5, count(drawn, "drawable/star"));
        // Only unlocked tiles show a number, so 3 is drawn and 4 is not.
        assertTrue(drawn.contains("\n3\n") && !drawn.contains("\n4\n"));

        // Slot 4 is level 5, still locked, so the tap changes nothing. Slot 1 is level 2 and
        // starts it.
        tapCentre(levelTile(4));
        assertTrue(ApplicationView.isPageLevel);
        assertFalse(ApplicationView.isPlayingMode);

        tapCentre(levelTile(1));
        assertTrue(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.isPageLevel);
        assertEquals(2, ApplicationView.levelno);
        frame();
        // After one frame in play, level 2 has a target score of 1000.
        assertEquals(1000, AppMatrix.targetScore);
    }

    @Test
    public void levelPageArrowsPageRound() {
        startGame();
        ApplicationView.ishomepage = false;
        ApplicationView.isPageLevel = true;
        frame();
        int arrowW = LoadImage.right.getWidth(), arrowH = LoadImage.right.getHeight();
        // The arrows are centred vertically, 1% in from the left and right edges.
        Rect left = at(ApplicationView.displayW * 0.01, ApplicationView.displayH * 0.5 - arrowH / 2, arrowW, arrowH);
        Rect right = at(ApplicationView.displayW * 0.99 - arrowW, ApplicationView.displayH * 0.5 - arrowH / 2, arrowW, arrowH);
        assertTrue(drawn().contains("drawable/right "));
        // Left from page 0 wraps to the last page, 5, and right from 5 wraps to 0, which makes six
        // pages of 15 levels.
        tapCentre(left);
        assertEquals(5, AppLevelPage.pageIndex);
        tapCentre(right);
        assertEquals(0, AppLevelPage.pageIndex);
        tapCentre(right);
        assertEquals(1, AppLevelPage.pageIndex);
        // freshInstall left gameLevel at 0, so page 1 shows all 15 tiles locked.
        frame();
        assertEquals(15, count(drawn(), "drawable/levellock"));
    }

    @Test
    public void pauseMenuContinuesOrLeavesForTheLevelsOrHome() {
        startGame();
        playLevel(1);
        // Back while playing opens the pause menu. Its bars sit at 25%, 45% and 65% of the height:
        // continue, level page and home.
        back();
        assertTrue(ApplicationView.isBackButtonPress);
        frame();
        assertTrue(drawn().contains("Continue"));
        tapCentre(menuBar(0.25));
        assertFalse(ApplicationView.isBackButtonPress);
        assertTrue(ApplicationView.isPlayingMode);
        // Continuing turns touch back on after the next frame.
        frame();
        assertTrue(ApplicationView.isTouchEnable);

        back();
        frame();
        tapCentre(menuBar(0.45));
        assertTrue(ApplicationView.isPageLevel);
        assertFalse(ApplicationView.isPlayingMode || ApplicationView.isBackButtonPress);

        playLevel(1);
        // Going home from pause resets the score to 0.
        AppMatrix.score = 100;
        back();
        frame();
        tapCentre(menuBar(0.65));
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
        assertEquals(0, AppMatrix.score);
    }

    @Test
    public void optionsOpenAboutHelpAndSettingsAndBackClosesEach() {
        startGame();
        // Options is opened by setting its flags directly. Its bars are about, help and settings
        // at 25%, 45% and 65% of the height.
        ApplicationView.isOptionPage = true;
        MainPage.isHomeTouch = false;
        frame();
        assertTrue(drawn().contains("About"));

        tapCentre(menuBar(0.25));
        assertTrue(Options.isAboutPage);
        frame();
        // The about and help strings use '9' as a line break, and each part is drawn as its own
        // text.
        String[] lines = activity.getString(R.string.abouttext).split("9");
        assertTrue(lines.length > 1);
        for (String line : lines)
            assertTrue(drawn().contains("\n" + line + "\n"));
        back();
        assertFalse(Options.isAboutPage);

        tapCentre(menuBar(0.45));
        assertTrue(Options.isHelpPage);
        frame();
        for (String line : activity.getString(R.string.helptext).split("9"))
            assertTrue(drawn().contains("\n" + line + "\n"));
        back();
        assertFalse(Options.isHelpPage);

        tapCentre(menuBar(0.65));
        assertTrue(ApplicationView.isSettingPage);
        // Back closes only the innermost page: settings returns to options, options returns to
        // home, and home opens the exit page.
        back();
        assertFalse(ApplicationView.isSettingPage);
        assertTrue(ApplicationView.isOptionPage);

        back();
        assertFalse(ApplicationView.isOptionPage);
        assertTrue(MainPage.isHomeTouch);
        assertTrue(ApplicationView.ishomepage);
        back();
        assertTrue(ApplicationView.isexitpage);
    }

    /**
     * Three setting buttons sit in a row, a step apart, where a step is one button height plus a
     * fifteenth of the display height. k 0 goes home, 1 resets and 2 switches sound; the strip is
     * 10 wide around a point 40% into the button.
     */
    private Rect settingButton(int k) {
        int size = LoadImage.retry.getHeight();
        double step = size + ApplicationView.displayH / 15;
        return at(ApplicationView.displayW * 0.35 + LoadImage.retry.getWidth() * 0.4 + k * step - 5, ApplicationView.displayH * 0.32 + step, 10, size);
    }

    @Test
    public void settingsResetTheGameSwitchSoundAndGoHome() {
        // Reset brings both gameLevel and levelno to 1, saves currentLevel as "1" and leaves for
        // the level page.
        AppActivity.gameLevel = 7;
        startGame();
        ApplicationView.levelno = 6;
        ApplicationView.isOptionPage = ApplicationView.isSettingPage = true;
        frame();
        assertTrue(drawn().contains("drawable/soundon"));
        tapCentre(settingButton(2));
        assertFalse(ApplicationView.isSoundOn);
        frame();
        assertTrue(drawn().contains("drawable/soundoff"));
        tapCentre(settingButton(2));
        assertTrue(ApplicationView.isSoundOn);

        tapCentre(settingButton(1));
        assertEquals(1, AppActivity.gameLevel);
        assertEquals(1, ApplicationView.levelno);
        assertEquals("1", gamePrefs().getString("currentLevel", null));
        assertTrue(ApplicationView.isPageLevel);
        assertFalse(ApplicationView.isSettingPage || ApplicationView.isOptionPage);

        ApplicationView.isPageLevel = false;
        ApplicationView.isOptionPage = ApplicationView.isSettingPage = true;
        MainPage.isHomeTouch = false;
        tapCentre(settingButton(0));
        assertFalse(ApplicationView.isSettingPage || ApplicationView.isOptionPage);
        assertTrue(MainPage.isHomeTouch);
    }

    /**
     * The exit buttons share a row at 65% of the height, each 45% of a menu bar wide and 70% high.
     * A left of 0.5 exits, 0.665 rates and 0.83 cancels.
     */
    private Rect exitButton(double left) {
        return at(ApplicationView.displayW * left, ApplicationView.displayH * 0.65,
                (int) (LoadImage.menubar.getWidth() * 0.45), (int) (LoadImage.menubar.getHeight() * 0.7));
    }

    /** Taps where the app ends itself; the JVM is kept, the activity's own finish() still runs. */
    private void tapAndStay(Rect r) {
        // System.exit goes through checkExit, which throws here so the JVM keeps running.
        // checkPermission allows everything else, so the previous manager can be put back, and
        // finally restores it even when the tap throws.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tapCentre(r);
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void exitDialogCancelsOrSavesAndExits() {
        startGame();
        back();
        assertTrue(ApplicationView.isexitpage);
        frame();
        assertTrue(drawn().contains(activity.getString(R.string.wanttoquite)));
        // Cancel closes the dialog, returns to the home page and leaves the activity running.
        tapCentre(exitButton(0.83));
        assertFalse(ApplicationView.isexitpage);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(activity.isFinishing());

        AppActivity.gameLevel = 4;
        ApplicationView.levelno = 2;
        back();
        // Exit saves gameLevel, 4, rather than levelno as currentLevel, then finishes.
        tapAndStay(exitButton(0.5));
        assertTrue(activity.isFinishing());
        assertEquals("4", gamePrefs().getString("currentLevel", null));
    }

    @Test
    public void exitDialogRateItOpensTheRatePageAndExits() {
        startGame();
        back();
        // Rate it opens Data.RateUrl and also finishes the activity.
        tapAndStay(exitButton(0.665));
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Data.RateUrl, rate.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogBannerOpensItsLink() {
        startGame();
        back();
        frame();
        // A small rectangle at 20% of the width and 40% of the height falls on the banner. The tap
        // opens the link at MyBanner.bannerIndex and leaves the exit page up.
        tapCentre(at(ApplicationView.displayW * 0.2, ApplicationView.displayH * 0.4, 10, 10));
        Intent banner = nextStarted();
        assertEquals(new MyBanner().url[MyBanner.bannerIndex], banner.getDataString());
        assertTrue(ApplicationView.isexitpage);
    }
}
