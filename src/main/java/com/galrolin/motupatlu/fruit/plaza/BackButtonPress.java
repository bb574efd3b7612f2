/*
 * Draws a pause overlay over the running game and turns touches on it into changes of
 * ApplicationView's static flags. drawbutton dims the screen, draws a dialog box and three menu
 * bars at 25%, 45% and 65% of the display height, and uses the pressed bitmap for any bar being
 * held; backtdraw then writes the title and the three labels on top. backtouch rebuilds the three
 * hit rectangles from the same positions on every event. It records which bar an ACTION_DOWN lands
 * in, and on ACTION_UP it clears that press and acts on the bar under the release point: resume,
 * go home, or open the level page. The drawing and touch code repeat the same layout numbers, so a
 * change to one must be copied to the other.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

/////////////////////This class controls the back button (pause) menu//////////////////////////////
public class BackButtonPress {
    RectF rectBack;
    Paint outlineTextPaint = new Paint();
    Paint fillTextPaint = new Paint();
    Paint ppaint = new Paint();
    Paint stpaint = new Paint();
    /**
     * Hit areas for the bars, rebuilt by backtouch on each call, so they are null until the first
     * touch arrives.
     */
    static Rect home, resume, level, retry;
    /**
     * At most one of these is set by a single ACTION_DOWN; drawbutton reads them to show the
     * pressed bitmap until the matching ACTION_UP clears it.
     */
    boolean isHomeBtnPressed = false, isResumeBtnPressed = false, isLevelBtnPressed = false;
    /**
     * Coordinates of the latest touch, truncated to whole pixels.
     */
    int px = 0, py = 0;
    static boolean isBackResume = false;

    public void drawbutton(Canvas can) {
        ppaint.setColor(Color.BLACK);
        ppaint.setAlpha(150);
        // Black at alpha 150 over the whole display darkens the game behind the menu without
        // hiding it.
        can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
        ppaint.setColor(Color.WHITE);
        ppaint.setAlpha(150);
        stpaint.setStyle(Paint.Style.STROKE);
        stpaint.setStrokeWidth(3);
        stpaint.setColor(Color.BLUE);

        // Centred horizontally, with its top at 10% of the display height.
        can.drawBitmap(LoadImage.dialogBox, (ApplicationView.displayW / 2) - (LoadImage.dialogBox.getWidth() / 2), ApplicationView.displayH * .1f, null);
        // On a 1280-pixel-high display the bars' tops fall at y = 320, 576 and 832. The x position
        // always uses menubar's width, so menubar1 lines up only if both bitmaps are the same
        // width.
        if (!isResumeBtnPressed)
            can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.25), null);
        else
            can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.25), null);

        if (!isLevelBtnPressed)
            can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.45), null);
        else
            can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.45), null);

        if (!isHomeBtnPressed)
            can.drawBitmap(LoadImage.menubar, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.65), null);
        else
            can.drawBitmap(LoadImage.menubar1, (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2), (int) (ApplicationView.displayH * 0.65), null);

        // Labels are drawn last so they sit on top of the bars.
        backtdraw(can);
    }

    /**
     * Each string is drawn twice at the same spot, first as a stroked outline and then filled,
     * which gives outlined text. It is centred by subtracting half its measured width from the
     * screen middle.
     */
    private void backtdraw(Canvas canvas) {
        // The title is one fifteenth of the display height, for example 80 px on a 1200-pixel-high
        // display.
        outlineTextPaint.setTextSize(ApplicationView.displayH / 15);
        outlineTextPaint.setAntiAlias(true);
        outlineTextPaint.setSubpixelText(true);
        outlineTextPaint.setStyle(Paint.Style.STROKE);
        outlineTextPaint.setStrokeWidth(3);
        outlineTextPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        fillTextPaint.setTextSize(ApplicationView.displayH / 15);
        fillTextPaint.setAntiAlias(true);
        fillTextPaint.setSubpixelText(true);
        fillTextPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        fillTextPaint.setTypeface(AppActivity.text);
        outlineTextPaint.setTypeface(AppActivity.text);
        // The title baseline is at 19% of the height, just above the first bar at 25%.
        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) ((ApplicationView.displayW * 0.5) - outlineTextPaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5), (float) ((ApplicationView.displayH * 0.19)), outlineTextPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) ((ApplicationView.displayW * 0.5) - fillTextPaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5), (float) ((ApplicationView.displayH * 0.19)), fillTextPaint);


        // Labels are smaller, at displayH/22, and the colours are swapped from the title's: white
        // fill with a strokeColor outline.
        fillTextPaint.setTextSize(ApplicationView.displayH / 22);
        outlineTextPaint.setTextSize(ApplicationView.displayH / 22);
        fillTextPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        outlineTextPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));

        // The label baselines at 34%, 54% and 74% are each 9% of the height below their bar's top,
        // so each label falls on its bar.
        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) ((ApplicationView.displayW * 0.5) - outlineTextPaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5), (float) ((ApplicationView.displayH * 0.34)), outlineTextPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) ((ApplicationView.displayW * 0.5) - fillTextPaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5), (float) ((ApplicationView.displayH * 0.34)), fillTextPaint);

        canvas.drawText(ApplicationView.ctx.getString(R.string.Level), (float) ((ApplicationView.displayW * 0.5) - outlineTextPaint.measureText(ApplicationView.ctx.getString(R.string.Level)) * 0.5), (float) ((ApplicationView.displayH * 0.54)), outlineTextPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.Level), (float) ((ApplicationView.displayW * 0.5) - fillTextPaint.measureText(ApplicationView.ctx.getString(R.string.Level)) * 0.5), (float) ((ApplicationView.displayH * 0.54)), fillTextPaint);

        canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) ((ApplicationView.displayW * 0.5) - outlineTextPaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5), (float) ((ApplicationView.displayH * 0.74)), outlineTextPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) ((ApplicationView.displayW * 0.5) - fillTextPaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5), (float) ((ApplicationView.displayH * 0.74)), fillTextPaint);
    }

    /**
     * Always returns true, so every event in the gesture keeps coming here while the menu is
     * shown.
     */
    public boolean backtouch(MotionEvent e) {

        // These rectangles must match the bar positions in drawbutton and use menubar's size for
        // the touch area.
        resume = new Rect((int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2),
                (int) (ApplicationView.displayH * 0.25),
                (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2) + (LoadImage.menubar.getWidth()),
                (int) (ApplicationView.displayH * 0.25) + (LoadImage.menubar.getHeight()));

        level = new Rect((int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2),
                (int) (ApplicationView.displayH * 0.45),
                (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2) + (LoadImage.menubar.getWidth()),
                (int) (ApplicationView.displayH * 0.45) + (LoadImage.menubar.getHeight()));
        home = new Rect((int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2),
                (int) (ApplicationView.displayH * 0.65),
                (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() / 2) + (LoadImage.menubar.getWidth()),
                (int) (ApplicationView.displayH * 0.65) + (LoadImage.menubar.getHeight()));

        //Chk Resume/Home/Level Button
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Checked in the order resume, home, level, and only the first rectangle that holds
            // the point marks a press.
            px = (int) ((int) e.getX());
            py = (int) ((int) e.getY());
            if (resume.contains(px, py)) {
                isResumeBtnPressed = true;
            } else if (home.contains(px, py)) {
                isHomeBtnPressed = true;
            } else if (level.contains(px, py)) {
                isLevelBtnPressed = true;
            }
        }
        {
            // Releases are acted on only while backmove is false; otherwise an ACTION_UP is
            // ignored and any pressed flag stays set.
            if (ApplicationView.backmove == false) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    px = (int) ((int) e.getX());
                    py = (int) ((int) e.getY());
                    // Clears one highlight, checked in the order home, resume, level.
                    if (isHomeBtnPressed)
                        isHomeBtnPressed = false;
                    else if (isResumeBtnPressed) {
                        isResumeBtnPressed = false;
                    } else if (isLevelBtnPressed) {
                        isLevelBtnPressed = false;
                    }

                    // The action depends on where the finger is lifted, not where it went down, so
                    // pressing one bar and releasing on another triggers the second. A release
                    // outside all three only removes the highlight.
                    if (resume.contains(px, py)) {
                        // Resume closes the menu and restarts touch and updates, leaving the level
                        // state as it was.
                        ApplicationView.isBackButtonPress = false;
                        ApplicationView.isTouchEnable = true;
                        ApplicationView.isUpdate = true;
                    } else if (home.contains(px, py)) {
                        // Home clears the level outcome flags, asks for a level reset, leaves play
                        // mode, shows the home page and sets the score to zero.
                        ApplicationView.islevelCleared = false;
                        ApplicationView.isLevelFailed = false;
                        ApplicationView.resetGameLevel = true;
                        ApplicationView.isBackButtonPress = false;
                        ApplicationView.isTouchEnable = true;
                        ApplicationView.isPlayingMode = false;
                        ApplicationView.ishomepage = true;
                        ApplicationView.backmove = false;
                        AppMatrix.score = 0;
                        ApplicationView.isUpdate = true;
                        MainPage.isHomeTouch = true;
                    } else if (level.contains(px, py)) {
                        // Same reset as home, but it shows the level page instead of the home page
                        // and does not set MainPage.isHomeTouch.
                        ApplicationView.islevelCleared = false;
                        ApplicationView.isLevelFailed = false;
                        ApplicationView.resetGameLevel = true;
                        ApplicationView.isBackButtonPress = false;
                        ApplicationView.isTouchEnable = true;
                        ApplicationView.isPlayingMode = false;
                        ApplicationView.ishomepage = false;
                        ApplicationView.backmove = false;
                        ApplicationView.isPageLevel = true;
                        AppMatrix.score = 0;
                        ApplicationView.isUpdate = true;
                    }
                }
            }
        }
        return true;
    }
}
