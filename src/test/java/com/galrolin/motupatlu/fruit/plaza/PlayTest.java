/*
 * Drives whole levels through the harness's frame, touch and placement helpers, then checks the
 * static state that ApplicationView, AppMatrix, MyTimer and the end-of-level screens share. Each
 * test calls startGame and playLevel first, because the fields it reads are static and carry over
 * from earlier tests. The tests treat a ball's id modulo 5 as its colour. A tap removes a
 * same-coloured group, and each removed ball waits as an entry in appMatrix.vec. Score and goal
 * counts are checked only after those entries are gone. Later tests push moves, score, goals or
 * the clock to an edge, step frames until the cleared or failed dialog is set, and tap its buttons
 * by position.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.MotionEvent;

import at.emini.physics2D.Body;
import at.emini.physics2D.Shape;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Playing a level: the board, taps, goals, the clock and the end of a level. */
public class PlayTest extends GameHarness {

    /**
     * Half the width of ball bitmap 1 plus 4% of that width: a 50 px bitmap gives 25 + 2 = 27.
     */
    private int hitRadius() {
        return LoadImage.arrayBitmap[1].getWidth() / 2 + (int) (LoadImage.arrayBitmap[1].getWidth() * 0.04F);
    }

    /**
     * A box test rather than a distance test: both the x gap and the y gap must be under twice
     * hitRadius, so with radius 27 a neighbour 50 px off on both axes still counts.
     */
    private boolean touching(Body a, Body b) {
        return Math.abs(x(a) - x(b)) < 2 * hitRadius() && Math.abs(y(a) - y(b)) < 2 * hitRadius();
    }

    /**
     * A snapshot in world order; a later removeAll against a new snapshot leaves exactly the ids
     * that vanished.
     */
    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<Integer>();
        for (Body b : view.world.getBodies())
            ids.add(b.getId());
        return ids;
    }

    /**
     * Steps at most 60 frames while removed balls are still flying to the panel, and fails if any
     * remain. The score and goal counters are only compared after this.
     */
    private void waitForPoints() {
        for (int i = 0; i < 60 && view.appMatrix.vec.size() > 0; i++)
            frame();
        assertEquals(0, view.appMatrix.vec.size());
    }

    /**
     * Level 1 is expected to allow 25 moves with a target of 800. After 200 frames every ball must
     * lie between 25% and 95% of the width and above 82% of the height, and 5 more frames may move
     * none of them by more than 1 px.
     */
    @Test
    public void ballsSettleInTheBinAndATappedGroupFliesToThePanelForAMove() {
        startGame();
        playLevel(1);
        assertTrue(ApplicationView.isPlayingMode);
        assertEquals(25, ApplicationView.targetMoves);
        assertEquals(800, AppMatrix.targetScore);
        frames(200);
        Body[] settled = view.world.getBodies();
        int[] ys = new int[settled.length];
        for (int i = 0; i < settled.length; i++) {
            assertTrue(x(settled[i]) > ApplicationView.displayW * 0.25F && x(settled[i]) < ApplicationView.displayW * 0.95F);
            assertTrue(y(settled[i]) > 0 && y(settled[i]) < ApplicationView.displayH * 0.82F);
            ys[i] = y(settled[i]);
        }
        frames(5);
        for (int i = 0; i < settled.length; i++)
            assertEquals("at rest", ys[i], y(settled[i]), 1);
        // Keeps the last ball, in plainBalls order, that touches another ball with the same id
        // modulo 5; the assert below stops the test when the board has no such pair.
        Body tapped = null;
        for (Body a : plainBalls())
            for (Body b : plainBalls())
                if (a != b && a.getId() % 5 == b.getId() % 5 && touching(a, b))
                    tapped = a;
        assertNotNull("no two touching balls of one colour", tapped);

        int before = view.world.getBodyCount();
        int colour = tapped.getId() % 5;
        List<Integer> left = ids();
        // The down touch plus one frame already takes the group out of the world and queues one
        // flying entry per ball, but the move is only counted once the up touch arrives.
        touch(MotionEvent.ACTION_DOWN, x(tapped), y(tapped));
        frame();
        left.removeAll(ids());
        int removed = left.size();
        assertTrue(removed >= 2);
        assertTrue(left.contains(tapped.getId()));
        for (int id : left)
            assertEquals(colour, id % 5);
        assertEquals(removed, view.appMatrix.vec.size());
        touch(MotionEvent.ACTION_UP, x(tapped), y(tapped));
        assertEquals(1, AppMatrix.moves);
        // Removed balls are replaced by at least three new ones: 40 bodies minus a group of 4
        // gives 40 - 4 + 4 = 40, while minus a pair gives 40 - 2 + 3 = 41.
        assertEquals(before - removed + Math.max(removed, 3), view.world.getBodyCount());

        waitForPoints();
        assertEquals(removed, AppMatrix.destinationsrcBubble[colour]);
        // A group of three or more earns 25 per ball and a pair costs 10 per ball: 3 balls give 75
        // and 2 give -20.
        assertEquals(removed > 2 ? 25 * removed : -10 * removed, AppMatrix.score);
    }

    /**
     * The test expects only the five row balls to be in the world here. Tapping the lone colour-0
     * ball after the colour-1 ball selects nothing and costs no move, so a chain stops at a ball
     * of another colour. Tapping index 0 takes indices 0 to 2 for 3 × 25 = 75, and a later pair
     * brings the score to 75 - 20 = 55.
     */
    @Test
    public void groupSearchFollowsChainsOfOneColourAndScoresByGroupSize() {
        startGame();
        playLevel(1);
        frame();
        List<Body> row = ballsOnFloor(150, 0, 0, 0, 1, 0);
        frame();
        tap(x(row.get(4)), y(row.get(4)));
        assertEquals(5, ids().size());
        assertEquals(0, AppMatrix.moves);
        tap(x(row.get(0)), y(row.get(0)));
        List<Integer> now = ids();
        assertFalse(now.contains(row.get(0).getId()) || now.contains(row.get(1).getId()) || now.contains(row.get(2).getId()));
        assertTrue(now.contains(row.get(3).getId()) && now.contains(row.get(4).getId()));
        assertEquals(1, AppMatrix.moves);
        waitForPoints();
        assertEquals(75, AppMatrix.score);

        List<Body> pair = ballsOnFloor(150, 2, 2);
        frame();
        int count = view.world.getBodyCount();
        tap(x(pair.get(1)), y(pair.get(1)));
        assertEquals(count - 2 + 3, view.world.getBodyCount());
        assertEquals(2, AppMatrix.moves);
        waitForPoints();
        assertEquals(75 - 20, AppMatrix.score);

        List<Body> samePlace = ballsOnFloor(150, 2, 2);
        frame();
        count = view.world.getBodyCount();
        // A tap at 20% of the screen height, above the pair, hits no ball, so the body count and
        // the move count both stay the same.
        tap(x(samePlace.get(1)), ApplicationView.displayH * 0.2f);
        assertEquals("a tap on no ball selects nothing", count, view.world.getBodyCount());
        assertEquals(2, AppMatrix.moves);
    }

    /**
     * Level 4 is expected to give some colour a nonzero special count; the last such colour is
     * used. A new ball is dropped two radii above the second ball of a same-coloured pair, where
     * the radius is 3.6% of the display width.
     */
    @Test
    public void aSpecialBallNeverJoinsAGroupAndCountsWhenItSinksToTheBottom() {
        startGame();
        playLevel(4);
        int colour = -1;
        for (int c = 0; c < 5; c++)
            if (AppMatrix.specialbubble[c] != 0)
                colour = c;
        List<Body> row = ballsOnFloor(150, colour, colour);
        int radius = (int) (ApplicationView.displayW * 0.036);
        Body ball = new Body(x(row.get(1)), y(row.get(1)) - 2 * radius, Shape.createCircle(radius), true);
        view.world.addBody(ball);
        // Chooses the second special id of that colour when the new ball's id is already past the
        // first one, and otherwise the first.
        int special = AppMatrix.specialIds[colour][ball.getId() > AppMatrix.specialIds[colour][0] ? 1 : 0];
        // Each addBody hands out the next id, so removing the ball and re-adding a copy raises its
        // id by one per turn until it equals the special id.
        while (ball.getId() != special) {
            view.world.removeBody(ball);
            ball = new Body(ball);
            view.world.addBody(ball);
        }
        frame();
        // The pair is removed but the special ball of the same colour stays. It is then given up
        // to 100 frames to sink to the bottom and be counted; the score of -20 comes from the pair
        // alone.
        tap(x(row.get(0)), y(row.get(0)));
        List<Integer> now = ids();
        assertFalse(now.contains(row.get(0).getId()) || now.contains(row.get(1).getId()));
        assertTrue(now.contains(special));
        for (int i = 0; i < 100 && AppMatrix.specialsrcBubble[colour] == 0; i++)
            frame();
        assertFalse(ids().contains(special));
        assertEquals(1, AppMatrix.specialsrcBubble[colour]);
        waitForPoints();
        assertEquals(-20, AppMatrix.score);
    }

    /**
     * Level 3 is expected to allow 120 s. Moving start_main back by 30 makes 30 s seem gone, which
     * leaves 90 s, or 89 s if a second ticked meanwhile. A further 91 s makes 121 s in all, past
     * the limit, so the level fails.
     */
    @Test
    public void theClockRunsDownOnEveryThirdLevelAndFailsItAtZero() {
        startGame();
        playLevel(3);
        assertEquals(120, ApplicationView.targetTime);
        frame();
        MyTimer.start_main -= 30;
        frame();
        assertTrue("30 s gone, a second may tick meanwhile", MyTimer.time == 90 || MyTimer.time == 89);
        assertFalse(ApplicationView.isLevelFailed);
        MyTimer.start_main -= 91;
        frame();
        assertTrue(ApplicationView.isLevelFailed);
    }

    /**
     * With moves at the limit and the goals unmet, a single frame is expected to fail the level.
     */
    @Test
    public void movesUsedUpWithGoalsUnmetFailTheLevel() {
        startGame();
        playLevel(1);
        frame();
        AppMatrix.moves = ApplicationView.targetMoves;
        frame();
        assertTrue(ApplicationView.isLevelFailed);
        assertFalse(ApplicationView.islevelCleared);
    }

    /**
     * Copying the goal counts into the progress counts meets every goal. With moves at the limit
     * and the score exactly on target, the level clears at once and no final try is offered.
     */
    @Test
    public void goalsMetOnTheLastMoveAreDecidedAtOnceByScore() {
        startGame();
        playLevel(2);
        frame();
        System.arraycopy(AppMatrix.destinationBubble, 0, AppMatrix.destinationsrcBubble, 0, 5);
        AppMatrix.moves = ApplicationView.targetMoves;
        AppMatrix.score = AppMatrix.targetScore;
        frame();
        assertTrue(ApplicationView.islevelCleared);
        assertFalse(ApplicationView.canFinalTry);
    }

    /**
     * Goals met with moves still left are expected to start the final try with touch turned off.
     * Up to 600 frames are allowed for a verdict, and the try must have used moves: with 25
     * allowed, more than 15.
     */
    private void finalTry(int score) {
        startGame();
        playLevel(1);
        frame();
        System.arraycopy(AppMatrix.destinationBubble, 0, AppMatrix.destinationsrcBubble, 0, 5);
        AppMatrix.score = score;
        frame();
        assertTrue(ApplicationView.canFinalTry);
        assertFalse(AppMatrix.isTouchEnable);
        for (int i = 0; i < 600 && !ApplicationView.islevelCleared && !ApplicationView.isLevelFailed; i++)
            frame();
        assertTrue(AppMatrix.moves > ApplicationView.targetMoves - 10);
    }

    /**
     * Starting exactly on the 800 target, the final try is expected to add points and clear the
     * level.
     */
    @Test
    public void allGoalsMetRunTheFinalTryThenClearTheLevelOnTarget() {
        finalTry(800);
        assertTrue(ApplicationView.islevelCleared);
        assertTrue(AppMatrix.score > 800);
    }

    /**
     * A score of -100000 is out of reach of the final try, so the level must fail.
     */
    @Test
    public void allGoalsMetRunTheFinalTryThenFailTheLevelBelowTarget() {
        finalTry(-100000);
        assertTrue(ApplicationView.isLevelFailed);
        assertFalse(ApplicationView.islevelCleared);
    }

    /**
     * Four balls of different colours, with two moves left. Two bullets are placed directly on
     * balls 0 and 2 and marked deletable, so each hit ball and its touching neighbours should
     * together cover the whole row.
     */
    @Test
    public void theFinalTryTakesEveryBallTouchingABallItHits() {
        startGame();
        playLevel(1);
        frame();
        List<Body> row = ballsOnFloor(150, 0, 1, 2, 3);
        frame();
        ApplicationView.canFinalTry = true;
        AppMatrix.moves = ApplicationView.targetMoves - 2;
        for (int i = 0; i < 2; i++) {
            Body hit = row.get(2 * i);
            view.bullets[i] = new Bullet(x(hit), y(hit), 0, 0, 1, hit.getId(), false);
            view.bullets[i].canDelete = true;
        }
        ApplicationView.isOneTime = true;
        frame();
        assertTrue(view.finalVector.containsAll(row));
    }

    /**
     * The button's top is 32% of the dialog box's height above the dialog bottom: a 500 px box
     * ending at 900 gives 740. The button is as tall as the home bitmap is wide, and 5 px narrower
     * than that.
     */
    private Rect dialogButton(float left, float dialogBottom) {
        int top = (int) (dialogBottom - LoadImage.dialogBox.getHeight() * 0.32f);
        return new Rect((int) (ApplicationView.displayW * left), top,
                (int) (ApplicationView.displayW * left) + LoadImage.home.getWidth() - 5, top + LoadImage.home.getWidth());
    }

    /**
     * Sets the score to the target plus margin and raises the cleared flag directly, then steps up
     * to 100 frames until the cleared screen reports it is set.
     */
    private void clearLevel(int level, int margin) {
        startGame();
        playLevel(level);
        frame();
        AppMatrix.score = AppMatrix.targetScore + margin;
        ApplicationView.islevelCleared = true;
        for (int i = 0; i < 100 && !LevelCleared.isScreenSet; i++)
            frame();
    }

    @Test
    public void starsGoByHowFarTheScorePassedTheTarget() {
        // Pairs of margin over target and expected stars at each band's edges: margins up to 1000
        // give 1 star, 1001 to 2000 give 2, and above 2000 give 3.
        int[][] bands = { { 0, 1 }, { 1000, 1 }, { 1001, 2 }, { 2000, 2 }, { 2001, 3 } };
        startGame();
        playLevel(1);
        ApplicationView.islevelCleared = true;
        for (int[] band : bands) {
            AppMatrix.score = AppMatrix.targetScore + band[0];
            frame();
            assertEquals("margin " + band[0], band[1], ApplicationView.starCount);
        }
    }

    /**
     * A margin of 1500 is expected to give 2 stars. The Home button at 25% of the width saves them
     * as starArray[0] and as the string preference star0, and unlocks level 2.
     */
    @Test
    public void clearedHomeSavesTheStarsUnlocksTheNextLevelAndShowsHome() {
        clearLevel(1, 1500);
        assertEquals(2, ApplicationView.starCount);
        tapCentre(dialogButton(0.25f, LevelCleared.dialogBottom));
        frames(40);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode || ApplicationView.islevelCleared);
        assertEquals(2, AppActivity.gameLevel);
        assertEquals(2, AppActivity.starArray[0]);
        assertEquals("2", gamePrefs().getString("currentLevel", null));
        assertEquals("2", gamePrefs().getString("star0", null));
    }

    /**
     * The Next button at 65% of the width is expected to start level 2 with a target of 1000 and
     * 30 moves.
     */
    @Test
    public void clearedNextUnlocksAndPlaysTheNextLevel() {
        clearLevel(1, 1500);
        tapCentre(dialogButton(0.65f, LevelCleared.dialogBottom));
        frames(40);
        assertFalse(ApplicationView.islevelCleared);
        assertTrue(ApplicationView.isPlayingMode);
        assertEquals(2, ApplicationView.levelno);
        assertEquals(1000, AppMatrix.targetScore);
        assertEquals(30, ApplicationView.targetMoves);
        assertEquals(2, AppActivity.gameLevel);
        assertEquals("2", gamePrefs().getString("currentLevel", null));
        assertEquals("2", gamePrefs().getString("star0", null));

        // After pausing, the test expects level 2's star entry to have been stored as "0".
        controller.pause();
        assertEquals("level 2 has no stars yet", "0", gamePrefs().getString("star1", null));
    }

    /**
     * Meets the goals only when goalMet is set, then raises canFinalTry and the failed flag
     * together. It steps up to 100 frames until the failed screen is set.
     */
    private void failLevel(boolean goalMet) {
        freshInstall();
        startGame();
        playLevel(1);
        frame();
        if (goalMet)
            System.arraycopy(AppMatrix.destinationBubble, 0, AppMatrix.destinationsrcBubble, 0, 5);
        ApplicationView.canFinalTry = true;
        ApplicationView.isLevelFailed = true;
        for (int i = 0; i < 100 && !LevelFailed.isScreenSet; i++)
            frame();
    }

    /**
     * Level 1 is expected to show a goal of 15 and a target of 800. An unmet goal is drawn as 0/15
     * with the no button, and a met goal as 15/15 with the yes button.
     */
    @Test
    public void failedDialogMarksEachGoalAndTheScoreAgainstTheTarget() {
        failLevel(false);
        String drawn = drawn();
        assertTrue(drawn.contains("drawable/nobutton"));
        assertFalse(drawn.contains("drawable/yesbutton"));
        assertTrue(drawn.contains("0/15"));
        assertTrue(drawn.contains("0/800"));

        failLevel(true);
        drawn = drawn();
        assertTrue(drawn.contains("drawable/yesbutton"));
        assertTrue(drawn.contains("15/15"));
    }

    @Test
    public void failedHomeShowsTheHomePage() {
        failLevel(false);
        tapCentre(dialogButton(0.25f, LevelFailed.dialogBottom));
        frames(40);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode || ApplicationView.isLevelFailed);
    }

    /**
     * The score is set to 300 before Retry so that the reset to 0 on the replayed level can be
     * seen.
     */
    @Test
    public void failedRetryPlaysTheLevelAgain() {
        failLevel(false);
        AppMatrix.score = 300;
        tapCentre(dialogButton(0.65f, LevelFailed.dialogBottom));
        frames(40);
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(ApplicationView.isPlayingMode);
        assertEquals(1, ApplicationView.levelno);
        assertEquals(0, AppMatrix.score);
        assertEquals(0, AppMatrix.moves);
    }
}
