/*
 * Draws the options screen and turns touches on it into page switches. The screen has three bars:
 * About, Help and Setting. Static flags link the two halves: optionTouch sets isAboutPage or
 * isHelpPage (or ApplicationView.isSettingPage) when a bar is released. drawOptionPage reads those
 * flags on each frame to choose between the menu, the about page and the help page. Once a page
 * opens, isOptionTouch goes false and input here stops. Nothing in this class sets it back to
 * true.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Options {
	
	/**
	 * These page flags are static, so every Options instance shares them. drawOptionPage checks
	 * isAboutPage before isHelpPage, so About wins if both are set.
	 */
	static boolean isAboutPage=false;
	static boolean isSettingPage=true;
	static boolean isHelpPage=false;
	/**
	 * Gates all of optionTouch. It is cleared when any of the three bars is released over.
	 */
	static boolean isOptionTouch=true;
	/**
	 * The pressed flags are set on ACTION_DOWN and cleared on ACTION_UP. While one is true,
	 * drawOptionPage draws menubar1 instead of menubar for that bar.
	 */
	boolean isSettingBtnPressed=false;
	boolean isAboutBtnPressed=false;
	boolean isHelpBtnPressed=false;
	/**
	 * The hit rectangles are rebuilt on every optionTouch call from the current display size and
	 * bar bitmap sizes. They are static, so they are shared across instances.
	 */
	static Rect about,setting,help;
	int ne_x,ne_y;
	
	Paint	strokePaint=new Paint();
	Paint   whitePaint=new Paint();
	
	int delay=0;
	int framecount=0,framecount1=0;
	int totalframe=5,totalframe1=3;
	int angle=0;
	/**
	 * Renders one frame of whichever options view the static flags select. Call it every frame
	 * after the display size and LoadImage bitmaps are ready.
	 */
	public void drawOptionPage(Canvas canv){
		if(isAboutPage){
			drawAboutPage(canv);
		}else if(isHelpPage){
			drawHelpPage(canv);
		}else{
			
			
			canv.drawBitmap(LoadImage.levelpage, 0,0, null);
			// A black fill at alpha 100 dims the level background, so the bars and labels stand
			// out.
			Rect rect=new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH);
			Paint p=new Paint();
			p.setColor(Color.BLACK);
			p.setAlpha(100);
			canv.drawRect(rect, p);
			// Bar tops sit at 25%, 45% and 65% of the screen height. menudraw puts each label
			// baseline 9% of the height below its bar top.
			if(!isAboutBtnPressed){
			    canv.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW-LoadImage.menubar1.getWidth())/2, (int)(ApplicationView.displayH*0.25),null);
			}else{
				canv.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW-LoadImage.menubar.getWidth())/2, (int)(ApplicationView.displayH*0.25),null);
			}
			if(!isHelpBtnPressed){
			    canv.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW-LoadImage.menubar1.getWidth())/2, (int)(ApplicationView.displayH*0.45),null);
			}else{
				canv.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW-LoadImage.menubar.getWidth())/2, (int)(ApplicationView.displayH*0.45),null);
			}
			if(!isSettingBtnPressed){
			    canv.drawBitmap(LoadImage.menubar, (int)(ApplicationView.displayW-LoadImage.menubar1.getWidth())/2, (int)(ApplicationView.displayH*0.65),null);
			}else{
				canv.drawBitmap(LoadImage.menubar1, (int)(ApplicationView.displayW-LoadImage.menubar.getWidth())/2, (int)(ApplicationView.displayH*0.65),null);
			}
			
			menudraw(canv);
		    
		}
	}
	
	
	

	/**
	 * Draws no background bitmap. The alpha-200 black rectangle darkens whatever is already on the
	 * canvas, more strongly than the menu's alpha-100 overlay.
	 */
	private void drawAboutPage(Canvas canv) {
		
		Paint paint=new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH/12);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.text);
		paint.setColor(Color.WHITE);
		
		Paint p=new Paint();
		p.setColor(Color.BLACK);
		p.setAlpha(200);
		Rect   rect = new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH);
		canv.drawRect(rect, p);
		
		// Centred by subtracting half the measured text width from half the screen width. The
		// baseline sits at one ninth of the screen height.
		canv.drawText(ApplicationView.ctx.getString(R.string.about),(int)(ApplicationView.displayW*0.5-paint.measureText(ApplicationView.ctx.getString(R.string.about))*0.5) , ApplicationView.displayH/9,paint);
		Paint paint1=new Paint();
		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(ApplicationView.displayH/20);
		paint1.setAntiAlias(true);
		paint1.setTypeface(AppActivity.text);
		paint1.setColor(Color.WHITE);
		// lines of the text resource are separated by '9'
		String help1[]=ApplicationView.ctx.getString(R.string.abouttext).split("9");
		// Start offset for the body text. For an 800x480 screen, hifirst = 480/20 + 800*0.1 = 104,
		// so the first baseline is 104*1.2 = 124.8.
		float hifirst=  (float) (ApplicationView.displayH/20+ApplicationView.displayW*0.1);
		canv.drawText(help1[0],(int)(ApplicationView.displayW*0.5-paint1.measureText(help1[0])*0.5) , (float)(hifirst*1.2),paint1);
		for(int i=1;i<help1.length;i++)
		{  
		    // Each line adds one line height (ascent + descent) before the shared 1.2 factor, so
		    // the real spacing is 1.2 line heights. If ascent + descent is 28, the second baseline
		    // is (104+28)*1.2 = 158.4. If the text holds no '9', only the first line is drawn.
		    hifirst= hifirst+ (float) (-paint1.ascent()+paint1.descent());
			canv.drawText(help1[i],(int)(ApplicationView.displayW*0.5-paint1.measureText(help1[i])*0.5) , (float)(hifirst*1.2),paint1);
		}
	
		
	}
	
	
	/**
	 * Uses the same layout as drawAboutPage with a different text resource. The title is smaller
	 * here: displayH/15 instead of displayH/12.
	 */
	private void drawHelpPage(Canvas canv) {
		Paint paint=new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH/15);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.text);
		
		Paint p=new Paint();
		p.setColor(Color.BLACK);
		p.setAlpha(200);
		Rect   rect = new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH);
		canv.drawRect(rect, p);
		
		paint.setColor(Color.WHITE);
		canv.drawText(ApplicationView.ctx.getString(R.string.Help),(int)(ApplicationView.displayW*0.5-paint.measureText(ApplicationView.ctx.getString(R.string.Help))*0.5),ApplicationView.displayH/9 ,paint);
		
		Paint paint1=new Paint();
		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(ApplicationView.displayH/20);
		paint1.setAntiAlias(true);
		paint1.setTypeface(AppActivity.text);
		paint1.setColor(Color.WHITE);
		
		
		// Split on '9' as on the about page. Long strings are not wrapped, so a line wider than
		// the screen runs off both edges.
		String help1[]=ApplicationView.ctx.getString(R.string.helptext).split("9");
		float hifirst= (float) (ApplicationView.displayH/20+ApplicationView.displayW*0.1);
		canv.drawText(help1[0],(int)(ApplicationView.displayW*0.5-paint1.measureText(help1[0])*0.5) , (float)(hifirst*1.2),paint1);
		for(int i=1;i<help1.length;i++)
		{  
		    hifirst= hifirst+ (float) (-paint1.ascent()+paint1.descent());
			canv.drawText(help1[i],(int)(ApplicationView.displayW*0.5-paint1.measureText(help1[i])*0.5) , (float)(hifirst*1.2),paint1);
		}

	}
	
	/**
	 * Returns a bitmap rotated by rotation degrees, with filtering on. For 90 or 270 the width and
	 * height swap.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, int rotation) {
	    int w = bitmap.getWidth();
	    int h = bitmap.getHeight();
	    Matrix mtx = new Matrix();        
	    mtx.postRotate(rotation);
	    return Bitmap.createBitmap(bitmap, 0,0, w, h, mtx, true);
	}

	

	/**
	 * Handles one touch event for the options menu. A press only highlights a bar. The release
	 * decides which page opens, based only on where the finger lifts, so pressing outside and
	 * releasing over a bar still opens it.
	 */
	public boolean optionTouch(MotionEvent e) {
		
		// Each hit box has its left edge at 30% of the width. Its size comes from the bar bitmaps,
		// and its top matches the drawn bar top (25%, 45%, 65% of the height).
		about=new Rect((int)(ApplicationView.displayW*0.3),(int)(ApplicationView.displayH*0.25) , (int)(ApplicationView.displayW*0.3)+LoadImage.menubar.getWidth(), (int)(ApplicationView.displayH*0.25)+LoadImage.menubar.getHeight());
		help=new Rect((int)(ApplicationView.displayW*0.3),(int)(ApplicationView.displayH*0.45) , (int)(ApplicationView.displayW*0.3)+LoadImage.menubar1.getWidth(), (int)(ApplicationView.displayH*0.45)+LoadImage.menubar.getHeight());
		setting=new Rect((int)(ApplicationView.displayW*0.3),(int)(ApplicationView.displayH*0.65) , (int)(ApplicationView.displayW*0.3)+LoadImage.menubar.getWidth(), (int)(ApplicationView.displayH*0.65)+LoadImage.menubar.getHeight());
		System.out.println(" hello option touch ************");
		if(isOptionTouch){
			System.out.println("within option class touch");
			if(e.getAction()==MotionEvent.ACTION_DOWN){
				ne_x=(int) e.getX();
				ne_y=(int) e.getY();
				// If a point falls in more than one box, the checks run Setting, About, Help. Only
				// one pressed flag is set per press.
				if(setting.contains(ne_x, ne_y)){
					isSettingBtnPressed=true;
				}else if(about.contains(ne_x, ne_y)){
					isAboutBtnPressed=true;
				}else if(help.contains(ne_x, ne_y)){
					isHelpBtnPressed=true;
				}
				
			}
			if(e.getAction()==MotionEvent.ACTION_UP){
				ne_x=(int) e.getX();
				ne_y=(int) e.getY();
				
				// Clears only the first true flag in the order Setting, About, Help. This matches
				// the single flag set on ACTION_DOWN.
				if(isSettingBtnPressed){
					isSettingBtnPressed=false;
				}else if(isAboutBtnPressed){
					isAboutBtnPressed=false;
				}else if(isHelpBtnPressed){
					isHelpBtnPressed=false;
				}
				// After a successful release, isOptionTouch is false. Every later call then skips
				// this block until the flag is restored.
				if(about.contains(ne_x, ne_y)){
					isAboutPage=true;
					isOptionTouch=false;
				}else if(help.contains(ne_x, ne_y)){
					isHelpPage=true;
					isOptionTouch=false;
				}else if(setting.contains(ne_x, ne_y)){
					// Setting does not use this class's page flags. It raises
					// ApplicationView.isSettingPage and blocks MainPage home touches instead.
					ApplicationView.isSettingPage=true;
					MainPage.isHomeTouch=false;
					isOptionTouch=false;
					System.out.println(" click on setting button");
				}
				
			}
		}
		// Always reports the event as consumed, whether or not input was enabled or a bar was hit.
		return true;
	}
	
	
	
	
	
	
	 /**
	  * Draws the "option" title and the three bar labels. Each string is drawn twice at the same
	  * spot: first with the 2px stroke paint as an outline, then with the white paint as the fill
	  * on top. The member paints are reconfigured on every call, so their state from the last call
	  * does not matter.
	  */
	 public void menudraw(Canvas canvas){
		 
		 strokePaint.setAntiAlias(true);
		 strokePaint.setSubpixelText(true);
		 strokePaint.setStyle(Paint.Style.STROKE);
		 strokePaint.setStrokeWidth(2);
		 
		 whitePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		 whitePaint.setAntiAlias(true);
		 whitePaint.setSubpixelText(true);
		 
		 strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
			strokePaint.setTextSize(ApplicationView.displayH/20);
			whitePaint.setTextSize(ApplicationView.displayH/20);
			whitePaint.setTypeface(AppActivity.text);
			strokePaint.setTypeface(AppActivity.text);
			canvas.drawText(ApplicationView.ctx.getString(R.string.option), (float)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.option))*0.5),(float)(ApplicationView.displayH*0.15), strokePaint);
			// The fill pass is centred with the stroke paint's measurement. Both paints share size
			// and typeface here, so the two passes line up.
			canvas.drawText(ApplicationView.ctx.getString(R.string.option), (float)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.option))*0.5),(float)(ApplicationView.displayH*0.15), whitePaint);
			
			// The labels use displayH/22, smaller than the title's displayH/20. For a 480px-high
			// screen that is about 21.8px against 24px.
			strokePaint.setTextSize(ApplicationView.displayH/22);
			whitePaint.setTextSize(ApplicationView.displayH/22);
			canvas.drawText(ApplicationView.ctx.getString(R.string.about),(float)( ApplicationView.displayW*0.5F-strokePaint.measureText(ApplicationView.ctx.getString(R.string.about))*0.5),(float)(ApplicationView.displayH*0.34), strokePaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.about),(float)( ApplicationView.displayW*0.5F - whitePaint.measureText(ApplicationView.ctx.getString(R.string.about)) * 0.5), (float)(ApplicationView.displayH * 0.34), whitePaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.Help),(float)(ApplicationView.displayW*0.5F-strokePaint.measureText(ApplicationView.ctx.getString(R.string.Help))*0.5),(float)(ApplicationView.displayH*0.54), strokePaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.Help),(float)(ApplicationView.displayW*0.5F-whitePaint.measureText(ApplicationView.ctx.getString(R.string.Help))*0.5),(float)(ApplicationView.displayH*0.54), whitePaint);
			
			canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.setting))*0.5),(float)(ApplicationView.displayH*0.74), strokePaint);
			canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5-whitePaint.measureText(ApplicationView.ctx.getString(R.string.setting))*0.5),(float)(ApplicationView.displayH*0.74), whitePaint);
		 
		 
	 }
}
