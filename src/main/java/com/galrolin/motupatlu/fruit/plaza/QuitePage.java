/*
 * Draws the exit confirmation overlay and handles its touches. drawexitbutton dims the whole
 * screen, draws the banner and three button bitmaps, then calls quiteTextDraw for the prompt and
 * labels. exitTouch sets pressed flags, and the next draw reads them to swap each button to its
 * pressed bitmap. Hit rectangles are built only on ACTION_DOWN and reused on ACTION_UP, so a
 * release needs an earlier press. Choosing a button changes the shared ApplicationView page flags
 * or exits the activity.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

public class QuitePage {
	Paint strokePaint=new Paint();
	Paint fillPaint=new Paint();
	/**
	 * Hit rectangles for OK, rate and cancel. exitTouch rebuilds them on each ACTION_DOWN and
	 * tests them again on ACTION_UP.
	 */
	Rect ok,rateit,cancel;
	Paint ppaint= new Paint();
	Paint stpaint=new Paint();
	int touchX, touchY;
	/**
	 * Pressed flags are set on ACTION_DOWN over a button and cleared on ACTION_UP. drawexitbutton
	 * reads them to draw menubar1 instead of menubar.
	 */
	boolean isOkBtnPressed=false;
	boolean isRateBtnPressed=false;
	boolean isCancelBtnPressed=false;
	MyBanner myBanner=new MyBanner();

	public void drawexitbutton(Canvas can){
		ppaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		// Alpha 220 of 255 leaves the page behind faintly visible under the full-screen rectangle
		// drawn below.
		ppaint.setAlpha(220);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.paincolor));
		stpaint.setColor(Color.BLUE);
		RectF rectF=new RectF(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH);
		can.drawRect(rectF, ppaint);
		// The banner is drawn after the dim layer, so it is not darkened, and before the buttons.
		myBanner.drawBannerOnExit(can);
		// All three buttons share a top at 65% of the height and a size of 0.45 of the menubar
		// width by 0.7 of its height. Their left edges sit at 50%, 66.5% and 83% of the width.
		// With displayW 1280 and a 200x80 menubar, OK spans x 640..730 and is 56 px tall.
		if(isOkBtnPressed==false){
			can.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.5), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.5+LoadImage.menubar.getWidth()*0.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);
		}else {
			can.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.5), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.5+LoadImage.menubar.getWidth()*.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);	
		}
		if(isRateBtnPressed==false){
			can.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.665), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.665+LoadImage.menubar.getWidth()*.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);
		}else {
			can.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.665), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.665+LoadImage.menubar.getWidth()*.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);	
		}
		if(isCancelBtnPressed==false){
			can.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.83), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.83+LoadImage.menubar.getWidth()*.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);
		}else {
			can.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)(ApplicationView.displayW*0.83), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.83+LoadImage.menubar.getWidth()*.45),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7)), null);	
		}
		// Labels are drawn last so they sit on top of the button bitmaps.
		quiteTextDraw(can);
	}
	/**
	 * Each string is drawn twice: first an outline pass with strokePaint, then a fill pass over
	 * it.
	 */
	public void quiteTextDraw(Canvas canvas){
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(3);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setTypeface(AppActivity.text);
		strokePaint.setTypeface(AppActivity.text);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		// strokePaint and fillPaint are fields, so their text size carries over between calls. A
		// prompt of 18 chars or fewer draws at the Paint default size on the first frame. On later
		// frames it draws at displayH/22, left over from the labels below. Longer prompts shrink to
		// displayH/32, about 22 px on a 720 px tall screen.
		if(ApplicationView.ctx.getString(R.string.wanttoquite).length()>18){
			strokePaint.setTextSize(ApplicationView.displayH/32);
			fillPaint.setTextSize(ApplicationView.displayH/32);
		}
		// The prompt is centered on 75% of the width by subtracting half its measured width. Its
		// baseline sits at 45% of the height.
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(ApplicationView.displayW*0.75-strokePaint.measureText(ApplicationView.ctx.getString(R.string.wanttoquite))*.5), (float)(ApplicationView.displayH*0.45), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(ApplicationView.displayW*0.75-fillPaint.measureText(ApplicationView.ctx.getString(R.string.wanttoquite))*.5), (float)(ApplicationView.displayH*0.45), fillPaint);
		fillPaint.setTextSize(ApplicationView.displayH/22);
		strokePaint.setTextSize(ApplicationView.displayH/22);
		// Colors swap here: labels fill with strokeColor and outline with white, the reverse of
		// the prompt. The next call resets both colors at its top before drawing the prompt again.
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		// Label baselines sit at 71% of the height, centered on 57%, 73% and 90% of the width.
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)(ApplicationView.displayW*0.57f-strokePaint.measureText(ApplicationView.ctx.getString(R.string.ok))*.5), (float)(ApplicationView.displayH*0.71), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)(ApplicationView.displayW*0.57-fillPaint.measureText(ApplicationView.ctx.getString(R.string.ok))*.5), (float)(ApplicationView.displayH*0.71), fillPaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.RateIt), (float)(ApplicationView.displayW*0.73-strokePaint.measureText(ApplicationView.ctx.getString(R.string.RateIt))*.5), (float)(ApplicationView.displayH*0.71), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.RateIt), (float)(ApplicationView.displayW*0.73-fillPaint.measureText(ApplicationView.ctx.getString(R.string.RateIt))*.5), (float)(ApplicationView.displayH*0.71), fillPaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)(ApplicationView.displayW*0.9-strokePaint.measureText(ApplicationView.ctx.getString(R.string.cancle))*.5), (float)(ApplicationView.displayH*0.71), strokePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)(ApplicationView.displayW*0.9-fillPaint.measureText(ApplicationView.ctx.getString(R.string.cancle))*.5), (float)(ApplicationView.displayH*0.71), fillPaint);
	}
	/**
	 * Only ACTION_DOWN and ACTION_UP are handled; other actions fall through. The method returns
	 * true for every event.
	 */
	public boolean exitTouch(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			touchX=(int)event.getX();
			touchY=(int)event.getY();	
			// Hit boxes share the drawn tops and heights but span 0.6 of the menubar width rather
			// than the drawn 0.45. With a 200 px menubar at displayW 1280, the OK box reaches x
			// 760 instead of 730.
			ok =new Rect( (int)(ApplicationView.displayW*0.5), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.5+LoadImage.menubar.getWidth()*.6),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7));
			rateit =new Rect( (int)(ApplicationView.displayW*0.665), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.665+LoadImage.menubar.getWidth()*.6),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7));
			cancel =new Rect( (int)(ApplicationView.displayW*0.83), (int)(ApplicationView.displayH*0.65), (int)(ApplicationView.displayW*0.83+LoadImage.menubar.getWidth()*.6),(int) (ApplicationView.displayH*0.65+LoadImage.menubar.getHeight()*.7));
			// The else-if chain sets at most one pressed flag per press.
			if(ok.contains(touchX, touchY)){
				isOkBtnPressed=true;
			}else if(rateit.contains(touchX, touchY)){
				isRateBtnPressed=true;
			}else if(cancel.contains(touchX, touchY)){
				isCancelBtnPressed=true;
			}
		}

		if(event.getAction()==MotionEvent.ACTION_UP){
			touchX=(int)event.getX();
			touchY=(int)event.getY();
			// Only the first flag found set is cleared. ACTION_DOWN sets at most one, so that flag
			// goes back to false.
			if(isOkBtnPressed==true){
				isOkBtnPressed=false;
			} else if(isRateBtnPressed==true){
				isRateBtnPressed=false;
			}else if(isCancelBtnPressed==true){
				isCancelBtnPressed=false;
			}
			// The action depends on where the finger lifts, tested against the rectangles from the
			// last ACTION_DOWN. A press that starts on one button and lifts on another triggers
			// the second.
			if(ok.contains(touchX, touchY)){
				ApplicationView.isexitpage=false;
				AppActivity activity=(AppActivity) ApplicationView.ctx;
				activity.exit();
			}else if(rateit.contains(touchX, touchY)){
				ApplicationView.isexitpage=false;
				ApplicationView.ishomepage=true;
				// The rate link opens through an ACTION_VIEW intent on Data.RateUrl before the
				// activity exits.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.RateUrl));
			    ApplicationView.ctx.startActivity(intent);
			    AppActivity activity=(AppActivity) ApplicationView.ctx;
				activity.exit();
			}else if(cancel.contains(touchX, touchY)){
				ApplicationView.isexitpage=false;
				ApplicationView.ishomepage=true;
			}
			// The banner receives every release position, including ones that also hit a button.
			myBanner.onBannerTouchExit(touchX, touchY);
		}
		return true;
	}

}
