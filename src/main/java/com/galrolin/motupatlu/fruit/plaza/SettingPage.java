/*
 * Draws the settings panel over the level background and handles its touches. settingpageDraw lays
 * out the home, reset and sound icons in one row. settingtouch rebuilds matching hit rectangles on
 * ACTION_DOWN and acts on ACTION_UP by changing shared ApplicationView, AppActivity and MainPage
 * flags. The next draw reads the press flags set there to show pressed bitmaps, and the sound icon
 * follows ApplicationView.isSoundOn directly.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class SettingPage {
	Paint strokePaint=new Paint();
	Paint wp =new Paint();
	Paint fillPaint=new Paint();
	/**
	 * These rectangles are static, so all instances share them. They are built only on
	 * ACTION_DOWN, so an ACTION_UP needs an earlier press.
	 */
	static Rect  home, resetgame,sound;
	int px,py;
	boolean isResetGameBtnPressed=false;
	boolean isSoundBtnPressed=false;
	boolean isHomePageBtnPressed=false;

	public void settingpageDraw(Canvas can){
		strokePaint.setColor(Color.BLUE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(3);
		wp.setColor(Color.WHITE);
		wp.setAlpha(100);
		// startingX centers the retry icon on 35% of the width. The row's top is one icon plus one
		// gap below 32% of the height. With displayW 1280, displayH 720 and a 100 px icon: x =
		// 640*0.7 = 448 - 50 = 398, y = 230 + 100 + 48 = 378.
		int startingX= (int)(ApplicationView.displayW*0.35-LoadImage.retry.getWidth()*0.5);
		int startingY=(int)(ApplicationView.displayH*0.32);
		// The icon height is the step between icons. Icon k sits at
		// startingX + k*(buttonHeight+gap). A 100 px icon with displayH 720 (gap 48) puts icons
		// 148 px apart.
		int buttonHeight=LoadImage.retry.getHeight();
		int gap=(int)(ApplicationView.displayH/15);
		// The background is drawn unscaled at the origin, then dimmed by a black rectangle at
		// alpha 150 over the full screen.
		can.drawBitmap(LoadImage.levelpage, 0,0,null);
		Paint paint= new Paint();
		Paint stpaint=new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		Rect boundrect = new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH);
		can.drawRect(boundrect, paint);
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);
		// The panel spans 20–80% of the width and 15–85% of the height. It is filled translucent
		// white, then outlined in blue with the same corner radius of 20.
		RectF rectF=new RectF((int)(ApplicationView.displayW*0.2f), (int)(ApplicationView.displayH*0.15f), (int)(ApplicationView.displayW*0.8f), (int)(ApplicationView.displayH*0.85));
		can.drawRoundRect(rectF, 20, 20, paint);
		can.drawRoundRect(rectF, 20, 20, stpaint);
		if(isHomePageBtnPressed==true){
			can.drawBitmap(LoadImage.home1, startingX, startingY+buttonHeight+gap,AppActivity.cls);
		} else {
			can.drawBitmap(LoadImage.home, startingX, startingY+buttonHeight+gap,AppActivity.cls);

		}if(isResetGameBtnPressed==false){
			can.drawBitmap(LoadImage.retry, startingX+buttonHeight+gap, startingY+buttonHeight+gap,AppActivity.cls);
		}else{
			can.drawBitmap(LoadImage.retry1, startingX+buttonHeight+gap, startingY+buttonHeight+gap,AppActivity.cls);
		}
		// The sound icon shows the current sound state; no press flag controls it.
		if(ApplicationView.isSoundOn){
			can.drawBitmap(LoadImage.soundon, startingX+buttonHeight*2+gap*2, startingY+buttonHeight+gap,AppActivity.cls);
		}else{
			can.drawBitmap(LoadImage.soundoff, startingX+buttonHeight*2+gap*2, startingY+buttonHeight+gap,AppActivity.cls);
		}
		
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		strokePaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTypeface(AppActivity.text);
		strokePaint.setTypeface(AppActivity.text);
		// Both passes center with strokePaint's width. The paints share size and typeface, so
		// outline and fill line up.
		can.drawText(ApplicationView.ctx.getString(R.string.setting),(float)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.setting))*.5), (float)(ApplicationView.displayH*0.3), strokePaint);
		can.drawText(ApplicationView.ctx.getString(R.string.setting),(float)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.setting))*.5), (float)(ApplicationView.displayH*0.3), fillPaint);
	}
	/**
	 * Every event returns true. Only ACTION_DOWN and ACTION_UP change state.
	 */
	public boolean settingtouch(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			px=(int)event.getX();
			py=(int)event.getY();
			int startingX=(int)(ApplicationView.displayW*0.35-LoadImage.retry.getWidth()*0.5);
			int startingY=(int)(ApplicationView.displayH*0.32);
			int buttonWidth=LoadImage.retry.getWidth();
			int buttonHeight=LoadImage.retry.getHeight();
			int gap=(int)(ApplicationView.displayH/15);
			// The rectangles repeat the drawing math and use retry's width and height for all
			// three icons.
			home=new Rect(startingX,startingY+buttonHeight+gap, startingX+buttonWidth,startingY+buttonHeight+gap+buttonHeight );
			resetgame=new Rect(startingX+buttonHeight+gap,startingY+buttonHeight+gap,startingX+buttonHeight+gap+buttonWidth,startingY+buttonHeight*2+gap);
			sound=new Rect(startingX+buttonHeight*2+gap*2,startingY+buttonHeight+gap,startingX+buttonHeight*2+gap*2+buttonWidth,startingY+buttonHeight*2+gap);
			// Only reset and home get a press flag here; a touch on sound sets none.
			if(resetgame.contains(px, py)){
				isResetGameBtnPressed=true;
			}else if(home.contains(px, py)){
				isHomePageBtnPressed=true;
			}
		}

		if(event.getAction()==MotionEvent.ACTION_UP){
			px=(int)event.getX();
			py=(int)event.getY();
			if(isResetGameBtnPressed==true){
				isResetGameBtnPressed=false;
			}else if(isHomePageBtnPressed==true){
				isHomePageBtnPressed=false;
			}else if (isSoundBtnPressed==true){
				isSoundBtnPressed=false;
			}
			// Reset sets both level fields to 1, and saveState runs after them. It then leaves the
			// settings, option and home pages and raises resetGameLevel and isPageLevel.
			if(resetgame.contains(px, py)){
				AppActivity.gameLevel = 1;
				ApplicationView.levelno=1;
				AppActivity activity=(AppActivity) ApplicationView.ctx;
				activity.saveState();
				ApplicationView.isSettingPage =false;
				ApplicationView.isOptionPage=false;
				ApplicationView.ishomepage=false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isPageLevel = true;
			}else if(home.contains(px, py)){
				// Home sets MainPage.isHomeTouch and closes the settings and option pages.
				// ishomepage is not changed here.
				MainPage.isHomeTouch=true;
				ApplicationView.isOptionPage=false;
				ApplicationView.isSettingPage =false;
			}else if(sound.contains(px, py)){
				if(ApplicationView.isSoundOn){
					ApplicationView.isSoundOn=false;
				}else{
					ApplicationView.isSoundOn=true;
				}
			}
		}
		return true;
	}

}
