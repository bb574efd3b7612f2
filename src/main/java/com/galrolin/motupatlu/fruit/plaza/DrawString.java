/*
 * Draws the level number and the target score near the top of the game canvas. Each label is drawn
 * twice at the same position: first with a white stroked outline paint, then with a black fill
 * paint on top. Sizes and positions scale with the display size held in ApplicationView.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {

    Paint textPaint = new Paint();
    Paint shadowPaint = new Paint();
    public float blockH;
    public float blockW;

    public void drawlevelandmovetext(Canvas c) {

        // Block sizes are copied from ApplicationView's statics on every call.
        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;

        textPaint.setTypeface(AppActivity.text);
        shadowPaint.setTypeface(AppActivity.text);

        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        // A stroke style with width 2 draws only the glyph outlines, which the black fill pass
        // then covers on the inside.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(2);
        // Text height scales with the display, for example 1920 / 25 = 76.8 px; both paints must
        // share this size so that the two passes line up.
        textPaint.setTextSize(ApplicationView.displayH / 25.0F);
        shadowPaint.setTextSize(ApplicationView.displayH / 25.0F);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setSubpixelText(true);
        shadowPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));

        // The x value centres the label at 48% of the width: on a 1080 px display that is 518.4
        // minus half the measured text width. The baseline sits at 11.4% of the height, which is
        // 218.88 px on a 1920 px display.
        c.drawText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno,
                (int) ((ApplicationView.displayW * 0.48) - (textPaint.measureText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno) * 0.5)),
                (float) (ApplicationView.displayH * 0.114), textPaint);
        // Same text and coordinates as above, drawn with the fill paint over the outline.
        c.drawText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno,
                (int) ((ApplicationView.displayW * 0.48) - (textPaint.measureText(ApplicationView.ctx.getString(R.string.Level) + ": " + ApplicationView.levelno) * 0.5)),
                (float) (ApplicationView.displayH * 0.114), shadowPaint);


        // The target label is centred at 66% of the width, 712.8 px on a 1080 px display, on the
        // same baseline as the level label.
        c.drawText(ApplicationView.ctx.getString(R.string.target) + ": " + AppMatrix.targetScore,
                (int) ((ApplicationView.displayW * 0.66) - (textPaint.measureText(ApplicationView.ctx.getString(R.string.target) + ": " + AppMatrix.targetScore) * 0.5)),
                (float) (ApplicationView.displayH * 0.114), textPaint);
        c.drawText(ApplicationView.ctx.getString(R.string.target) + ": " + AppMatrix.targetScore,
                (int) ((ApplicationView.displayW * 0.66) - (textPaint.measureText(ApplicationView.ctx.getString(R.string.target) + ": " + AppMatrix.targetScore) * 0.5)),
                (float) (ApplicationView.displayH * 0.114), shadowPaint);


    }
}
