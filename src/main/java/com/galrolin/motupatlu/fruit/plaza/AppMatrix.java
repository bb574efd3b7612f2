/*
 * Runs one round of a colour-matching game on a 2D physics world. setLevel resets the shared
 * static state, fills a 9 by 9 spawn grid from one of fifteen layouts picked at random, builds a
 * walled world with a ball on every 0 cell, and then adds the level's obstacles and per-colour
 * goals. Each frame, paint reads the bodies of appview.world, draws them and the side panel,
 * credits score and goals from Points entries in vec that have arrived, and decides whether the
 * level is cleared or failed. A touch stored by actionDown is resolved in the next paint, which
 * marks the touched circle and every connected circle of the same id % 5 colour and removes them
 * when more than one is marked. actionUp then counts the move and drops replacement balls, while
 * special balls are never selectable and are collected instead when drawBody sees them reach the
 * bottom.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.Shape;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Random;
import java.util.Vector;

public class AppMatrix extends World {
	/**
	 * isSpecial and isdestination say which goal kinds the current level uses, and paint skips a
	 * whole goal column when its flag is off. isTouchEnable gates actionDown and is cleared by
	 * paint once the level's outcome is decided; resetvariables sets it back to true.
	 */
	public static boolean isSpecial = false, isdestination = false,
			isTouchEnable = true;
	/**
	 * Per colour index 0 to 4 (the id % 5 used to pick sprites), how many special balls the level
	 * asks for; 0 means that colour has no special goal. idCalculation turns these counts into
	 * ids.
	 */
	public static int[] specialbubble = new int[5];
	/**
	 * Special balls collected so far per colour, raised in paint when a special Points entry
	 * reaches its target and compared with specialbubble in the goal check.
	 */
	public static int[] specialsrcBubble = new int[5];
	/**
	 * Per colour, how many ordinary bubbles must be collected; a 0 means nothing is required,
	 * which the goal check in paint counts as already met.
	 */
	public static int[] destinationBubble = new int[5];
	/**
	 * Ordinary bubbles collected per colour, raised in paint and shown as collected/target next to
	 * each destination icon.
	 */
	public static int[] destinationsrcBubble = new int[5];
	public static int destinationsrcCounter = 0;

	/**
	 * Grid size for the layout arrays, tempMatrix and levelLayout; setMatrix and createShakerWorld
	 * walk exactly row by col cells, so every layout must be at least 9 by 9.
	 */
	static int row = 9, col = 9;
	static boolean isTimeStart = true, isTimeGap = true;
	/**
	 * Special ball ids, one row per colour with up to 20 slots; idCalculation fills the first
	 * specialbubble[i] slots of row i and resetvariables sets every slot to -1 first.
	 */
	static int[][] specialIds = new int[5][20];
	/**
	 * Divisor for the goal rows in paint's side panel: rows are placed in steps of 40% of the
	 * height divided by noOfdestination + 1, so it should match the number of goal rows the level
	 * draws.
	 */
	static int noOfdestination = 0;
	/**
	 * Static, so the values outlive any one AppMatrix and are cleared only by resetvariables;
	 * moves is raised by actionUp on move-limited levels and compared with
	 * ApplicationView.targetMoves in paint.
	 */
	static int score = 0, moves = 0, targetScore = 0;
	/**
	 * Snapshot of appview.world's bodies taken at the top of each paint; rect and removableBody
	 * use the same indices, so entry i of each refers to one body.
	 */
	Body[] bodies;
	/**
	 * Touch point stored by actionDown and tested against the circle boxes in the next paint.
	 */
	int downX, downY;
	boolean isActionMove;
	int moveX, moveY;
	Rect rec1, rec2;
	/**
	 * Hit box per body index, non-null only for circles; rebuilt every paint from the body's
	 * position and the radius computed there.
	 */
	Rect[] rect;
	int upX;
	int upY;
	/**
	 * Bodies marked in the current paint, same indices as bodies; entries left null stay in the
	 * world.
	 */
	Body[] removableBody;
	/**
	 * The circle picked by the last touch; check and the marking loop rebuild boxes around it
	 * after Rect.intersect has shrunk them.
	 */
	Body selectedBody;
	/**
	 * Hit box of the selected circle; it starts as the same Rect object as rect[selectedI], so the
	 * marking loop finds the selection intersecting itself.
	 */
	Rect selectedRect;

	/**
	 * World built by setLevel through createShakerWorld; createNewBox, createNewpolygon and
	 * createNewHexagons add to it, while paint, createNewBall and drawBody work on appview.world
	 * instead.
	 */
	World world;
	int[][] tempMatrix = new int[row][col];

	/**
	 * Fifteen spawn layouts chosen at random by setLevel: createShakerWorld puts a ball on each 0
	 * cell and leaves 99 cells empty. The first index i sets the x position and the second index j
	 * the height, so each row of these literals becomes one vertical stack of balls.
	 */
	final int[][] levelno_1 = { { 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 0, 0, 0, 99, 99, 99, 0, 0, 0 },
			{ 0, 0, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 99, 99, 99, 99, 99, 99, 99, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 0, 99, 99, 99, 99, 99, 99, 99, 0 },
			{ 0, 0, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 0, 0, 99, 99, 99, 0, 0, 0 }, { 0, 0, 0, 0, 99, 0, 0, 0, 0 } };

	/**
	 * Inverse of levelno_1: the diamond that is 99 there is 0 here, so the balls fill the diamond
	 * and the corners stay empty.
	 */
	final int[][] levelno_2 = { { 99, 99, 99, 99, 0, 99, 99, 99, 99 },
			{ 99, 99, 99, 0, 0, 0, 99, 99, 99 },
			{ 99, 99, 0, 0, 0, 0, 0, 99, 99 },
			{ 99, 0, 0, 0, 0, 0, 0, 0, 99 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 99, 0, 0, 0, 0, 0, 0, 0, 99 },
			{ 99, 99, 0, 0, 0, 0, 0, 99, 99 },
			{ 99, 99, 99, 0, 0, 0, 99, 99, 99 },
			{ 99, 99, 99, 99, 0, 99, 99, 99, 99 } };

	final int[][] levelno_3 = { { 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 99, 0, 99, 0, 0, 0, 99, 0, 99 },
			{ 99, 99, 0, 0, 0, 0, 0, 99, 99 },
			{ 99, 0, 0, 99, 0, 99, 0, 0, 99 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 99, 0, 0, 99, 0, 99, 0, 0, 99 },
			{ 99, 99, 0, 0, 0, 0, 0, 99, 99 },
			{ 99, 0, 99, 0, 0, 0, 99, 0, 99 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 } };

	final int[][] levelno_4 = { { 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 0, 0, 0, 99, 99, 99, 0, 0, 0 },
			{ 0, 0, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 99, 99, 99, 99, 99, 99, 99, 0 },
			{ 99, 99, 99, 99, 0, 99, 99, 99, 99 },
			{ 0, 99, 99, 99, 99, 99, 99, 99, 0 },
			{ 0, 0, 99, 99, 0, 99, 99, 0, 0 },
			{ 0, 0, 0, 99, 99, 99, 0, 0, 0 }, { 99, 0, 0, 0, 99, 0, 0, 0, 99 } };

	final int[][] levelno_5 = { { 99, 99, 99, 99, 99, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 0, 0, 99, 99, 0, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 0, 99, 99, 99 } };

	/**
	 * Holds the same cells as levelno_5, so random picks 5 and 6 build the same starting world.
	 */
	final int[][] levelno_6 = { { 99, 99, 99, 99, 99, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 0, 0, 99, 99, 0, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 0, 99, 99, 99 } };
	final int[][] levelno_7 = { { 99, 99, 99, 99, 0, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 99, 99, 0, 99, 99, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 0, 99, 99, 99, 99 } };

	final int[][] levelno_8 = { { 99, 99, 99, 99, 99, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 99, 99, 99, 99, 99, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 0, 0, 0, 0, 99, 99, 99, 99, 99 },
			{ 99, 99, 99, 99, 99, 0, 0, 0, 0 } };

	final int[][] levelno_9 = { { 0, 0, 0, 0, 0, 99, 99, 99, 99 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 99, 99, 99, 99 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 99, 99, 99, 99, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 99, 99, 99, 99 } };

	final int[][] levelno_10 = { { 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 99, 99, 99, 0, 99, 0, 99, 99, 99 },
			{ 99, 99, 0, 0, 99, 0, 0, 99, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 0, 0, 0, 0, 99, 0, 0, 0, 0 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 99, 0, 0, 99, 0, 0, 99, 99 },
			{ 99, 99, 99, 0, 99, 0, 99, 99, 99 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 } };
	/**
	 * Every row is identical with 0 at odd j only, so each x column gets balls at every other
	 * height, leaving one ball-height gaps in each stack.
	 */
	final int[][] levelno_11 = { { 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 99, 0, 99, 0, 99, 0, 99, 0, 99 } };

	final int[][] levelno_12 = { { 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 0, 0, 0, 99, 0, 0, 0, 99 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 } };
	final int[][] levelno_13 = { { 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 99, 99, 0, 0, 99, 0, 0, 99, 0 },
			{ 0, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 0, 0, 0, 99, 99, 99, 0, 0, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 },
			{ 99, 0, 0, 99, 99, 99, 0, 0, 0 },
			{ 0, 0, 99, 0, 99, 0, 99, 0, 99 },
			{ 0, 99, 0, 0, 99, 0, 0, 99, 0 },
			{ 99, 99, 99, 99, 99, 99, 99, 99, 99 } };
	final int[][] levelno_14 = { { 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 99, 99, 0, 99, 99, 0, 99 },
			{ 99, 99, 0, 99, 0, 99, 0, 99, 0 },
			{ 99, 99, 99, 0, 0, 0, 99, 99, 99 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 99, 99, 0, 0, 0, 99, 99, 99 },
			{ 99, 99, 0, 99, 0, 99, 0, 99, 0 },
			{ 99, 0, 99, 99, 0, 99, 99, 0, 99 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
	final int[][] levelno_15 = { { 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 99, 99, 99, 0, 99, 99, 99, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };

	/**
	 * Working copy filled by setMatrix and handed to createShakerWorld; it is overwritten by every
	 * setLevel.
	 */
	int[][] levelLayout = new int[row][col];
	/**
	 * Extra gaps of 2%, 3% and 4% of the width between hexagons in createNewHexagons. They are read
	 * when the object is built, so displayW must be set by then.
	 */
	float[] hexagonGaps = new float[] { ApplicationView.displayW * 0.02F,
			ApplicationView.displayW * 0.03F, ApplicationView.displayW * 0.04F };

	/**
	 * Colour of the touched circle as id % 5, or -1 when the touch hit no selectable circle; check
	 * and the marking loop do nothing while it is -1.
	 */
	int selectedIndex = -1;
	int selectedId = -1;
	int selectedI = -1;
	boolean isRemovable = false;

	/**
	 * Body count read from appview.world at the start of paint; resetRectangle, every loop in
	 * paint and actionUp's limit of 60 all use it.
	 */
	int bodyCount = 0;
	/**
	 * Running count of marked bodies; paint adds to it and actionUp adjusts, uses and resets it to
	 * 0.
	 */
	int totalremovable = 0;
	/**
	 * Black with alpha 100 set each frame in paint, used for the translucent box behind the top
	 * banner.
	 */
	Paint p = new Paint();
	/**
	 * Points entries in flight; paint adds one per removed bubble and drawBody one per collected
	 * special ball, and the credit loops in paint remove each once its tempX reaches targetX.
	 */
	Vector<Points> vec = new Vector<Points>();
	/**
	 * Set by actionDown and cleared by paint after the touch has been resolved, so each touch is
	 * handled in exactly one frame.
	 */
	boolean isActionDown = false;
	ApplicationView appview;
	/**
	 * Shared by setLevel and the creation helpers for goal colours and positions; jitter makes its
	 * own generator.
	 */
	Random random;
	/**
	 * Draws the countdown on levels whose number is a multiple of 3.
	 */
	MyTimer mytimer;

	/**
	 * Builds through World's copy constructor only; appview, random and mytimer stay null, so
	 * setLevel, paint and the creation helpers need the other constructor.
	 */
	public AppMatrix(World world) {
		super(world);
	}

	/**
	 * Keeps view so paint, createNewBall and drawBody can reach appview.world; the world field
	 * stays null until setLevel builds it.
	 */
	public AppMatrix(ApplicationView view) {
		this.appview = view;
		random = new Random();
		mytimer = new MyTimer();
		resetTempMatrix();
	}

	/**
	 * Fills tempMatrix with 99 (every spot empty); setMatrix and createShakerWorld use the
	 * separate array levelLayout.
	 */
	private void resetTempMatrix() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				tempMatrix[i][j] = 99;
			}
		}
	}

	/**
	 * Numbers outside 1 to 15 leave levelLayout unchanged.
	 */
	void levelMatrix(int no) {
		// Each number maps to the layout of the same number; setLevel only passes values from 1 to
		// 15.
		switch (no) {
		case 1:
			setMatrix(levelno_1);
			break;
		case 2:
			setMatrix(levelno_2);
			break;

		case 3:
			setMatrix(levelno_3);
			break;
		case 4:
			setMatrix(levelno_4);
			break;
		case 5:
			setMatrix(levelno_5);
			break;
		case 6:
			setMatrix(levelno_6);
			break;
		case 7:
			setMatrix(levelno_7);
			break;
		case 8:
			setMatrix(levelno_8);
			break;
		case 9:
			setMatrix(levelno_9);
			break;
		case 10:
			setMatrix(levelno_10);
			break;
		case 11:
			setMatrix(levelno_11);
			break;
		case 12:
			setMatrix(levelno_12);
			break;
		case 13:
			setMatrix(levelno_13);
			break;
		case 14:
			setMatrix(levelno_14);
			break;
		case 15:
			setMatrix(levelno_15);
			break;
		}
	}

	/**
	 * Copies cell by cell, so later writes to levelLayout leave the final layout arrays intact; the
	 * source must be at least 9 by 9.
	 */
	void setMatrix(int[][] matrix) {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				levelLayout[i][j] = matrix[i][j];
			}
		}
	}

	/**
	 * Gives each requested special ball of colour i the id i + 50 + 50·j, so id % 5 is still i and
	 * drawBody picks the matching special sprite. Example: specialbubble[2] = 3 yields 52, 102 and
	 * 152. Nothing happens unless isSpecial is already set, so callers set the flag and the counts
	 * before calling; slots beyond a colour's count keep the -1 from resetvariables.
	 */
	private void idCalculation() {
		if (isSpecial) {
			for (int i = 0; i < 5; i++) {
				if (specialbubble[i] != 0) {
					for (int j = 0; j < specialbubble[i]; j++) {
						specialIds[i][j] = i + 50 + j * 50;
					}
				}
			}
		}
	}

	/**
	 * Scans all 100 slots and skips those holding 0. The break leaves only the inner loop, so
	 * later colour rows are still scanned, but once found the answer stays true.
	 */
	static boolean isSpecialIds(int ids) {
		boolean isAvailable = false;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 20; j++) {
				if (specialIds[i][j] != 0) {
					if (specialIds[i][j] == ids) {
						isAvailable = true;
						break;
					}
				}
			}
		}
		return isAvailable;
	}

	/**
	 * Puts the per-level static state back to its start: score, moves, goal arrays, the flags in
	 * ApplicationView and MyTimer's counters, and empties vec so no Points entry from the last
	 * level is credited. ApplicationView.targetMoves and targetTime are not touched here; setLevel
	 * overwrites one of them per level.
	 */
	private void resetvariables() {
		world = null;
		ApplicationView.isLevelFailed = false;
		noOfdestination = 0;
		score = 0;
		isTouchEnable = true;
		moves = 0;
		ApplicationView.canFinalTry = false;
		isTimeStart = true;
		isTimeGap = true;
		MyTimer.time = 0;
		MyTimer.hour = 0;
		MyTimer.minut = 0;
		MyTimer.total_time = 0;
		MyTimer.total_gap = 0;
		MyTimer.ispaused = false;
		destinationsrcCounter = 0;
		isSpecial = false;
		isdestination = false;
		// Unused special id slots become -1, which isSpecialIds compares like any other value
		// since only 0 is skipped.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 20; j++)
				specialIds[i][j] = -1;
		}
		vec.removeAllElements();
		for (int i = 0; i < 5; i++) {
			specialbubble[i] = 0;
			destinationBubble[i] = 0;
			destinationsrcBubble[i] = 0;
			specialsrcBubble[i] = 0;
		}
		targetScore = 0;

	}

	/**
	 * Starts a level in a fixed order: resetvariables first so the goal arrays are clear, then a
	 * random layout and a new world, and only then the switch, because createNewBox,
	 * createNewpolygon and createNewHexagons add to that world. Each case sets per-colour goal
	 * counts, noOfdestination, targetScore and either targetMoves or targetTime; the cases for
	 * multiples of 3 set targetTime, matching paint's levelno % 3 test for timed play. A level
	 * number with no case keeps the default targetScore of 1500 and no goals.
	 */
	public void setLevel(int level) {
		resetvariables();
		ApplicationView.levelno = level;
		targetScore = 1500;
		// nextInt(15) returns 0 to 14, so the layout number is 1 to 15 and does not depend on the
		// level.
		levelMatrix(random.nextInt(15) + 1);
		// Replaces any world from an earlier level; obstacles added below go into this new one.
		world = createShakerWorld(levelLayout);
		switch (level) {
		case 1:
			isdestination = true;
			// nextInt(5) picks any colour from 0 to 4 for the single goal of 15 bubbles.
			destinationBubble[random.nextInt(5)] = 15;
			noOfdestination = 1;
			ApplicationView.targetMoves = 25;
			targetScore = 800;
			break;

		case 2:
			isdestination = true;
			// nextInt(3) gives 0 to 2 and nextInt(2) + 3 gives 3 or 4, so the two goals always
			// fall on different colours and both rows are drawn.
			destinationBubble[random.nextInt(3)] = 15;
			destinationBubble[random.nextInt(2) + 3] = 25;
			noOfdestination = 2;
			ApplicationView.targetMoves = 30;
			targetScore = 1000;
			break;

		case 3:
			destinationBubble[random.nextInt(3)] = 15;
			// nextInt(1) is always 0, so this writes index 3; with index 4 fixed below, the three
			// goals are on three different colours.
			destinationBubble[random.nextInt(1) + 3] = 25;
			destinationBubble[4] = 25;
			noOfdestination = 3;
			isdestination = true;

			// 2 * 60 = 120; level 3 is a multiple of 3, so paint shows the timer instead of
			// remaining moves.
			ApplicationView.targetTime = 2 * 60;
			targetScore = 1200;
			break;

		case 4:
			isSpecial = true;
			// Two special balls of one random colour; idCalculation then gives them ids, for
			// example 51 and 101 for colour 1.
			specialbubble[random.nextInt(5)] = 2;
			idCalculation();
			// One goal row, the special one, so the side panel places it in steps of 0.4 times the
			// height over 2.
			noOfdestination = 1;
			ApplicationView.targetMoves = 30;
			targetScore = 1000;

			break;
		case 5:
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 2;
			specialbubble[random.nextInt(2) + 3] = 2;
			idCalculation();
			noOfdestination = 2;
			ApplicationView.targetMoves = 30;
			targetScore = 1100;

			break;

		case 6:
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			specialbubble[random.nextInt(1) + 3] = 2;
			specialbubble[4] = 2;
			idCalculation();
			noOfdestination = 3;
			targetScore = 1200;
			ApplicationView.targetTime = 2 * 60 + 30;
			break;

		case 7:
			// Adds two static squares to the world built above before the goals are set.
			createNewBox(2);
			isSpecial = true;
			specialbubble[random.nextInt(5)] = 3;
			idCalculation();
			noOfdestination = 1;
			ApplicationView.targetMoves = 35;
			targetScore = 900;

			break;
		case 8:

			isSpecial = true;
			// One special goal on colour 0 plus one destination goal below, which is why
			// noOfdestination is 2 here.
			specialbubble[0] = 1;
			idCalculation();
			isdestination = true;
			destinationBubble[random.nextInt(2) + 3] = 25;
			noOfdestination = 2;
			ApplicationView.targetMoves = 30;
			targetScore = 800;
			break;
		case 9:
			isSpecial = true;
			specialbubble[1] = 2;
			idCalculation();
			isdestination = true;
			destinationBubble[3] = 15;
			destinationBubble[4] = 15;
			noOfdestination = 3;
			// 2 * 60 - 30 = 90.
			ApplicationView.targetTime = 2 * 60 - 30;
			targetScore = 500;
			break;

		case 10:
			isSpecial = true;
			specialbubble[0] = 2;
			specialbubble[1] = 2;
			idCalculation();
			isdestination = true;
			destinationBubble[random.nextInt(2) + 3] = 25;
			noOfdestination = 3;
			ApplicationView.targetMoves = 35;
			targetScore = 800;
			break;

		case 11:
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 1;
			specialbubble[random.nextInt(1) + 3] = 3;
			specialbubble[4] = 3;
			idCalculation();
			noOfdestination = 3;
			ApplicationView.targetMoves = 40;
			targetScore = 1000;
			break;

		case 12:
			// One static hexagon near the middle, at 45% of the height.
			createNewHexagons(1);
			isdestination = true;
			destinationBubble[random.nextInt(3)] = 20;
			destinationBubble[3 + random.nextInt(2)] = 25;
			ApplicationView.targetTime = 1 * 60 + 30;
			noOfdestination = 2;
			targetScore = 1100;
			break;

		case 13:
			createNewHexagons(2);
			isdestination = true;
			destinationBubble[random.nextInt(3)] = 15;
			destinationBubble[3 + random.nextInt(2)] = 15;
			ApplicationView.targetMoves = 30;
			noOfdestination = 2;
			targetScore = 1200;
			break;
		case 14:
			createNewBox(2);
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 2;
			specialbubble[random.nextInt(2) + 3] = 2;
			idCalculation();
			noOfdestination = 2;
			ApplicationView.targetMoves = 30;
			targetScore = 900;
			break;
		case 15:
			createNewHexagons(3);
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			specialbubble[random.nextInt(2) + 3] = 3;
			idCalculation();
			noOfdestination = 2;
			ApplicationView.targetTime = 2 * 60;
			targetScore = 1500;
			break;

		case 16:
			// With displayW 1000 this places a static triangle of size 50 at x 700 and 40% of the
			// height.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.4F),
					3,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);
			isSpecial = true;
			specialbubble[0] = 3;
			specialbubble[1] = 1;
			idCalculation();
			isdestination = true;
			destinationBubble[2] = 15;
			noOfdestination = 3;
			targetScore = 1200;
			ApplicationView.targetMoves = 38;
			break;
		case 17:
			// A static hexagon centred at 60% of the width, the middle of the walls from
			// createLandScape (25% plus half of 70%).
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.45F),
					6,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			isdestination = true;
			destinationBubble[2] = 15;
			destinationBubble[3] = 15;
			destinationBubble[4] = 15;
			noOfdestination = 3;
			ApplicationView.targetMoves = 42;
			targetScore = 1100;
			break;

		case 18:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.5F),
					4,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);
			isdestination = true;
			destinationBubble[random.nextInt(3)] = 15;
			destinationBubble[3 + random.nextInt(2)] = 25;
			noOfdestination = 2;
			ApplicationView.targetTime = 1 * 60 + 20;
			targetScore = 500;
			break;

		case 19:
			// Two static pentagons at 40% and 80% of the width, symmetric about the 60% midline.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.55F),
					5,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.55F),
					5,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			specialbubble[random.nextInt(2) + 3] = 2;
			idCalculation();
			noOfdestination = 2;
			ApplicationView.targetMoves = 45;
			targetScore = 900;
			break;
		
		case 20:
			// A vertex count of 2 makes a bar, which drawBody draws as a line; its size here is
			// 10% of the width.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.5F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 0);
			destinationBubble[random.nextInt(3)] = 15;
			destinationBubble[random.nextInt(1) + 3] = 25;
			destinationBubble[4] = 25;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1000;
			ApplicationView.targetMoves = 35;
			break;

		case 21:
			// Bars at 30% and 90% of the width, rotated 45 and 135 degrees, mirror each other
			// about the 60% midline.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.3F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.9F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 135);

			isSpecial = true;
			// Only one special colour is set, from index 0 to 2.
			specialbubble[random.nextInt(3)] = 3;

			idCalculation();
			destinationBubble[random.nextInt(3)] = 15;
			// With the pick above this gives two destination rows and one special row, matching
			// noOfdestination = 3.
			destinationBubble[4] = 15;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1200;
			ApplicationView.targetTime = 2 * 60;
			break;

		case 22:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(3)] = 2;
			specialbubble[random.nextInt(2) + 3] = 3;
			idCalculation();
			destinationBubble[random.nextInt(3)] = 20;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1000;
			ApplicationView.targetMoves = 45;
			break;
		case 23:
			// Three static squares in a row at 45%, 60% and 75% of the width.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			// 0.6 is a double here, unlike the F literals around it; the product is cast to int
			// the same way.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			specialbubble[random.nextInt(1) + 3] = 3;
			specialbubble[4] = 2;
			idCalculation();
			noOfdestination = 3;
			targetScore = 1000;
			ApplicationView.targetMoves = 50;
			break;

		// No obstacle: only the layout's balls and the goals.
		case 24:
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 4;
			idCalculation();
			destinationBubble[random.nextInt(3)] = 25;
			destinationBubble[4] = 25;
			noOfdestination = 3;
			isdestination = true;
			// 2 * 60 + 16 = 136.
			ApplicationView.targetTime = 2 * 60 + 16;
			targetScore = 1200;
			break;

		case 25:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.5F),
					6,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			specialbubble[4] = 3;
			idCalculation();
			destinationBubble[random.nextInt(5)] = 25;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1500;
			ApplicationView.targetMoves = 50;
			break;
		case 26:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.4F),
					6,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.4F),
					6,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 30;
			destinationBubble[2 + random.nextInt(2)] = 30;
			destinationBubble[4] = 25;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1100;
			ApplicationView.targetMoves = 40;
			break;
		case 27:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.5F),
					3,
					(int) (ApplicationView.displayW * 0.06F),
					false, 0);

			isSpecial = true;
			// nextInt(2) covers 0 to 1 and nextInt(2) + 2 covers 2 to 3, and index 4 is fixed, so
			// the three special goals never overwrite one another.
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[random.nextInt(2) + 2] = 3;
			specialbubble[4] = 4;
			idCalculation();
			noOfdestination = 3;
			targetScore = 800;
			ApplicationView.targetTime = 2 * 60 + 32;
			break;
		case 28:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45),
					(int) (ApplicationView.displayH * 0.55F),
					3,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75),
					(int) (ApplicationView.displayH * 0.55F),
					3,
					(int) (ApplicationView.displayW * 0.04F),
					false, 0);
			// A single destination of 40 on any colour.
			destinationBubble[random.nextInt(5)] = 40;
			noOfdestination = 1;
			isdestination = true;
			targetScore = 1100;
			ApplicationView.targetMoves = 50;
			break;
		case 29:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.4F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 20);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.4F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 160);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 5;
			idCalculation();
			noOfdestination = 1;
			ApplicationView.targetMoves = 65;
			targetScore = 1000;

			break;
		case 30:
			// Three static squares at random x between 26% and 86% of the width.
			createNewBox(3);
			isSpecial = true;
			specialbubble[random.nextInt(5)] = 5;
			idCalculation();
			destinationBubble[random.nextInt(5)] = 40;
			noOfdestination = 2;
			isdestination = true;
			ApplicationView.targetTime = 2 * 60 + 48;
			targetScore = 1200;
			break;

		case 31:
			createNewHexagons(3);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[2 + random.nextInt(3)] = 4;

			idCalculation();
			noOfdestination = 2;
			targetScore = 1300;
			ApplicationView.targetMoves = 60;

			break;
		case 32:
			// Five static pentagons in two rows, three at 30% and two at 50% of the height.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.52F),
					(int) (ApplicationView.displayH * 0.5F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.67F),
					(int) (ApplicationView.displayH * 0.5F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 35;
			destinationBubble[2 + random.nextInt(2)] = 35;
			destinationBubble[4] = 30;
			noOfdestination = 3;
			isdestination = true;
			targetScore = 1400;
			ApplicationView.targetMoves = 55;
			break;

		case 33:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.25F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.25F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.6F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			isSpecial = true;
			// Indices 0 to 1, 2 to 3 and 4 get 5, 5 and 4 special balls, three separate rows.
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 4;
			idCalculation();
			noOfdestination = 3;
			targetScore = 1600;
			// 3 * 60 + 4 = 184.
			ApplicationView.targetTime = 3 * 60 + 4;
			break;

		case 34:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.25F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 35);

			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[2 + random.nextInt(3)] = 45;
			// Any colour may get the special goal, even one that also has a destination goal; the
			// two are counted in separate arrays and drawn as separate rows.
			specialbubble[random.nextInt(5)] = 4;
			isSpecial = true;
			isdestination = true;
			idCalculation();
			noOfdestination = 3;
			targetScore = 1500;
			ApplicationView.targetMoves = 65;
			break;

		case 35:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.31F),
					(int) (ApplicationView.displayH * 0.26F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.89F),
					(int) (ApplicationView.displayH * 0.26F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.6F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 40;
			specialbubble[2 + random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2)] = 4;
			isSpecial = true;
			isdestination = true;
			idCalculation();
			noOfdestination = 3;
			ApplicationView.targetMoves = 75;
			targetScore = 1500;
			break;

		case 36:
			createNewHexagons(2);
			// Six special balls of colour 0 to 2 and four of colour 3 or 4.
			specialbubble[random.nextInt(3)] = 6;
			specialbubble[random.nextInt(2) + 3] = 4;
			isSpecial = true;
			idCalculation();
			noOfdestination = 2;
			targetScore = 2000;
			ApplicationView.targetTime = 3 * 60 + 20;
			break;

		case 37:
			createNewHexagons(1);
			specialbubble[random.nextInt(5)] = 6;
			isSpecial = true;
			idCalculation();
			noOfdestination = 1;
			ApplicationView.targetMoves = 76;
			targetScore = 1800;
			break;

		case 38:
			createNewBox(2);
			specialbubble[random.nextInt(2) + 2] = 4;
			specialbubble[4] = 4;
			isSpecial = true;
			idCalculation();
			noOfdestination = 2;
			ApplicationView.targetMoves = 70;
			targetScore = 1900;

			break;

		case 39:
			createNewBox(3);
			specialbubble[random.nextInt(2)] = 6;
			specialbubble[random.nextInt(2) + 2] = 3;
			isSpecial = true;
			idCalculation();
			noOfdestination = 2;
			targetScore = 2000;
			ApplicationView.targetTime = 3 * 60 + 36;
			break;
		case 40:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			// A single destination of 50 on any colour.
			destinationBubble[random.nextInt(5)] = 50;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetMoves = 65;
			targetScore = 2000;
			break;

		case 41:
			// Triangle placed low, at 75% of the height.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					3,
					(int) (ApplicationView.displayW * 0.07F),
					false, 0);
			destinationBubble[random.nextInt(5)] = 55;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetMoves = 80;
			targetScore = 2100;

			break;

		case 42:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					5,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);
			destinationBubble[random.nextInt(2)] = 70;
			destinationBubble[2 + random.nextInt(3)] = 60;
			isdestination = true;
			noOfdestination = 2;
			targetScore = 4000;
			// 3 * 60 + 52 = 232.
			ApplicationView.targetTime = 3 * 60 + 52;
			break;

		case 43:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					6,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);
			destinationBubble[random.nextInt(2)] = 55;
			destinationBubble[2 + random.nextInt(3)] = 55;
			isdestination = true;
			noOfdestination = 2;
			ApplicationView.targetMoves = 80;
			targetScore = 3000;
			break;

		case 44:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.69F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			destinationBubble[random.nextInt(2)] = 35;
			destinationBubble[2 + random.nextInt(2)] = 55;
			destinationBubble[4] = 45;

			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 85;
			targetScore = 3600;
			break;
		case 45:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.69F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			destinationBubble[random.nextInt(2)] = 50;
			destinationBubble[2 + random.nextInt(2)] = 55;
			destinationBubble[4] = 50;
			isdestination = true;
			noOfdestination = 3;
			targetScore = 2500;
			ApplicationView.targetTime = 4 * 60 + 8;
			break;
		case 46:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			destinationBubble[random.nextInt(2)] = 50;
			destinationBubble[2 + random.nextInt(2)] = 55;
			destinationBubble[4] = 50;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 2700;
			break;
		case 47:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 5;
			idCalculation();
			noOfdestination = 3;
			targetScore = 1000;
			ApplicationView.targetMoves = 90;
			break;
		case 48:
			// Static squares plus three special goals of 4, 5 and 6 balls.
			createNewBox(2);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 6;
			idCalculation();
			noOfdestination = 3;
			targetScore = 2300;
			ApplicationView.targetTime = 4 * 60 + 24;
			break;
		case 49:
			createNewHexagons(2);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[random.nextInt(2) + 2] = 5;
			destinationBubble[random.nextInt(5)] = 40;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 100;
			targetScore = 1100;
			break;
		case 50:

			createNewHexagons(3);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			destinationBubble[random.nextInt(5)] = 45;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			targetScore = 1500;
			ApplicationView.targetMoves = 80;
			break;
		case 51:
			// A bar rotated 90 degrees above a static square, both on the 60% midline.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.05F),
					false, 90);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.55F),
					4,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 6;
			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[2 + random.nextInt(3)] = 40;

			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			targetScore = 4200;
			ApplicationView.targetTime = 4 * 60 + 40;
			break;

		case 52:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 90);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 90);
			isSpecial = true;
			specialbubble[random.nextInt(5)] = 6;
			destinationBubble[random.nextInt(2)] = 45;
			destinationBubble[2 + random.nextInt(3)] = 35;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			targetScore = 3400;
			ApplicationView.targetMoves = 80;
			break;
		case 53:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			destinationBubble[random.nextInt(5)] = 70;
			isdestination = true;
			noOfdestination = 1;
			targetScore = 2300;
			ApplicationView.targetMoves = 80;
			break;

		case 54:
			// isDynamic true makes this hexagon a moving body that falls with the balls instead of
			// staying fixed.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(5)] = 85;
			isdestination = true;
			noOfdestination = 1;
			// 4 * 60 + 56 = 296.
			ApplicationView.targetTime = 4 * 60 + 56;
			targetScore = 4600;
			break;

		case 55:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			destinationBubble[random.nextInt(2)] = 55;
			destinationBubble[2 + random.nextInt(3)] = 40;
			isdestination = true;
			noOfdestination = 2;
			targetScore = 2000;
			ApplicationView.targetMoves = 65;
			break;

		case 56:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(2)] = 60;
			destinationBubble[2 + random.nextInt(3)] = 40;
			isdestination = true;
			noOfdestination = 2;
			ApplicationView.targetMoves = 70;
			targetScore = 2200;
			break;

		case 57:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(2)] = 70;
			destinationBubble[2 + random.nextInt(3)] = 60;
			isdestination = true;
			noOfdestination = 2;
			targetScore = 4400;
			ApplicationView.targetTime = 5 * 60 + 12;
			break;
		case 58:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			// Third pair of bars near the top, at 10% of the height, tilted 8 and 172 degrees.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 8);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 172);
			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[random.nextInt(2) + 2] = 60;
			destinationBubble[4] = 20;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 3700;
			break;
		case 59:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			destinationBubble[random.nextInt(2)] = 55;
			destinationBubble[random.nextInt(2) + 2] = 50;
			destinationBubble[4] = 20;
			isdestination = true;
			noOfdestination = 3;
			targetScore = 3000;
			ApplicationView.targetMoves = 85;
			break;
		case 60:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 60;
			destinationBubble[random.nextInt(2) + 2] = 55;
			destinationBubble[4] = 45;

			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetTime = 5 * 60 + 28;
			targetScore = 4700;
			break;
		case 61:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			destinationBubble[random.nextInt(5)] = 50;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetMoves = 62;
			targetScore = 3200;
			break;
		case 62:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					3,
					(int) (ApplicationView.displayW * 0.07F),
					false, 0);
			destinationBubble[random.nextInt(5)] = 65;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetMoves = 85;
			targetScore = 3500;
			break;

		case 63:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					5,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 65;
			destinationBubble[random.nextInt(3) + 2] = 70;
			isdestination = true;
			noOfdestination = 2;
			targetScore = 6000;
			ApplicationView.targetTime = 3 * 60 + 52;
			break;
		case 64:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					6,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 55;
			destinationBubble[random.nextInt(3) + 2] = 55;
			isdestination = true;
			noOfdestination = 2;
			ApplicationView.targetMoves = 80;
			targetScore = 4200;
			break;
		case 65:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.75F),
					6,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 35;
			destinationBubble[2 + random.nextInt(2)] = 55;
			destinationBubble[4] = 45;

			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 85;
			targetScore = 4500;
			break;
		case 66:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.52F),
					(int) (ApplicationView.displayH * 0.5F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.67F),
					(int) (ApplicationView.displayH * 0.5F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);

			destinationBubble[random.nextInt(2)] = 80;
			destinationBubble[2 + random.nextInt(2)] = 70;
			destinationBubble[4] = 80;
			isdestination = true;
			noOfdestination = 3;
			// 6 * 60 + 0 = 360.
			ApplicationView.targetTime = 6 * 60 + 0;
			targetScore = 5500;
			break;

		case 67:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);

			destinationBubble[random.nextInt(2)] = 50;
			destinationBubble[2 + random.nextInt(2)] = 55;
			destinationBubble[4] = 50;

			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 4200;
			break;

		case 68:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 45);

			isSpecial = true;
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 6;

			idCalculation();
			noOfdestination = 3;

			ApplicationView.targetMoves = 95;
			targetScore = 2000;
			break;

		case 69:

			createNewBox(2);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 6;
			idCalculation();
			noOfdestination = 3;
			ApplicationView.targetTime = 4 * 60 + 24;
			targetScore = 3500;
			break;
		case 70:
			createNewHexagons(2);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 4;
			specialbubble[random.nextInt(2) + 2] = 5;
			destinationBubble[random.nextInt(5)] = 40;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 70;
			targetScore = 2000;
			break;

		case 71:

			createNewHexagons(3);
			isSpecial = true;
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			destinationBubble[random.nextInt(5)] = 45;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 65;
			targetScore = 2600;
			break;
		case 72:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.05F),
					false, 90);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.55F),
					4,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 7;
			destinationBubble[random.nextInt(2)] = 50;
			destinationBubble[2 + random.nextInt(3)] = 50;

			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetTime = 4 * 60 + 40;
			targetScore = 6000;
			break;

		case 73:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 90);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 90);
			isSpecial = true;
			specialbubble[random.nextInt(5)] = 6;
			destinationBubble[random.nextInt(2)] = 45;
			destinationBubble[2 + random.nextInt(3)] = 35;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 3100;
			break;

		case 74:

			// Long bars near the bottom, at 78% of the height, tilted 165 and 15 degrees.
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.44F),
					(int) (ApplicationView.displayH * 0.78F),
					2,
					(int) (ApplicationView.displayW * 0.18F),
					false, 165);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.72F),
					(int) (ApplicationView.displayH * 0.78F),
					2,
					(int) (ApplicationView.displayW * 0.18F),
					false, 15);

			destinationBubble[random.nextInt(5)] = 70;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetMoves = 100;
			targetScore = 4500;
			break;

		case 75:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(5)] = 75;
			isdestination = true;
			noOfdestination = 1;
			ApplicationView.targetTime = 4 * 60 + 56;
			targetScore = 7200;
			break;

		case 76:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.39F),
					6,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			destinationBubble[random.nextInt(2)] = 55;
			destinationBubble[2 + random.nextInt(3)] = 40;
			isdestination = true;
			noOfdestination = 2;
			ApplicationView.targetMoves = 65;
			targetScore = 2400;
			break;

		case 77:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(2)] = 60;
			destinationBubble[2 + random.nextInt(3)] = 40;
			isdestination = true;
			noOfdestination = 2;
			ApplicationView.targetMoves = 70;
			targetScore = 4600;
			break;

		case 78:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			isSpecial = true;
			specialbubble[random.nextInt(5)] = 8;
			idCalculation();
			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[2 + random.nextInt(3)] = 60;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetTime = 5 * 60 + 12;
			targetScore = 7000;
			break;
		case 79:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 8);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 172);

			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[random.nextInt(2) + 2] = 60;
			destinationBubble[4] = 20;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 4000;
			break;

		case 80:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			destinationBubble[random.nextInt(2)] = 65;
			destinationBubble[random.nextInt(2) + 2] = 70;
			destinationBubble[4] = 40;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 85;
			targetScore = 5000;
			break;

		case 81:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			destinationBubble[random.nextInt(2)] = 40;
			destinationBubble[random.nextInt(2) + 2] = 55;
			destinationBubble[4] = 25;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetTime = 5 * 60 + 28;
			targetScore = 6000;
			break;

		case 82:

			isdestination = true;
			// No obstacle, two destination goals on different colours.
			destinationBubble[random.nextInt(3)] = 20;
			destinationBubble[3 + random.nextInt(2)] = 25;

			noOfdestination = 2;
			ApplicationView.targetMoves = 25;
			targetScore = 1100;
			break;

		case 83:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.12F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.3F),
					2,
					(int) (ApplicationView.displayW * 0.13F),
					false, 45);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 8);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.1F),
					2,
					(int) (ApplicationView.displayW * 0.1F),
					false, 172);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.7F),
					(int) (ApplicationView.displayH * 0.39F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 6;
			idCalculation();
			// Destination goals only on indices 2 to 4: 2 or 3 from the random pick and 4 fixed.
			destinationBubble[2 + random.nextInt(2)] = 60;
			destinationBubble[4] = 20;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 80;
			targetScore = 3000;
			break;
		case 84:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.52F),
					(int) (ApplicationView.displayH * 0.5F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.67F),
					(int) (ApplicationView.displayH * 0.5F),
					4,
					(int) (ApplicationView.displayW * 0.03F),
					true, 0);
			isSpecial = true;
			specialbubble[random.nextInt(3)] = 6;
			specialbubble[3 + random.nextInt(2)] = 8;

			idCalculation();
			// Destination goal only on colour 0 or 1.
			destinationBubble[random.nextInt(2)] = 80;

			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetTime = 6 * 60 + 0;
			targetScore = 6000;
			break;

		case 85:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6),
					(int) (ApplicationView.displayH * 0.4F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);

			isSpecial = true;
			specialbubble[random.nextInt(3)] = 6;
			// nextInt(1) + 3 is always 3.
			specialbubble[random.nextInt(1) + 3] = 3;

			destinationBubble[random.nextInt(5)] = 80;
			isdestination = true;

			idCalculation();
			noOfdestination = 3;
			targetScore = 6500;
			ApplicationView.targetMoves = 50;
			break;

		case 86:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.4F),
					3,
					(int) (ApplicationView.displayW * 0.035F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.1F),
					4,
					(int) (ApplicationView.displayW * 0.035F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.85F),
					(int) (ApplicationView.displayH * 0.1F),
					4,
					(int) (ApplicationView.displayW * 0.035F),
					true, 0);

			isSpecial = true;
			specialbubble[random.nextInt(3)] = 3;
			destinationBubble[random.nextInt(3)] = 60;
			destinationBubble[random.nextInt(2) + 3] = 60;
			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 95;
			targetScore = 4000;
			break;

		case 87:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 45);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.28F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4),
					(int) (ApplicationView.displayH * 0.2),
					4,
					(int) (ApplicationView.displayW * 0.045F),
					true, 135);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8),
					(int) (ApplicationView.displayH * 0.2),
					4,
					(int) (ApplicationView.displayW * 0.045F),
					true, 45);

			isSpecial = true;
			specialbubble[random.nextInt(2)] = 5;
			specialbubble[random.nextInt(2) + 2] = 5;
			specialbubble[4] = 6;

			idCalculation();
			noOfdestination = 3;

			targetScore = 6000;
			// 250 written directly, the same as 4 * 60 + 10.
			ApplicationView.targetTime = 250;
			break;

		case 88:
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.33F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 135);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.87F),
					(int) (ApplicationView.displayH * 0.68F),
					2,
					(int) (ApplicationView.displayW * 0.15F),
					false, 45);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 6;

			idCalculation();
			destinationBubble[random.nextInt(2)] = 60;
			destinationBubble[2 + random.nextInt(3)] = 55;
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 90;
			targetScore = 5000;
			break;

		case 89:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.39F),
					2,
					(int) (ApplicationView.displayW * 0.05F),
					false, 90);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.1F),
					4,
					(int) (ApplicationView.displayW * 0.05F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.1F),
					4,
					(int) (ApplicationView.displayW * 0.05F),
					true, 0);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.4F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.8F),
					(int) (ApplicationView.displayH * 0.4F),
					5,
					(int) (ApplicationView.displayW * 0.05F),
					false, 0);

			isSpecial = true;
			specialbubble[random.nextInt(5)] = 7;
			destinationBubble[random.nextInt(2)] = 80;
			destinationBubble[2 + random.nextInt(3)] = 70;

			idCalculation();
			isdestination = true;
			noOfdestination = 3;
			ApplicationView.targetMoves = 130;
			targetScore = 6000;
			break;

		case 90:

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6F),
					(int) (ApplicationView.displayH * 0.3F),
					5,
					(int) (ApplicationView.displayW * 0.03F),
					false, 0);

			createNewpolygon(
					(int) (ApplicationView.displayW * 0.45F),
					(int) (ApplicationView.displayH * 0.2F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.75F),
					(int) (ApplicationView.displayH * 0.2F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);
			createNewpolygon(
					(int) (ApplicationView.displayW * 0.6),
					(int) (ApplicationView.displayH * 0.2F),
					4,
					(int) (ApplicationView.displayW * 0.04F),
					true, 0);

			// Two goals of 100 on different colours, 0 to 2 and 3 to 4.
			destinationBubble[random.nextInt(3)] = 100;
			destinationBubble[3 + random.nextInt(2)] = 100;
			noOfdestination = 2;
			isdestination = true;
			targetScore = 10000;
			ApplicationView.targetTime = 6 * 60 + 0;
			break;

		}
	}

	/**
	 * Nudges every body of this World itself, which AppMatrix extends, not the world field or
	 * appview.world.
	 */
	public void jitter() {
		Body[] bodies = getBodies();
		for (int i = 0; i < getBodyCount(); i++)
			jitter(bodies[i]);
	}

	private void jitter(Body b) {
		// A new generator per body, separate from the random field.
		Random random = new Random();
		int jitterFX = 1024;
		// nextInt() % 1024 lies between -1023 and 1023; with the 12-bit fixed point
		// createLandScape uses for FXVector, that is under a quarter pixel each way.
		b.positionFX().add(
				new FXVector(random.nextInt() % jitterFX,
						random.nextInt() % jitterFX));
	}

	/**
	 * Drops count dynamic balls just above the top of the screen, at random x from 30% to 90% of
	 * the width, into appview.world so they fall into the play area. actionUp calls it to refill
	 * after a match; a count of 0 adds nothing.
	 */
	protected void createNewBall(int count) {
		// Same radius, 3.6% of the width, as the balls from createShakerWorld, though with a
		// higher elasticity.
		Shape ball = Shape.createCircle((int) (ApplicationView.displayW * 0.036));
		ball.setElasticity((int) (ApplicationView.displayW * 0.01F));
		for (int i = 0; i < count; i++) {
			int centerx = (int) (ApplicationView.displayW * 0.3F)
					+ random.nextInt((int) (ApplicationView.displayW * 0.6F));
			int centery = (int) (-ApplicationView.displayH * 0.02F);
			Body b = new Body(centerx, centery, ball, true);
			appview.world.addBody(b);
		}
		System.out.println("new creation of ball" + appview.world.getBodyCount());
	}

	/**
	 * Adds count static squares with sides of 3% of the width at 60% of the height and random x
	 * from 26% to 86%; positions are not checked, so boxes can overlap.
	 */
	protected void createNewBox(int count) {
		Shape box = Shape.createRectangle((int) (ApplicationView.displayW * 0.03F),
				(int) (ApplicationView.displayW * 0.03F));
		box.setElasticity((int) (ApplicationView.displayW * 0.01F));
		for (int i = 0; i < count; i++) {
			int centerx = (int) (ApplicationView.displayW * 0.26F)
					+ random.nextInt((int) (ApplicationView.displayW * 0.6F));
			int centery = (int) (ApplicationView.displayH * 0.6F);
			Body b = new Body(centerx, centery, box, false);
			world.addBody(b);
		}
	}

	/**
	 * A vertexCount of 2 gives a bar, and 3 to 6 match the sprites in drawBody. w is the size and
	 * isDynamic decides whether it moves.
	 */
	protected void createNewpolygon(int x, int y, int vertexCount, int w,
			boolean isDynamic, int rotationDeg) {
		Shape polygon = Shape.createRegularPolygon(w, vertexCount);
		polygon.setElasticity((int) (ApplicationView.displayW * 0.01F));
		Body b = new Body(x, y, polygon, isDynamic);
		// The rotation is set before new Body(b) is built from b for the world.
		b.setRotationDeg(rotationDeg);
		world.addBody(new Body(b));
	}

	/**
	 * Places count static hexagons in a row at 45% of the height. The row starts at 28% of the
	 * width plus a random x below 25%, and hexagon i moves right by i·dist plus i times one of
	 * hexagonGaps. With displayW 1000, x = 100, dist = 80 and a gap of 30, hexagon 0 sits at 380
	 * and hexagon 1 at 490.
	 */
	protected void createNewHexagons(int count) {
		Shape hexagon = Shape.createRegularPolygon(
				(int) (ApplicationView.displayW * 0.03F), 6);
		hexagon.setElasticity((int) (ApplicationView.displayW * 0.01F));
		int x = random.nextInt((int) (ApplicationView.displayW * 0.25F));
		// dist is 5% of the width plus a random extra below 10%, so between 50 and 149 on a
		// 1000-pixel width.
		int dist = (int) (ApplicationView.displayW * 0.05F)
				+ random.nextInt((int) (ApplicationView.displayW * 0.1F));
		for (int i = 0; i < count; i++) {
			// The cast to int comes after the float gap is added, so the fraction is dropped once.
			int centerx = (int) ((int) (ApplicationView.displayW * 0.28F) + x + i
					* dist + i * hexagonGaps[random.nextInt(3)]);
			int centery = (int) (ApplicationView.displayH * 0.45F);

			world.addBody(new Body(centerx, centery, hexagon, false));
		}
	}

	/**
	 * Builds the walls: a rectangle from 25% to 95% of the width and from minus the screen height
	 * down to 82% of it, so balls spawned above the screen fall inside. With displayH 1000 the
	 * corners are at y = -1000 and y = 820.
	 */
	private void createLandScape(World world) {
		int leftgap = (int) (ApplicationView.displayW * 0.25F);
		int top = (int) (-ApplicationView.displayH * 1.0);
		int width = (int) (ApplicationView.displayW * 0.70F);
		int height = (int) (ApplicationView.displayH * 1.82F);
		int x[] = { leftgap, leftgap + width, leftgap + width, leftgap };
		int y[] = { top, top, top + height, top + height };
		Landscape landscape = new Landscape();
		// segments connect consecutive corners in fixed point; the top edge is left open
		for (int i = 0, j = 3; i < 4; j = i++) {
			// The pairs visited are (0,3), (1,0), (2,1) and (3,2): left side, top, right side and
			// bottom; skipping i == 1 drops the (1,0) top.
			if (i != 1) {
				// Shifting by 12 turns pixels into the fixed-point units passed to FXVector here.
				landscape.addSegment(new FXVector(x[i] << 12, y[i] << 12),
						new FXVector(x[j] << 12, y[j] << 12), (short) 0);
			}
		}
		world.setLandscape(landscape);
	}

	/**
	 * Builds a fresh World with lateral damping, the walls, and one dynamic ball per 0 cell of
	 * arr, then sets gravity to 20% of the width. Balls are stacked above the screen at x =
	 * spriteWidth·i + 30% of the width and y = -50 - spriteHeight·j; with 40-pixel sprites and
	 * displayW 1000, cell (2, 3) lands at x 380, y -170. LoadImage.arrayBitmap must be loaded
	 * first, since the spacing comes from its first sprite.
	 */
	private World createShakerWorld(int arr[][]) {

		World world = new World();
		world.setDampingLateralFX((int) (ApplicationView.displayW * 0.01F));
		createLandScape(world);
		int leftGap = (int) (ApplicationView.displayW * 0.3F);
		int top = -50;
		// One Shape shared by every ball in the layout.
		Shape ball = Shape.createCircle((int) (ApplicationView.displayW * 0.036));
		ball.setElasticity((int) (ApplicationView.displayW * 0.001f));
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {

				if (arr[i][j] == 0) {
					Body body = new Body(LoadImage.arrayBitmap[0].getWidth() * i
							+ leftGap, top - LoadImage.arrayBitmap[0].getHeight()
							* j, ball, true);
					world.addBody(body);
				}
			}
		}
		world.setGravity((int) (ApplicationView.displayW * 0.2F));
		return world;
	}

	/**
	 * Nulls the first bodyCount entries of rect and removableBody; both must hold at least
	 * bodyCount slots, which paint ensures by allocating them just before the call.
	 */
	private void resetRectangle() {
		for (int i = 0; i < bodyCount; i++) {
			rect[i] = null;
			removableBody[i] = null;
		}
	}

	// Recursively marks touching bubbles of the selected colour as removable.
	private void check(Rect rectangle, int len, Canvas g, Paint strokePaint, int size,
			Body selectedBody) {
		// Walks every entry whose box meets the current one; a body is marked only if it has the
		// selected colour and is not special, and each marked body starts a new search from its
		// own box.
		for (int i = 0; i < len; i++) {
			// selectedIndex and selectedRect are set only after a touch hits a circle, so before
			// that nothing is marked.
			if (rect[i] != null && selectedIndex != -1
					&& bodies[i].getId() % 5 == selectedIndex
					&& selectedRect != null) {
				if (!isSpecialIds(bodies[i].getId())) {
					// Skips the box it was called with, so a body does not match its own identical
					// bounds.
					if (!rectangle.equals(rect[i])) {
						// Rect.intersect shrinks rectangle to the overlap when it returns true, so
						// rectangle is rebuilt right after as a 2·size box around the body passed
						// in as selectedBody.
						if (rectangle.intersect(rect[i])) {
							rectangle = new Rect(selectedBody.positionFX()
									.xAsInt()
									- size, selectedBody.positionFX().yAsInt()
									- size, selectedBody.positionFX()
									.xAsInt()
									+ size, selectedBody.positionFX()
									.yAsInt()
									+ size);

							if (!isSpecialIds(bodies[i].getId())) {
								removableBody[i] = bodies[i];
							}
							// Passing rect[i] makes that array entry the next rectangle, so an
							// intersect in the deeper call reshapes rect[i] itself.
							check(rect[i], len, g, strokePaint, size, bodies[i]);
						}
					}

				}
			}
		}
	}

	/**
	 * Draws one frame and runs the game logic tied to it in a fixed order: snapshot appview.world,
	 * build hit boxes and draw bodies, draw the top strip and sidebar, credit arrived Points to
	 * goals and score, decide win or loss, resolve a pending touch, draw the timer and Points,
	 * then queue and remove the marked bodies. The touch is resolved after the boxes are rebuilt,
	 * so the selection uses this frame's positions.
	 */
	protected void paint(Canvas g) {

		// The arrays are sized from this frame's count so that every index refers to the same body
		// list.
		bodyCount = appview.world.getBodyCount();
		removableBody = new Body[bodyCount];
		rect = new Rect[bodyCount];
		bodies = appview.world.getBodies();

		Paint strokePaint = new Paint();
		Paint fillPaint = new Paint();
		strokePaint.setTypeface(AppActivity.text);
		fillPaint.setTypeface(AppActivity.text);

		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);

		strokePaint.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.white));

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
		// Label text is 1/20 of the height, 50 pixels on a 1000-pixel screen; goal labels below
		// switch to 1/25.
		strokePaint.setTextSize(ApplicationView.displayH / 20.0F);
		fillPaint.setTextSize(ApplicationView.displayH / 20.0F);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.black));

		p.setColor(Color.BLACK);
		p.setAlpha(100);

		// Shaded box behind the banner: x from 19% of the width plus 6.5% of the banner width to
		// 19% plus 95% of the banner width, y from 14% of the height down by 80% of the banner
		// height.
		g.drawRect(new Rect((int) (ApplicationView.displayW * 0.19F
				+ LoadImage.upper.getWidth() * 0.065),
				(int) (ApplicationView.displayH * 0.14), (int) (ApplicationView.displayW
						* 0.19F + LoadImage.upper.getWidth() * 0.1 + LoadImage.upper
						.getWidth() * 0.85), (int) (ApplicationView.displayH
						* 0.14 + LoadImage.upper.getHeight() * 0.8)), p);

		// Hit radius is half the sprite width plus 4%: a 50-pixel sprite gives 25 + 2 = 27, so
		// each box reaches a little past the sprite.
		int radius = LoadImage.arrayBitmap[1].getWidth() / 2
				+ (int) (LoadImage.arrayBitmap[1].getWidth() * 0.04F);

		resetRectangle();

		for (int i = 0; i < bodyCount; i++) {
			if (bodies[i] != null) {

				// Only circles have a single vertex, so only balls get a box and can be touched;
				// polygons are drawn but never selected.
				if (bodies[i].getVertices().length == 1) {
					rect[i] = new Rect(bodies[i].positionFX().xAsInt() - radius,
							bodies[i].positionFX().yAsInt() - radius, bodies[i]
									.positionFX().xAsInt()
									+ radius, bodies[i].positionFX().yAsInt()
									+ radius);
				}

				// drawBody may also remove a special ball that reached the bottom and add it to
				// vec.
				drawBody(g, bodies[i]);
			}
		}

		// The first 8% of the height of levelpage is copied 1:1 across the full width as the top
		// strip.
		g.drawBitmap(LoadImage.levelpage, new Rect(0, 0,
				(int) ApplicationView.displayW,
				(int) (ApplicationView.displayH * 0.08F)), new Rect(0, 0,
				(int) ApplicationView.displayW,
				(int) (ApplicationView.displayH * 0.08F)), null);

		// The cactus image appears only on levels with special goals and is drawn before the
		// banner, so the banner covers it where they overlap.
		if (isSpecial)
			g.drawBitmap(LoadImage.kactus1, ApplicationView.displayW * 0.25F,
					ApplicationView.displayH * 0.04F + LoadImage.upper.getHeight()
							- LoadImage.kactus1.getHeight() * 2.3F, null);
		g.drawBitmap(LoadImage.upper, ApplicationView.displayW * 0.19F,
				ApplicationView.displayH * 0.04F, null);

		g.drawBitmap(LoadImage.sidebar, 0, ApplicationView.displayH * 0.07F, null);

		// Every label is drawn twice at the same spot, first with strokePaint as a white stroke and
		// then with fillPaint as a black fill, which gives outlined text.
		g.drawText("Score", LoadImage.sidebar.getWidth() * 0.34F,
				ApplicationView.displayH * 0.16F, strokePaint);
		g.drawText("Score", LoadImage.sidebar.getWidth() * 0.34F,
				ApplicationView.displayH * 0.16F, fillPaint);

		// Centred on the sidebar by subtracting half the measured text width.
		g.drawText("" + score, LoadImage.sidebar.getWidth() / 2
				- strokePaint.measureText("" + score) / 2,
				ApplicationView.displayH * 0.24F, strokePaint);
		g.drawText("" + score, LoadImage.sidebar.getWidth() / 2
				- strokePaint.measureText("" + score) / 2,
				ApplicationView.displayH * 0.24F, fillPaint);
		// Remaining moves show only on move-limited levels, whose number is not a multiple of 3,
		// and are hidden once they go negative.
		if ((ApplicationView.levelno % 3) != 0) {
			if ((ApplicationView.targetMoves - moves) >= 0) {
				g.drawText("" + (ApplicationView.targetMoves - moves),
						LoadImage.sidebar.getWidth() / 2
								- strokePaint.measureText("" + (ApplicationView.targetMoves - moves))
								/ 2f, ApplicationView.displayH * 0.85F, strokePaint);
				g.drawText("" + (ApplicationView.targetMoves - moves),
						LoadImage.sidebar.getWidth() / 2
								- strokePaint.measureText("" + (ApplicationView.targetMoves - moves))
								/ 2f, ApplicationView.displayH * 0.85F, fillPaint);
			}
		}
		strokePaint.setTextSize(ApplicationView.displayH / 25.0F);
		fillPaint.setTextSize(ApplicationView.displayH / 25.0F);

		// goalRow numbers every drawn goal row, destinations first and specials after, so both
		// loops share one column of rows.
		int goalRow = 1;

		// The credit scan inside does not depend on j; it runs once for each colour that has a
		// destination goal.
		for (int j = 0; j < 5; j++) { // destination bubble
			if (isdestination) {
				if (destinationBubble[j] != 0) {

					for (int k = 0; k < vec.size(); k++) {
						// Only ordinary bubbles are credited here; special ones are left for the
						// special loop below.
						if (!isSpecialIds(vec.elementAt(k).index)) {
							if (vec.elementAt(k).tempX <= vec.elementAt(k).targetX) {
								// tempX <= targetX marks an arrived entry, and it is credited to
								// the bubble's own colour, index % 5, whatever j is.
								destinationsrcBubble[vec.elementAt(k).index % 5]++;
								// +25 per bubble when Points' static count is over 2, otherwise
								// -10.
								if (Points.noOfremovableBubble > 2)
									score += 25;
								else
									score -= 10;

								// Removing the entry makes each bubble count only once.
								vec.removeElementAt(k);
							}
						}
					}
				}
				if (destinationBubble[j] != 0) {

					// The icon is scaled to 5% of the width each frame, and rows run down from 28%
					// of the height in steps of 0.4H / (noOfdestination + 1). With displayH 1000
					// and noOfdestination 2 the step is about 133, so row 1 sits at about 413 and
					// row 2 at about 547.
					g.drawBitmap(Bitmap.createScaledBitmap(
							LoadImage.arrayBitmap[j],
							(int) (ApplicationView.displayW * 0.05F),
							(int) (ApplicationView.displayW * 0.05F), true),
							ApplicationView.displayW * 0.045F,
							ApplicationView.displayH * 0.28F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, null);
					// collected/target, centred around 10% of the width plus half a sprite and 7%
					// of the height below the icon's row position.
					g.drawText(destinationsrcBubble[j] + "/" + destinationBubble[j],
							ApplicationView.displayW * 0.1F
									+ LoadImage.arrayBitmap[0].getWidth() / 2
									- strokePaint.measureText(destinationsrcBubble[j] + "/"
											+ destinationBubble[j]) / 2,
							ApplicationView.displayH * 0.35F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, strokePaint);
					g.drawText(destinationsrcBubble[j] + "/" + destinationBubble[j],
							ApplicationView.displayW * 0.1F
									+ LoadImage.arrayBitmap[0].getWidth() / 2
									- strokePaint.measureText(destinationsrcBubble[j] + "/"
											+ destinationBubble[j]) / 2,

							ApplicationView.displayH * 0.35F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, fillPaint);

					goalRow++;
				}
			}
		}
		for (int j = 0; j < 5; j++) { // Special Bubble
			if (isSpecial) {
				if (specialbubble[j] != 0) {

					// Special entries raise specialsrcBubble; ordinary ones are scored here only
					// when the level has no destination goals, since otherwise the loop above
					// already scored and removed them.
					for (int k = 0; k < vec.size(); k++) {
						if (isSpecialIds(vec.elementAt(k).index)) {
							if (vec.elementAt(k).tempX <= vec.elementAt(k).targetX) {
								specialsrcBubble[vec.elementAt(k).index % 5]++;

								vec.removeElementAt(k);
							}
						} else if (vec.elementAt(k).tempX <= vec.elementAt(k).targetX) {
							if (!isdestination) {
								if (Points.noOfremovableBubble > 2)
									score += 25;
								else
									score -= 10;
								vec.removeElementAt(k);
							}

						}
					}
				}
				// goalRow carries on from the destination rows, so special rows sit beneath them.
				if (specialbubble[j] != 0) {
					g.drawBitmap(Bitmap.createScaledBitmap(
							LoadImage.specialBallspt[j],
							(int) (ApplicationView.displayW * 0.05F),
							(int) (ApplicationView.displayW * 0.05F), true),
							ApplicationView.displayW * 0.045F,
							ApplicationView.displayH * 0.28F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, null);
					g.drawText(specialsrcBubble[j] + "/" + specialbubble[j],

					ApplicationView.displayW * 0.1F
							+ LoadImage.arrayBitmap[0].getWidth() / 2
							- strokePaint.measureText(specialbubble[j] + "/"
									+ specialbubble[j]) / 2,
							ApplicationView.displayH * 0.35F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, strokePaint);
					g.drawText(specialsrcBubble[j] + "/" + specialbubble[j],

					ApplicationView.displayW * 0.1F
							+ LoadImage.arrayBitmap[0].getWidth() / 2
							- strokePaint.measureText(specialbubble[j] + "/"
									+ specialbubble[j]) / 2,
							ApplicationView.displayH * 0.35F
									+ (ApplicationView.displayH * 0.4F / (noOfdestination + 1))
									* goalRow, fillPaint);

					goalRow++;
				}
			}
		}
		// A colour counts as met when both its special and destination counters reach their
		// targets; colours without goals have targets of 0 and pass at once, so goalsMet reaches 5
		// only when every goal is done.
		int goalsMet = 0;
		for (int i = 0; i < 5; i++) {
			if (specialsrcBubble[i] >= specialbubble[i]
					&& destinationsrcBubble[i] >= destinationBubble[i]) {
				goalsMet++;
			}
			// Can only be true at i == 4, after every colour has been checked.
			if (goalsMet == 5) {
				// Win: all goals met, last move used, score at or above targetScore and not yet
				// cleared; plays sound 3 and locks touch.
				if ((ApplicationView.levelno % 3) != 0
						&& (ApplicationView.targetMoves - moves) == 0
						&& !ApplicationView.canFinalTry
						&& score >= targetScore
						&& !ApplicationView.islevelCleared) {
					ApplicationView.islevelCleared = true;
					if (ApplicationView.isSoundOn) {
						Audio.stopAudio(3);
						Audio.playAudio(3);
					}
					isTouchEnable = false;
				} else if ((ApplicationView.levelno % 3) != 0
						&& (ApplicationView.targetMoves - moves) == 0
						&& !ApplicationView.canFinalTry
						&& score < targetScore
						&& !ApplicationView.isLevelFailed) {
					// Goals met but score short when the moves run out: the level fails and sound
					// 4 plays.
					ApplicationView.isLevelFailed = true;
					isTouchEnable = false;
					if (ApplicationView.isSoundOn) {
						Audio.stopAudio(4);
						Audio.playAudio(4);
					}
				} else {
					// Any other case with every goal met, such as a timed level or moves still
					// left, sets canFinalTry and locks touch; once canFinalTry is true, the two
					// branches above are skipped on later frames.
					ApplicationView.canFinalTry = true;
					isTouchEnable = false;
				}
			}
		}
		// Running out of moves with goals unmet fails the level only once vec is empty, so bubbles
		// still flying can finish their goals first.
		if ((ApplicationView.levelno % 3) != 0) {
			if ((ApplicationView.targetMoves - moves) == 0) {
				if (goalsMet < 5) {

					if (vec.size() == 0) {
						if (!ApplicationView.isLevelFailed) {
							ApplicationView.isLevelFailed = true;
							if (ApplicationView.isSoundOn) { 
								Audio.stopAudio(4);
								Audio.playAudio(4);
							}
							isTouchEnable = false;
						}
					}
				}
			}
		}

		// Resolves the touch stored by actionDown, once per touch.
		if (isActionDown) {

			// The first non-special circle whose box contains the touch becomes the selection, and
			// its colour is id % 5. A touch that hits none leaves no selection.
			selectedIndex = -1;
			for (int i = 0; i < bodyCount; i++) {
				if (rect[i] != null && bodies[i] != null) {
					if (rect[i].contains(downX, downY)) {
						if (!isSpecialIds(bodies[i].getId())) {
							selectedIndex = bodies[i].getId() % 5;
							selectedId = bodies[i].getId();
							selectedBody = bodies[i];
							selectedI = i;
							selectedRect = rect[i];
							break;
						}
					}
				}
			}

			// Every same-coloured circle whose box overlaps the selection is marked and then used
			// to seed check, both from the selection box and from its own box.
			for (int i = 0; i < bodyCount; i++) {
				if (rect[i] != null && bodies[i] != null) {
					if (bodies[i].getVertices().length == 1) {
						if (selectedIndex != -1
								&& bodies[i].getId() % 5 == selectedIndex
								&& selectedRect != null) {
							if (!isSpecialIds(bodies[i].getId())) {
								// Same side effect as in check: a successful intersect shrinks
								// selectedRect, so it is rebuilt around selectedBody. rect[i] is
								// rebuilt as well, before check reads it.
								if (selectedRect.intersect(rect[i])) {
									selectedRect = new Rect(selectedBody.positionFX()
											.xAsInt()
											- radius, selectedBody.positionFX().yAsInt()
											- radius, selectedBody.positionFX()
											.xAsInt()
											+ radius, selectedBody.positionFX()
											.yAsInt()
											+ radius);

									rect[i] = new Rect(
											bodies[i].positionFX().xAsInt() - radius,
											bodies[i].positionFX().yAsInt() - radius,
											bodies[i].positionFX().xAsInt() + radius,
											bodies[i].positionFX().yAsInt() + radius);

									// The selected circle itself qualifies here, since its box is
									// the same object as selectedRect, so a touch on a lone circle
									// marks just that one.
									removableBody[i] = bodies[i];

									// Searches outward from both the selection and the new body,
									// so chains reached from either side are marked.
									check(selectedRect, bodyCount, g, strokePaint, radius,
											bodies[i]);
									check(rect[i], bodyCount, g, strokePaint, radius, bodies[i]);
								}
							}
						}
					}
				}
			}

			isActionDown = false;
		}
		// Timed levels draw the countdown; move-limited levels showed remaining moves above
		// instead.
		if ((ApplicationView.levelno % 3) == 0)
			mytimer.drawTime(g);

		// Each Points entry draws itself; the credit loops above remove the ones that have
		// arrived.
		for (int i = 0; i < vec.size(); i++) {
			vec.elementAt(i).display(g);
		}

		// Adds this frame's marks to totalremovable, which only actionUp resets.
		for (int i = 0; i < bodyCount; i++) {
			if (removableBody[i] != null) {
				totalremovable++;
			}
		}

		for (int i = 0; i < bodyCount; i++) {

			if (removableBody[i] != null) {
				// Once more than one body has been marked, each marked body becomes a Points entry
				// carrying its id, 7% of the width, 64% of the height and the group size, and
				// leaves the world; a single mark stays in place.
				if (totalremovable > 1) {
					Points ppoint = new Points(

					removableBody[i].positionFX().xAsInt(),

					removableBody[i].positionFX().yAsInt(),

					removableBody[i].getId(),

					(int) (ApplicationView.displayW * 0.07F),

					(int) (ApplicationView.displayH * 0.64F), totalremovable);

					vec.addElement(ppoint);

					// Only circles are removed, matching the hit boxes that only circles get.
					if (removableBody[i].getVertices().length == 1)

						appview.world.removeBody(removableBody[i]);
				}
			}
		}

	}

	/**
	 * Draws one body by its vertex count: one vertex is a ball, drawn with the colour sprite for
	 * id % 5 or the special sprite when isSpecialIds matches, and two to six vertices map to the
	 * bar line and the triangle, square, pentagon and hexagon bitmaps. A special ball whose lower
	 * edge reaches 80% of the height is queued in vec as a Points entry with count 1 and removed
	 * from appview.world, which is how special goals are collected.
	 */
	public void drawBody(Canvas g, Body b) {
		FXVector[] positions = b.getVertices();

		Paint p = new Paint();
		p.setColor(Color.BLACK);
		p.setTextSize(24);

		if (positions.length == 1) {
			if (b != null) {
				if (isSpecialIds(b.getId())) {
					// Every ball sprite is centred using arrayBitmap[2]'s size, whatever its
					// colour.
					g.drawBitmap(LoadImage.specialBall[b.getId() % 5],
							b.positionFX().xAsInt() - LoadImage.arrayBitmap[2].getWidth()
									/ 2, b.positionFX().yAsInt()
									- LoadImage.arrayBitmap[2].getHeight() / 2, null);

					int x = b.positionFX().xAsInt() - LoadImage.arrayBitmap[2].getWidth()
							/ 2;
					int y = b.positionFX().yAsInt() - LoadImage.arrayBitmap[2].getHeight()
							/ 2;

					// With displayH 1000 and a 40-pixel sprite, a special ball centred at y 780
					// has its edge at 800 and is collected.
					if (b.positionFX().yAsInt() + LoadImage.arrayBitmap[2].getHeight()
							/ 2 >= ApplicationView.displayH * 0.8F) {
						Points ppoint = new Points(

						x,

						y,

						b.getId(),

						(int) (ApplicationView.displayW * 0.07F),

						(int) (ApplicationView.displayH * 0.64F), 1);

						vec.addElement(ppoint);
						appview.world.removeBody(b);
					}
				} else {
					g.drawBitmap(LoadImage.arrayBitmap[b.getId() % 5],
							b.positionFX().xAsInt() - LoadImage.arrayBitmap[2].getWidth()
									/ 2, b.positionFX().yAsInt()
									- LoadImage.arrayBitmap[2].getHeight() / 2, null);
				}
			}
		} else {
			// width is the first edge's length, from vertex 0 to vertex 1; each polygon sprite is
			// scaled from it.
			int width = (int) Math
					.sqrt((positions[0].xAsInt() - positions[1].xAsInt())
							* (positions[0].xAsInt() - positions[1].xAsInt())
							+ (positions[0].yAsInt() - positions[1].yAsInt())
							* (positions[0].yAsInt() - positions[1].yAsInt()));
			// Pentagon box: 0.9·width on each side of the centre, from width above it to 0.7·width
			// below.
			if (positions.length == 5) {
				g.drawBitmap(LoadImage.pentagon, new Rect(0, 0,
						LoadImage.pentagon.getWidth(),
						LoadImage.pentagon.getHeight()), new Rect(
						b.positionFX().xAsInt() - (int) (width * 0.9F), b
								.positionFX().yAsInt()
								- width, b.positionFX().xAsInt()
								+ (int) (width * 0.9F), b.positionFX()
								.yAsInt()
								+ (int) (width * .7F)), null);
			}
			// Hexagon box: width on every side of the centre.
			if (positions.length == 6) {
				g.drawBitmap(LoadImage.hexagon, new Rect(0, 0,
						LoadImage.hexagon.getWidth(), LoadImage.hexagon.getHeight()),
						new Rect(b.positionFX().xAsInt() - width, b.positionFX()
								.yAsInt()
								- width, b.positionFX().xAsInt() + width, b
								.positionFX().yAsInt()
								+ width), null);
			}
			// A bar has two vertices; the loop draws 0 to 1 and the closing line draws 1 back to
			// 0, the same segment.
			if (positions.length == 2) {
				p.setColor(Color.rgb(102, 152, 255));
				p.setStrokeWidth(ApplicationView.displayW * 0.005F);
				for (int i = 0; i < positions.length - 1; i++)
					g.drawLine(positions[i].xAsInt(), positions[i].yAsInt(),
							positions[i + 1].xAsInt(), positions[i + 1].yAsInt(), p);

				g.drawLine(positions[positions.length - 1].xAsInt(),
						positions[positions.length - 1].yAsInt(),
						positions[0].xAsInt(), positions[0].yAsInt(), p);
			}
			// Triangle box: width across, from 0.65·width above the centre to 0.3·width below.
			if (positions.length == 3) {
				g.drawBitmap(LoadImage.triangle, new Rect(0, 0,
						LoadImage.triangle.getWidth(), LoadImage.triangle.getHeight()),
						new Rect(b.positionFX().xAsInt() - (int) (width * .5F), b
								.positionFX().yAsInt()
								- (int) (width * 0.65F), b.positionFX()
								.xAsInt()
								+ (int) (width * .5F), b.positionFX()
								.yAsInt()
								+ (int) (width * .3F)), null);
			}
			// Square box centred on the body with sides of width, so an edge of 40 gives a 40 by
			// 40 box.
			if (positions.length == 4) {

				g.drawBitmap(LoadImage.square, new Rect(0, 0,
						LoadImage.square.getWidth(), LoadImage.square.getHeight()),
						new Rect(b.positionFX().xAsInt() - (width / 2), b
								.positionFX().yAsInt()
								- (width / 2), b.positionFX().xAsInt()
								+ (width / 2), b.positionFX().yAsInt()
								+ (width / 2)), null);

			}
		}
	}

	/**
	 * Records a touch only while touch is enabled, the back button is not pressed and play mode is
	 * on; the point is used by the next paint.
	 */
	protected void actionDown(int x, int y) {
		if (isTouchEnable) {
			if (!ApplicationView.isBackButtonPress) {
				if (ApplicationView.isPlayingMode) {
					// Touches in the top 12% of the height are ignored; with displayH 1000,
					// anything at y 120 or less.
					if (y > ApplicationView.displayH * 0.12) {
						downX = x;
						downY = y;
						isActionDown = true;

					}
				}
			}

		}
	}

	/**
	 * Movement is ignored; only the down point matters.
	 */
	protected void actionMove(int x, int y) {
	}

	/**
	 * Finishes a touch: adjusts totalremovable, counts a move on move-limited levels and refills
	 * with new balls while fewer than 60 bodies exist.
	 */
	protected void actionUp(int x, int y) {
		if (!ApplicationView.isBackButtonPress) {
			if (ApplicationView.isPlayingMode) {
				upX = x;
				upY = y;
				// A single mark, the touched circle alone, earns nothing, and a pair is raised to
				// 3, so two removed bubbles are replaced by three new balls.
				if (totalremovable == 1)
					totalremovable = 0;
				else if (totalremovable == 2)
					totalremovable = 3;

				// Only matches of two or more use a move, and timed levels never count moves.
				if (totalremovable >= 2) {
					if (ApplicationView.levelno % 3 != 0)
						moves++;
				}

				// bodyCount is from the last paint; at 60 or more nothing is added.
				if (bodyCount < 60) {
					createNewBall(totalremovable);
				}
				// Reset so the next touch starts counting from zero.
				totalremovable = 0;
			}
		}
	}

}
