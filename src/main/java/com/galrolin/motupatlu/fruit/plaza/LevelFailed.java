/*
 * Shows the level-failed dialog once per frame and handles touches on its home and retry buttons.
 * The dialog slides down from above the screen, stops at the vertical centre, and then slides off
 * the bottom after a button press. Only when it is off screen does the press take effect: it
 * either returns to the home page or restarts the level. The goal rows, score and buttons are all
 * placed relative to the static dialogBottom, so they move with the dialog. onTouchDown records
 * the press and starts the slide-out, and onlevelFailed completes the press later. Touch is turned
 * off through flags on ApplicationView and AppMatrix while the dialog moves.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {

	/**
	 * Set true on each frame while the dialog rests at the centre, and set false again by both
	 * exit paths.
	 */
	public static boolean isScreenSet = false;

	/**
	 * Static, so every instance shares one dialog position. Both exit paths reset it to 0 so the
	 * next dialog starts above the screen.
	 */
	public static float dialogBottom = 0;
	/**
	 * Set by onTouchDown when a button is pressed. It is cleared only when the slide-out ends on a
	 * touch point inside a button, and while it is true onTouchDown ignores new presses.
	 */
	static boolean move;

	static float counter1 = 0;
	static float counter2 = 0;
	static float counter3 = 0;

	public static int starNumber = 1;
	static int StarCounter;
	public static boolean[] StarShowTime = new boolean[3];
	static float counterplay = 0;
	static float counterplat2 = 0;
	public static boolean up = false;
	/**
	 * Grows by the same step as dialogBottom during the slide-in and is set to 0 once the dialog
	 * is centred.
	 */
	public static int leftGap;
	/**
	 * Hold the touch-down point of the press that started the slide-out. They are checked against
	 * the button rects once the dialog is off screen, then set back to 0.
	 */
	static int x_up = 0, y_up = 0;
	public static int starLeftGap = 0;

	/** for home and retry buttons */
	Rect HomeRect;
	Rect retryRect;

	/**
	 * Black at alpha 150 out of 255, drawn over the whole screen so the game behind shows through
	 * dimmed.
	 */
	Paint paint = new Paint();

	/**
	 * The position is updated before anything is drawn, so every element drawn below uses the same
	 * dialogBottom for the frame.
	 */
	public void onlevelFailed(Canvas c) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);

		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);

		stpaint.setStyle(Paint.Style.STROKE);
		starLeftGap = (int) (ApplicationView.displayW * 0.1f);

		// dialogBottom is the dialog's bottom edge, because the dialog is drawn at dialogBottom
		// minus its height. It grows by xspeed each frame until the dialog is vertically centred,
		// at displayH / 2 + height / 2. Touch stays off while it moves.
		if (dialogBottom <= (ApplicationView.displayH / 2.0f + LoadImage.dialogBox
				.getHeight() / 2)) {
			// Example: with displayH 800 and dialog height 400 the target is 600. With xspeed 50,
			// dialogBottom climbs 0, 50 … 550, and at 550 the gap of 50 is not greater than 50, so
			// the next branch snaps it to 600.
			if ((ApplicationView.displayH / 2.0f + LoadImage.dialogBox
					.getHeight() / 2 - dialogBottom) > ApplicationView.xspeed) {
				dialogBottom += ApplicationView.xspeed;
				leftGap += ApplicationView.xspeed;

				ApplicationView.isTouchEnable = false;
				AppMatrix.isTouchEnable = false;
			} else {
				// The outer test uses <=, so this branch runs again on every frame while the
				// dialog sits at the centre. Once the slide-out pushes dialogBottom past the
				// centre, the whole block is skipped.
				dialogBottom = ApplicationView.displayH / 2.0f + LoadImage.dialogBox.getHeight() / 2;

				leftGap = 0;
				ApplicationView.isTouchEnable = true;
				AppMatrix.isTouchEnable = true;
				isScreenSet = true;
			}

		}
		// After a button press, the dialog keeps sliding down until dialogBottom reaches displayH +
		// height, so its top edge is off screen. Only then is the pressed button acted on.
		if (move) {
			// This runs after the slide-in block, so on the first slide-out frame it overrides the
			// touch re-enable done just above.
			ApplicationView.isTouchEnable = false;
			AppMatrix.isTouchEnable = false;
			if (ApplicationView.displayH + LoadImage.dialogBox.getHeight()
					- dialogBottom > ApplicationView.xspeed) {
				dialogBottom += ApplicationView.xspeed;
			} else {
				ApplicationView.isTouchEnable = true;
				AppMatrix.isTouchEnable = true;

				// The pressed flags only pick the button images. The action below is chosen from
				// the stored coordinates, so flags already cleared by onTouchUp do not cancel it.
				if (ApplicationView.isMenuBtnPressed) {
					ApplicationView.isMenuBtnPressed = false;
				} else if (ApplicationView.isRetryBtnPressed) {
					ApplicationView.isRetryBtnPressed = false;
				}

				// HomeRect and x_up/y_up were both set in the same onTouchDown call, so the test
				// uses the button position at the moment of the press.
				if (HomeRect != null && HomeRect.contains(x_up, y_up)) {
					move = false;
					// Resetting dialogBottom to 0 makes the next failure dialog slide in again from
					// above the screen.
					dialogBottom = 0;
					// Unlike the retry path, home also leaves playing mode and sets ishomepage.
					ApplicationView.isPlayingMode = false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.ishomepage = true;
					ApplicationView.isLevelFailed = false;
					AppMatrix.isTouchEnable = true;
					x_up = 0;
					y_up = 0;
					isScreenSet = false;
				} else if (retryRect != null && retryRect.contains(x_up, y_up)) {
					dialogBottom = 0;
					move = false;
					ApplicationView.isLevelFailed = false;
					ApplicationView.resetGameLevel = true;
					AppMatrix.isTouchEnable = true;
					x_up = 0;
					y_up = 0;
					isScreenSet = false;
				}
			}

		}
		/** background box */
		rectBack = new RectF(0, 0, ApplicationView.displayW,
				ApplicationView.displayH);
		c.drawRect(rectBack, paint);
		c.drawRect(rectBack, stpaint);

		// The dialog is centred horizontally, and its top edge sits at dialogBottom minus its
		// height.
		c.drawBitmap(LoadImage.dialogBox, ApplicationView.displayW / 2.0f
				- LoadImage.dialogBox.getWidth() / 2, dialogBottom
				- LoadImage.dialogBox.getHeight(), null);

		/** level Failed */
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setTypeface(AppActivity.text);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);

		strokePaint.setColor(Color.WHITE);

		fillPaint.setTypeface(AppActivity.text);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.black));

		strokePaint.setTextSize(ApplicationView.displayH / 18f);
		fillPaint.setTextSize(ApplicationView.displayH / 18f);
		// Each text is drawn twice: first strokePaint as a white stroke outline, then fillPaint as
		// a black fill over it. Swapping the order would hide the fill under the outline.
		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelFailed),
				(float) (ApplicationView.displayW * 0.5 - strokePaint
						.measureText(ApplicationView.ctx
								.getString(R.string.LevelFailed)) * 0.5),
				dialogBottom
						- LoadImage.dialogBox.getHeight()
						* 0.82f, strokePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelFailed),
				(float) (ApplicationView.displayW * 0.5 - fillPaint
						.measureText(ApplicationView.ctx
								.getString(R.string.LevelFailed)) * 0.5),
				dialogBottom
						- LoadImage.dialogBox.getHeight()
						* 0.82f, fillPaint);

		/** Text Size */
		strokePaint.setTextSize(ApplicationView.displayH / 25f);
		fillPaint.setTextSize(ApplicationView.displayH / 25f);

		// Shared by both goal loops and starting at 1, so the special goals take the slots after
		// the destination goals.
		int destinationCount = 1;
		// Only indices 0 to 4 are read. Entries of 0 are skipped, and nothing is drawn unless
		// isdestination is set.
		for (int i = 0; i < 5; i++) {
			if (AppMatrix.destinationBubble[i] != 0
					&& AppMatrix.isdestination) {
				// Slot x example: displayW 1000 and noOfdestination 3 give a step of 500 / 4 =
				// 125, so counts 1, 2 and 3 land at x 325, 450 and 575.
				c.drawBitmap(LoadImage.arrayBitmap[i], ApplicationView.displayW
						* 0.2f + ApplicationView.displayW
						* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.78f, null);

				// The tick is shown once the collected count reaches the required count, and the
				// cross otherwise. The icon sits 1.1 goal-icon widths right of the slot and is
				// centred on the goal icon's height using yesButton's height in both branches.
				if (AppMatrix.destinationsrcBubble[i] >= AppMatrix.destinationBubble[i]) {
					c.drawBitmap(LoadImage.yesButton,
							LoadImage.arrayBitmap[0].getWidth() * 1.1f
									+ ApplicationView.displayW * 0.2f
									+ ApplicationView.displayW * 0.5f
									/ (AppMatrix.noOfdestination + 1)
									* destinationCount, dialogBottom
									- LoadImage.dialogBox.getHeight() * 0.78f
									+ LoadImage.arrayBitmap[0].getHeight() / 2
									- LoadImage.yesButton.getHeight() / 2, null);
				} else {
					c.drawBitmap(LoadImage.noButton,
							LoadImage.arrayBitmap[0].getWidth() * 1.1f
									+ ApplicationView.displayW * 0.2f
									+ ApplicationView.displayW * 0.5f
									/ (AppMatrix.noOfdestination + 1)
									* destinationCount, dialogBottom
									- LoadImage.dialogBox.getHeight() * 0.78f
									+ LoadImage.arrayBitmap[0].getHeight() / 2
									- LoadImage.yesButton.getHeight() / 2, null);
				}

				// The "collected/required" label is centred under the goal icon. Both passes
				// measure with strokePaint, so the outline and the fill share one x.
				c.drawText(AppMatrix.destinationsrcBubble[i] + "/"
						+ AppMatrix.destinationBubble[i],
						ApplicationView.displayW * 0.2f
								+ ApplicationView.displayW
								* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount
								+ LoadImage.arrayBitmap[0].getWidth() / 2
								- strokePaint.measureText(AppMatrix.destinationsrcBubble[i] + "/"
										+ AppMatrix.destinationBubble[i]) / 2
								,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.62f, strokePaint);

				c.drawText(AppMatrix.destinationsrcBubble[i] + "/"
						+ AppMatrix.destinationBubble[i],
						ApplicationView.displayW * 0.2f
								+ ApplicationView.displayW
								* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount
								+ LoadImage.arrayBitmap[0].getWidth() / 2
								- strokePaint.measureText(AppMatrix.destinationsrcBubble[i] + "/"
										+ AppMatrix.destinationBubble[i]) / 2
								,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.62f, fillPaint);

				destinationCount++;

			}
		}

		// Same layout as the destination goals, using specialBallspt images and special counts.
		// Sizes and offsets still come from arrayBitmap[0].
		for (int i = 0; i < 5; i++) {
			if (AppMatrix.specialbubble[i] != 0 && AppMatrix.isSpecial) {
				c.drawBitmap(LoadImage.specialBallspt[i], ApplicationView.displayW
						* 0.2f + ApplicationView.displayW
						* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.78f, null);

				if (AppMatrix.specialsrcBubble[i] >= AppMatrix.specialbubble[i]) {
					c.drawBitmap(LoadImage.yesButton,
							LoadImage.arrayBitmap[0].getWidth() * 1.1f
									+ ApplicationView.displayW * 0.2f
									+ ApplicationView.displayW * 0.5f
									/ (AppMatrix.noOfdestination + 1)
									* destinationCount, dialogBottom
									- LoadImage.dialogBox.getHeight() * 0.78f
									+ LoadImage.arrayBitmap[0].getHeight() / 2
									- LoadImage.yesButton.getHeight() / 2, null);
				} else {
					c.drawBitmap(LoadImage.noButton,
							LoadImage.arrayBitmap[0].getWidth() * 1.1f
									+ ApplicationView.displayW * 0.2f
									+ ApplicationView.displayW * 0.5f
									/ (AppMatrix.noOfdestination + 1)
									* destinationCount, dialogBottom
									- LoadImage.dialogBox.getHeight() * 0.78f
									+ LoadImage.arrayBitmap[0].getHeight() / 2
									- LoadImage.yesButton.getHeight() / 2, null);
				}

				c.drawText(AppMatrix.specialsrcBubble[i] + "/"
						+ AppMatrix.specialbubble[i],
						ApplicationView.displayW * 0.2f
								+ ApplicationView.displayW
								* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount
								+ LoadImage.arrayBitmap[0].getWidth() / 2
								- strokePaint.measureText(AppMatrix.specialsrcBubble[i] + "/"
										+ AppMatrix.specialbubble[i]) / 2f
								,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.62f, strokePaint);

				c.drawText(AppMatrix.specialsrcBubble[i] + "/"
						+ AppMatrix.specialbubble[i],
						ApplicationView.displayW * 0.2f
								+ ApplicationView.displayW
								* 0.5f / (AppMatrix.noOfdestination + 1) * destinationCount
								+ LoadImage.arrayBitmap[0].getWidth() / 2
								- strokePaint.measureText(AppMatrix.specialsrcBubble[i] + "/"
										+ AppMatrix.specialbubble[i]) / 2f
								,
						dialogBottom - LoadImage.dialogBox.getHeight() * 0.62f, fillPaint);

				destinationCount++;

			}
		}
		/** score */
		strokePaint.setTextSize(ApplicationView.displayH / 20f);
		fillPaint.setTextSize(ApplicationView.displayH / 20f);
		c.drawText(
				ApplicationView.ctx.getString(R.string.score),
				(float) (ApplicationView.displayW * 0.4 - strokePaint
						.measureText(ApplicationView.ctx
								.getString(R.string.score)) * 0.5),
				dialogBottom - LoadImage.dialogBox.getHeight() * 0.45f, strokePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.score),
				(float) (ApplicationView.displayW * 0.4 - fillPaint
						.measureText(ApplicationView.ctx
								.getString(R.string.score)) * 0.5),
				dialogBottom - LoadImage.dialogBox.getHeight() * 0.45f, fillPaint);

		strokePaint.setTextSize(ApplicationView.displayH / 25f);
		fillPaint.setTextSize(ApplicationView.displayH / 25f);
		// The value text is centred at displayW * 0.5, so this icon starts half a text width past
		// the text's right end. Subtracting the icon height puts its bottom on the text baseline.
		if (AppMatrix.score >= AppMatrix.targetScore) {
			c.drawBitmap(LoadImage.yesButton, (float) (ApplicationView.displayW * 0.5
					+ strokePaint.measureText(AppMatrix.score + "/"
							+ AppMatrix.targetScore)), dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.45f
					- LoadImage.yesButton.getHeight(), null);
		} else {
			c.drawBitmap(LoadImage.noButton, (float) (ApplicationView.displayW * 0.5
					+ strokePaint.measureText(AppMatrix.score + "/"
							+ AppMatrix.targetScore)), dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.45f
					- LoadImage.noButton.getHeight(), null);
		}

		c.drawText(
				AppMatrix.score + "/" + AppMatrix.targetScore,
				(float) (ApplicationView.displayW * 0.5 - strokePaint
						.measureText(AppMatrix.score + "/"
								+ AppMatrix.targetScore) * 0.5), dialogBottom
						- LoadImage.dialogBox.getHeight() * 0.45f, strokePaint);

		c.drawText(
				AppMatrix.score + "/" + AppMatrix.targetScore,
				(float) (ApplicationView.displayW * 0.5 - fillPaint
						.measureText(AppMatrix.score + "/"
								+ AppMatrix.targetScore) * 0.5), dialogBottom
						- LoadImage.dialogBox.getHeight() * 0.45f, fillPaint

		);
		/** for home Button */
		if (!ApplicationView.isMenuBtnPressed) {
			c.drawBitmap(LoadImage.home, ApplicationView.displayW * 0.25f, dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.32f, null);
		} else {
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW * 0.25f, dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.32f, null);
		}

		/** for retry Button */
		if (!ApplicationView.isRetryBtnPressed) {
			c.drawBitmap(LoadImage.retry, ApplicationView.displayW * 0.65f, dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.32f, null);
		} else {
			c.drawBitmap(LoadImage.retry1, ApplicationView.displayW * 0.65f, dialogBottom
					- LoadImage.dialogBox.getHeight() * 0.32f, null);
		}
	}

	/**
	 * Records a press on home or retry and starts the slide-out. Acting on the press is left to
	 * onlevelFailed.
	 */
	public void onTouchDown(int x_dn, int y_dn) {
		// The rects are rebuilt from the current dialogBottom on every touch down, so they follow
		// the dialog's present position. Both use the home bitmap's width for their size.
		HomeRect = new Rect((int) (ApplicationView.displayW * 0.25f),
				(int) (dialogBottom - LoadImage.dialogBox.getHeight() * 0.32f),
				(int) (ApplicationView.displayW * 0.25f + LoadImage.home
						.getWidth()), (int) (dialogBottom
						- LoadImage.dialogBox.getHeight() * 0.32f + LoadImage.home
						.getWidth()));

		retryRect = new Rect((int) (ApplicationView.displayW * 0.65f),
				(int) (dialogBottom - LoadImage.dialogBox.getHeight() * 0.32f),
				(int) (ApplicationView.displayW * 0.65f + LoadImage.home
						.getWidth()), (int) (dialogBottom
						- LoadImage.dialogBox.getHeight() * 0.32f + LoadImage.home
						.getWidth()));
		// Presses during a slide-out are ignored, so the pending action and its coordinates stay
		// as they were.
		if (!move) {
			x_up = x_dn;
			y_up = y_dn;

			if (HomeRect.contains(x_up, y_up)) {
				System.out.println("pressHome.....................");
				ApplicationView.isMenuBtnPressed = true;
				// Any exception from the ad call is swallowed, so the home press still goes ahead.
				try {
					AppActivity.StartAppsInterstitialAds();
				} catch (Exception e) {
				}

			} else if (retryRect.contains(x_up, y_up)) {
				System.out.println("pressnext.....................");
				ApplicationView.isRetryBtnPressed = true;
				// Shows an ad on every second retry press: press 1 does nothing, press 2 shows one
				// and resets the count to 0. If the ad call throws, the reset is skipped, so the
				// count goes to 3 and the next ad comes at 4.
				adsCounter++;
				if (adsCounter % 2 == 0) {
					try {
						AppActivity.StartAppsInterstitialAds();
						adsCounter = 0;
					} catch (Exception e) {
					}
				}
			}

			// move is only set if a pressed flag is true, so a touch outside both buttons leaves
			// the dialog where it is.
			if (ApplicationView.isMenuBtnPressed) {

				move = true;
			} else if (ApplicationView.isRetryBtnPressed) {
				move = true;

			}
		}
	}

	/**
	 * Clears only the pressed images. move stays set, so a slide-out already started still runs
	 * and still acts on the press.
	 */
	public void onTouchUp(int x, int y) {
		if (ApplicationView.isMenuBtnPressed) {
			ApplicationView.isMenuBtnPressed = false;
		} else if (ApplicationView.isRetryBtnPressed) {
			ApplicationView.isRetryBtnPressed = false;
		}
	}

	RectF rectBack = new RectF();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	/**
	 * strokePaint and fillPaint are reconfigured on every frame. The text size changes between
	 * sections, so each section sets its size before measuring.
	 */
	Paint strokePaint = new Paint();
	Paint fillPaint = new Paint();
	int adsCounter = 0;
}
