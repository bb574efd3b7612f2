/*
 * Draws a level-complete dialog that slides down over a dimmed screen, shows the score and one to
 * three stars, and slides off the bottom once home or next is pressed. Each onlevelcompleted call
 * moves the dialog one step of ApplicationView.xspeed and redraws everything. drawStars and star
 * then reveal the stars one at a time, but only after the dialog has settled. onTouchDown stores
 * the touch point and sets a pressed flag, which starts the exit slide. When the dialog has left
 * the screen, onlevelcompleted tests the stored point against the button rects, saves the best
 * star count, and then either returns home or moves to the next level. Much of the state is static
 * or lives in ApplicationView, AppMatrix and AppActivity, so the exit code resets it by hand.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Paints and hit rects belong to each instance, while the dialog position, the animation margin
 * and the stored touch point are static and shared by every instance.
 */
public class LevelCleared {

	public LevelCleared() {}
	public LevelCleared(AppActivity activityRef) {
		this.activityRef = activityRef;
	}
	/**
	 * Dims the whole screen with black at alpha 150 of 255; it is set again at the start of every
	 * draw.
	 */
	Paint paint = new Paint();
	/**
	 * strokePaint and fillPaint draw the same text twice, a white outline first and the fill
	 * colour on top, which gives outlined text.
	 */
	Paint strokePaint = new Paint();
	Paint fillPaint = new Paint();
	/**
	 * The y coordinate of the dialog's bottom edge, since the dialog is drawn at dialogBottom minus
	 * its height. It grows each frame while the dialog slides in and later slides out.
	 */
	public static float dialogBottom = 0 ;
	RectF rectBack = new RectF();
	/**
	 * Grows alongside dialogBottom during the slide-in and returns to 0 once the dialog settles.
	 */
	public static int leftGap;
	public static int starLeftGap;
	/**
	 * True from a home or next press until the exit slide ends; while it is true, onTouchDown
	 * keeps the stored touch point unchanged.
	 */
	static boolean move;
	public static int starNumber = 1;
	/**
	 * Built only in onTouchDown, so they are null until the first touch; the exit code checks for
	 * null before calling contains.
	 */
	Rect HomeRect, nextRect;
	public static boolean[] StarShowTime = new boolean[3];

	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	/**
	 * Set when the slide-in settles and cleared when an exit finishes; stars are drawn only while
	 * it is true.
	 */
	public static boolean isScreenSet = false;
	int counterAds = 0;
	/**
	 * Number of stars that have landed. star() raises it and both exit paths reset it to 0.
	 */
	private int count = 0;
	/**
	 * counter1 is the extra margin in pixels around the animating star. It starts at 0, so the
	 * first call of star() lands a star at once.
	 */
	static float counter1 = 0, counter2 = 0, counter3=0, counterplay = 0, counterplat2 = 0;
	public static boolean up = false;
	/**
	 * Touch point saved at the press and tested against HomeRect and nextRect when the exit slide
	 * ends.
	 */
	static int x_up = 0, y_up = 0;
	static int StarCounter = 0;
	AppActivity activityRef;


	public void onlevelcompleted(Canvas c){
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		stpaint.setStyle(Style.STROKE);
		starLeftGap = (int)(ApplicationView.displayW * 0.1f);

		// Stars depend on how far the score passed the target: 0 to 1000 over gives 1, 1001 to
		// 2000 gives 2, and more gives 3. Below the target no branch matches, so starCount keeps
		// its old value. Example: score 5600 and target 4000 leave 1600 over, which gives 2 stars.
		if(AppMatrix.score - AppMatrix.targetScore >= 0 && AppMatrix.score - AppMatrix.targetScore <= 1000){
			ApplicationView.starCount = 1;
		}else if(AppMatrix.score - AppMatrix.targetScore > 1000 && AppMatrix.score - AppMatrix.targetScore <= 2000){
			ApplicationView.starCount = 2;
		}else if(AppMatrix.score - AppMatrix.targetScore > 2000){
			ApplicationView.starCount = 3;
		}
		
		// Slide-in ends when the dialog's centre reaches the screen's centre (dialogBottom =
		// displayH/2 + height/2). Touch stays off until then, so the buttons cannot be hit while
		// they are moving.
		if(dialogBottom<=ApplicationView.displayH/2.0f+LoadImage.dialogBox.getHeight()/2){
			// Steps by xspeed while more than one step remains, then snaps to the end point so it
			// never overshoots. Example: displayH 800 and dialog height 300 put the end at 550;
			// from 540 with xspeed 20 it snaps to 550. An odd height is halved with integer
			// division, which rounds down.
			if((ApplicationView.displayH/2.0f+LoadImage.dialogBox.getHeight()/2)-dialogBottom>ApplicationView.xspeed){
				dialogBottom+=ApplicationView.xspeed;
				leftGap+=ApplicationView.xspeed;				
				ApplicationView.isTouchEnable = false;
				AppMatrix.isTouchEnable = false;
			}else{
				dialogBottom=ApplicationView.displayH/2.0f+LoadImage.dialogBox.getHeight()/2;
				leftGap=0;
				ApplicationView.isTouchEnable = true;
				AppMatrix.isTouchEnable = true;
				isScreenSet = true;
			}	

		}


		// The exit slide carries on downward until displayH + height − dialogBottom is no more
		// than one step, at which point the dialog's top edge is near the screen bottom.
		if(move){
			ApplicationView.isTouchEnable = false;
			AppMatrix.isTouchEnable = false;
			if((ApplicationView.displayH+LoadImage.dialogBox.getHeight()-dialogBottom)>ApplicationView.xspeed){
				dialogBottom+=ApplicationView.xspeed;
			}else{
				ApplicationView.isTouchEnable = true;
				AppMatrix.isTouchEnable = true;
				// The pressed flags are cleared before the rect tests so the buttons go back to
				// their normal images.
				if(ApplicationView.isMenuBtnPressed){
					ApplicationView.isMenuBtnPressed = false;
				}else if(ApplicationView.isNextBtnPressed){
					ApplicationView.isNextBtnPressed = false;
				}

				// Home and next unlock the next level only when the cleared level is the highest
				// unlocked one. starArray is indexed by levelno - 1 and keeps the best star count ever
				// reached.
				if(HomeRect!=null&&HomeRect.contains(x_up, y_up)){
					move = false;
					 
					// A dialogBottom of 0 puts the dialog wholly above the screen, so the next
					// showing slides in from the start.
					dialogBottom = 0;
					if(ApplicationView.levelno == AppActivity.gameLevel)
						AppActivity.gameLevel++;
					AppActivity main = (AppActivity)ApplicationView.ctx;
					if(AppActivity.starArray[ApplicationView.levelno-1] < ApplicationView.starCount){
						AppActivity.starArray[ApplicationView.levelno-1] = ApplicationView.starCount;
					}
					main.saveState(); 
					main.getState();

					ApplicationView.isPlayingMode = false;
					ApplicationView.resetGameLevel = true;
					// Leaves play for the home page and requests a level reset.
					ApplicationView.ishomepage=true;
					ApplicationView.islevelCleared = false;
					AppMatrix.isTouchEnable = true;
					x_up=0;
					y_up=0;
					// count and isScreenSet return to their start values so the stars animate
					// again the next time the dialog appears.
					count=0;
					
					isScreenSet=false;
				}else if(nextRect!=null&&nextRect.contains(x_up, y_up)){

					dialogBottom = 0;
					move =false;
					if(ApplicationView.levelno == AppActivity.gameLevel)
						AppActivity.gameLevel++;
					AppActivity main = (AppActivity)ApplicationView.ctx;
					if(AppActivity.starArray[ApplicationView.levelno-1] < ApplicationView.starCount){
						AppActivity.starArray[ApplicationView.levelno-1] = ApplicationView.starCount;
					}
					main.saveState(); 
					main.getState();
					ApplicationView.islevelCleared = false;
					// Unlike home, next keeps play mode and raises levelno, so the requested reset
					// works on the following level.
					ApplicationView.levelno++;
					ApplicationView.resetGameLevel = true;
					x_up=0;
					y_up=0;
					count=0;
					isScreenSet=false;
				}

			}
		}


		// Draws the dim overlay, then a stpaint outline round the screen edge, then the dialog
		// centred horizontally with its bottom edge at dialogBottom.
		rectBack = new RectF(0, 0, ApplicationView.displayW, ApplicationView.displayH);
		c.drawRect(rectBack, paint);
		c.drawRect(rectBack, stpaint);
		c.drawBitmap(LoadImage.dialogBox, ApplicationView.displayW/2.0f-LoadImage.dialogBox.getWidth()/2, dialogBottom-LoadImage.dialogBox.getHeight(), null);

		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setTypeface(AppActivity.text);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(2);
		strokePaint.setColor(Color.WHITE);
		fillPaint.setTypeface(AppActivity.text);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.FillColor1));

		strokePaint.setTextSize(ApplicationView.displayH/12.0f);   
		fillPaint.setTextSize(ApplicationView.displayH/12.0f);  


		// The title is centred by subtracting half its measured width from the screen's centre,
		// and its baseline sits half the dialog height above dialogBottom.
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted)
				,(float)((ApplicationView.displayW*0.5)-(strokePaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)))*0.5),
				dialogBottom-(LoadImage.dialogBox.getHeight()*0.5f), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted)
				,(float)((ApplicationView.displayW*0.5)-(fillPaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)))*0.5),
				dialogBottom-(LoadImage.dialogBox.getHeight()*0.5f), fillPaint);

		// The score line uses a smaller size, displayH/20, with its baseline 0.4 of the dialog
		// height above the bottom.
		strokePaint.setTextSize(ApplicationView.displayH/20.0f); 
		fillPaint.setTextSize(ApplicationView.displayH/20.0f);  

		c.drawText(ApplicationView.ctx.getString(R.string.score)+": "+AppMatrix.score
				,(float)((ApplicationView.displayW*0.5)-(strokePaint.measureText(ApplicationView.ctx.getString(R.string.score)+": "+AppMatrix.score))*0.5),
				dialogBottom-(LoadImage.dialogBox.getHeight()*0.4f), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.score)+": "+AppMatrix.score
				,(float)((ApplicationView.displayW*0.5)-(fillPaint.measureText(ApplicationView.ctx.getString(R.string.score)+": "+AppMatrix.score))*0.5),
				dialogBottom-(LoadImage.dialogBox.getHeight()*0.4f), fillPaint);                

		// Each button shows its pressed image while its flag is set. Home sits at 0.25 and next at
		// 0.65 of displayW, both 0.32 of the dialog height above dialogBottom, which matches the
		// rects built in onTouchDown.
		if(!ApplicationView.isMenuBtnPressed)
			c.drawBitmap(LoadImage.home, ApplicationView.displayW*0.25f,   
					dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f), null);
		else
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW*0.25f,
					dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f), null);
		if(!ApplicationView.isNextBtnPressed)
			c.drawBitmap(LoadImage.next, ApplicationView.displayW*0.65f,                
					dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f), null);
		else
			c.drawBitmap(LoadImage.next1, ApplicationView.displayW*0.65f,               
					dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f), null);



		// Stars are drawn last so they lie over the dialog and the buttons.
		drawStars(c);

	}
	/**
	 * Draws three empty star slots, then the animating star, then the stars already landed. The
	 * middle slot (k == 1) sits higher, at 0.22·displayH instead of 0.27·displayH. Subtracting
	 * (0.93·displayH − dialogBottom) ties every star to the dialog's vertical position. Destination
	 * rects are square because their height also uses the bitmap width.
	 */
	private void drawStars(Canvas c) {
		// Nothing is drawn until the slide-in has settled.
		if(isScreenSet){
			// Worked slot position with displayW 800, displayH 480, dialog 500 by 300 and star
			// width 60: settled dialogBottom is 390 and the offset 446.4 − 390 is 56.4. The side
			// slots' top is 129.6 − 56.4, giving 73, and the middle slot's top is 49. For k = 0,
			// the left edge is 452 + 446.4 − 500, giving 398.
			for (int k = 0; k <= 2; k++) {
				if(k==1){
					c.drawBitmap(LoadImage.blackstar, 
							new Rect(0, 0, LoadImage.yellowstar[1].getWidth(),
									LoadImage.yellowstar[1].getHeight()),
									new Rect((int)(ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
											(ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()), 
											(int)((ApplicationView.displayH*0.22f -
													    (ApplicationView.displayH*0.93 - dialogBottom))), 
													   (int)((ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
															   LoadImage.yellowstar[1].getWidth() +   (ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth())),
															   (int)(((ApplicationView.displayH*0.22f + LoadImage.yellowstar[1].getWidth() -
																	   (ApplicationView.displayH*0.93 - dialogBottom))))),
																	   null);
				}else {
					c.drawBitmap(LoadImage.blackstar, 
							new Rect(0, 0, LoadImage.yellowstar[1].getWidth(),
									LoadImage.yellowstar[1].getHeight()),
									new Rect((int)(ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
											(ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()), 
											(int)((ApplicationView.displayH*0.27f -
													    (ApplicationView.displayH*0.93 - dialogBottom))), 
													   (int)((ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
															   LoadImage.yellowstar[1].getWidth() +   (ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth())),
															   (int)(((ApplicationView.displayH*0.27f + LoadImage.yellowstar[1].getWidth() -
																	   (ApplicationView.displayH*0.93 - dialogBottom))))),
																	   null);
				}
			}
			// The animating star is drawn only while fewer stars have landed than were earned, so
			// the animation stops once count reaches starCount.
			if(count<ApplicationView.starCount){
				star(c, count);
			}
			// Landed stars are drawn with yellowstar[k] over their empty slots, using the same
			// rects.
			for (int k = 0; k < count; k++) {
				if(k==1){
					c.drawBitmap(LoadImage.yellowstar[k], 
							new Rect(0, 0, LoadImage.yellowstar[1].getWidth(),
									LoadImage.yellowstar[1].getHeight()),
									new Rect((int)(ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
											(ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()), 
											(int)((ApplicationView.displayH*0.22f -
													    (ApplicationView.displayH*0.93 - dialogBottom))), 
													   (int)((ApplicationView.displayW * 0.565 + LoadImage.yellowstar[1].getWidth() * k +
															   LoadImage.yellowstar[1].getWidth() +   (ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth())),
															   (int)((ApplicationView.displayH*0.22f + LoadImage.yellowstar[1].getWidth() -
																	   (ApplicationView.displayH*0.93 - dialogBottom)))),
																	   null);
				}else{
					c.drawBitmap(LoadImage.yellowstar[k], 
							new Rect(0, 0, LoadImage.yellowstar[1].getWidth(),
									LoadImage.yellowstar[1].getHeight()),
									new Rect((int)(ApplicationView.displayW*0.565f + LoadImage.yellowstar[1].getWidth() * k +
											(ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()), 
											(int)((ApplicationView.displayH*0.27f -
													    (ApplicationView.displayH*0.93 - dialogBottom))), 
													   (int)((ApplicationView.displayW * 0.565 + LoadImage.yellowstar[1].getWidth() * k +
															   LoadImage.yellowstar[1].getWidth() +   (ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth())),
															   (int)((ApplicationView.displayH*0.27f + LoadImage.yellowstar[1].getWidth() -
																	   (ApplicationView.displayH*0.93 - dialogBottom)))),
																	   null);
				}
			}
		}
	}
	// Shrinks the next star into its slot; when the animation ends, one more star counts as shown.
	private void star(Canvas c, int i) {
		if(isScreenSet){
			// Each call shrinks the margin by 1.25% of displayW. Once the margin reaches 0 or
			// below, one more star is counted, the margin restarts at 1.5·displayW/7 and sound 0
			// restarts. Example: displayW 800 gives a margin of 171.4 that falls by 10 per call,
			// so 18 calls pass before the next star lands.
			if (counter1 > 0) {
				counter1 -= ApplicationView.displayW * 0.0125f;
			} else {
				count++;
				counter1 = (ApplicationView.displayW/7.0f) + ((ApplicationView.displayW/7.0f)/2);
				if(ApplicationView.isSoundOn){
					Audio.stopAudio(0);
					Audio.playAudio(0);
				}
			}
			// The rect is the slot widened by counter1 on every side, so the star starts large and
			// narrows into place. count chooses both the bitmap and the row: 0.22·displayH for the
			// middle star, 0.27·displayH otherwise.
			if (count < ApplicationView.starCount) {
				if (count == 1) {  
					c.drawBitmap(LoadImage.yellowstar[1], new Rect(0, 0, LoadImage.yellowstar[0].getWidth(),
							LoadImage.yellowstar[0].getHeight()), new Rect(
									(int)(ApplicationView.displayW*0.565 + (LoadImage.yellowstar[0].getWidth() * count) +
											((ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()) - counter1),
											(int)((ApplicationView.displayH*0.22 - counter1) -
													      (ApplicationView.displayH*0.93 - dialogBottom)),
													      (int)((ApplicationView.displayW * 0.565 + LoadImage.yellowstar[0].getWidth() * (i) +
															      LoadImage.yellowstar[0].getWidth() +   (ApplicationView.displayH*0.93) -
															      LoadImage.dialogBox.getWidth() + counter1)),
															      (int)((ApplicationView.displayH *0.22 + LoadImage.yellowstar[0].getWidth() +
																	      counter1) - (ApplicationView.displayH *0.93 - dialogBottom))),
																	      null);
				} else if (count == 0) {
					c.drawBitmap(LoadImage.yellowstar[0], new Rect(0, 0, LoadImage.yellowstar[0].getWidth(),
							LoadImage.yellowstar[0].getHeight()), new Rect(
									(int)(ApplicationView.displayW*0.565 + (LoadImage.yellowstar[0].getWidth() * count) +
											((ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()) - counter1),
											(int)((ApplicationView.displayH*0.27 - counter1) -
													      (ApplicationView.displayH*0.93 - dialogBottom)),
													      (int)((ApplicationView.displayW * 0.565 + LoadImage.yellowstar[0].getWidth() * (i) +
															      LoadImage.yellowstar[0].getWidth() +   (ApplicationView.displayH*0.93) -
															      LoadImage.dialogBox.getWidth() + counter1)),
															      (int)((ApplicationView.displayH *0.27 + LoadImage.yellowstar[0].getWidth() +
																	      counter1) - (ApplicationView.displayH *0.93 - dialogBottom))),
																	      null);
				} else if (count == 2) {
					c.drawBitmap(LoadImage.yellowstar[2], new Rect(0, 0, LoadImage.yellowstar[0].getWidth(),
							LoadImage.yellowstar[0].getHeight()), new Rect(
									(int)(ApplicationView.displayW*0.565 + (LoadImage.yellowstar[0].getWidth() * count) +
											((ApplicationView.displayH*0.93) - LoadImage.dialogBox.getWidth()) - counter1),
											(int)((ApplicationView.displayH*0.27 - counter1) -
													      (ApplicationView.displayH*0.93 - dialogBottom)),
													      (int)((ApplicationView.displayW * 0.565 + LoadImage.yellowstar[0].getWidth() * (i) +
															      LoadImage.yellowstar[0].getWidth() +   (ApplicationView.displayH*0.93) -
															      LoadImage.dialogBox.getWidth() + counter1)),
															      (int)((ApplicationView.displayH *0.27 + LoadImage.yellowstar[0].getWidth() +
																	      counter1) - (ApplicationView.displayH *0.93 - dialogBottom))),
																	      null);
				}

			}
		}
	}


		/**
		 * Hit rects are rebuilt from the current dialogBottom on every touch so they follow the
		 * dialog. Both are squares sized from the home bitmap's width.
		 */
		public void onTouchDown(int x_dn, int y_dn) {

		HomeRect = new Rect((int)(ApplicationView.displayW*0.25f),(int)(dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f)), (int)(ApplicationView.displayW*0.25f+LoadImage.home.getWidth()), (int)(dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f)+LoadImage.home.getWidth()));
		nextRect = new Rect((int)(ApplicationView.displayW*0.65f),(int)(dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f)), (int)(ApplicationView.displayW*0.65f+LoadImage.home.getWidth()), (int)(dialogBottom-(LoadImage.dialogBox.getHeight()*0.32f)+LoadImage.home.getWidth()));



		// During an exit slide, presses leave the stored point alone, so the press that started
		// the slide still decides its outcome.
		if(!move){
			x_up = x_dn;
			y_up = y_dn;
			// A home press saves state, shows the pressed image and asks for an interstitial ad;
			// any exception from the ad call is caught and discarded.
			if(HomeRect.contains(x_up, y_up)){
		
			System.out.println("pressHome.....................");
			AppActivity main = (AppActivity)ApplicationView.ctx;
			main.saveState(); 
			main.getState();
			ApplicationView.isMenuBtnPressed = true;

			try{
				AppActivity.StartAppsInterstitialAds();
			}catch (Exception e){}
		}else if(nextRect.contains(x_up, y_up)){
			// counterAds counts next presses; apart from that, next follows the same steps as
			// home.
			counterAds++;
			System.out.println("pressnext.....................");
			ApplicationView.isNextBtnPressed = true;
			AppActivity main = (AppActivity)ApplicationView.ctx;
			main.saveState(); 
			main.getState();
			try{
				AppActivity.StartAppsInterstitialAds();
			}catch (Exception e){}


		}
		// Whichever pressed flag is set starts the exit slide; a touch outside both rects leaves
		// move false.
		if(ApplicationView.isMenuBtnPressed){
			move = true;
		}
		else if(ApplicationView.isNextBtnPressed){
			move = true;
		}

	}

}
/**
 * Releasing clears whichever pressed flag is set, checking home first. move stays true, so the
 * exit slide still ends and the stored press point still picks the action.
 */
public void onTouchUp(int x, int y){

	if(ApplicationView.isMenuBtnPressed){
		ApplicationView.isMenuBtnPressed = false;
		}
	else if(ApplicationView.isNextBtnPressed){
		ApplicationView.isNextBtnPressed = false;
		}
	
	}

}
