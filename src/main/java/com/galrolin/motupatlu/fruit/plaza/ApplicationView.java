/*
 * Runs a game on a SurfaceView, choosing the screen to draw and the screen that gets touches from
 * static mode flags that other classes also read and set. The constructor sizes a square grid from
 * the display, loads bitmaps, builds the first level and sets up sound. surfaceCreated starts an
 * AppThread, and surfaceDestroyed stops and joins it. While playing, gamePlay paints the board and
 * ticks the physics world. In the final phase it fires bullets from random bodies, gathers the
 * bodies near finished bullets, turns them into Points and removes them from the world. It then
 * marks the level cleared or failed by comparing score with target score.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Random;
import java.util.Vector;

public class ApplicationView extends 
SurfaceView implements SurfaceHolder.Callback {
  
	static int levelno =1;
	static int totallevel=90;
	static int downX = 0 , downY = 0,col_count=20;
	public static float blockW, blockH;
	int moveX, moveY;
	static int upX = 0, upY = 0, dX = 0, uX = 0,
			uY = 0,delayCounter=0,dY = 0,pinkCount=0,targetMoves=0,targetTime=0;
	static Context ctx;
	public static float displayW, displayH;
	 static Rect topBannerRect,bottomBannerRect;
	AppThread thread = new AppThread(); 
	
	AppMatrix appMatrix;	 
	AppMatrix world;
	final int count = 1;
	public static SurfaceHolder mSurfaceHolder;
	
	 static Sprite bulletSpt;
	
	static boolean backmove=false,isResetButton=false,goToNextLevel=false;
	
	static boolean isexitpage=false,isSoundOn=true,isSettingPage=false,isBackButtonPress=false,isReset=false;

	static boolean canFinalTry;
		
	static boolean ishomepage=false,resetGameLevel=false,isPlayingMode=false,
	isPageLevel=false,islevelCleared=false,isLevelFailed=false;
	
	static boolean isNextBtnPressed=false,isMenuBtnPressed=false,isRetryBtnPressed=false;
	
	LoadImage loadImage = new LoadImage();
	
	LevelCleared levelClearedPage = new LevelCleared();
	LevelFailed levelFailedPage = new LevelFailed();
	
	MainPage mainPage = new MainPage();
	AppLevelPage levelPage = new AppLevelPage();
	QuitePage exitPage = new QuitePage();
	SettingPage settingPage = new SettingPage();
	Options optionsPage=new Options();
	BackButtonPress backButtonPage=new BackButtonPress();
	DrawString drawText= new DrawString();
	
	static boolean isOptionPage=false;
	
	 static int starCount;
	 static boolean isUp=false,isDown=false,isLeft=false,isRight=false,isOneTime=false,isUp1=false,isDown1=false,
	 isLeft1=false,
	isRight1=false;
	 
	 Rect boardRect;
	 Rect reset;	
	 int count1;
	 	 	  
	Factor factor = new Factor();
	
	int delay1=0;
	public static boolean isTouchEnable=true;
	int spareInt = 20;
	Random random = new Random();
	 
	Vector <Body> finalVector = new Vector<Body>(); 
	static int h;
	static boolean isUpdate=true, isMyBannerShow=true;
	int framecount=0,framecount1=0,totalframe=5,totalframe1=3;
	int angle=0;
	
    static int xspeed;
    Bullet bullets[] = new Bullet[11];
 	public ApplicationView(Context context, AttributeSet attrs) {
 		
 		super(context, attrs);
 		
 		ctx = context;
 		
 		getHolder().addCallback(this);
 		setFocusable(true);
 		
 		DisplayMetrics dm = context.getResources().getDisplayMetrics(); 
 		  displayW = dm.widthPixels ;
 		 displayH = dm.heightPixels ;
 		// The width is split into col_count (20) columns, so a 1080 px wide display gives 54 px
 		// blocks, and blockH copies blockW so blocks are square.
 		blockW= displayW/ col_count;
 		blockH = blockW;
 		
 		// Float division: for 1080 px this is 154.29 + 77.14 = 231.43.
 		LevelCleared.counter1=displayW/7+displayW/7/2;
 		  
 		ishomepage=true;
 		
 		// 4% of the display height, truncated: 1920 px gives 76.8, stored as 76.
 		xspeed = (int)(displayH *0.04f);
 		
 		// Picks 0, 1 or 2.
 		MyBanner.bannerIndex = random.nextInt(3);
 		
 		levelPage= new AppLevelPage();
 		
 		loadImage.loadBitmap(context);	
 		
 		// Builds appMatrix and world before the first frame, since gamePlay and onTouchEvent
 		// dereference both without null checks.
 		gameLevel();         
 		
 		bulletSpt = new Sprite(LoadImage.bullet,4,1,true,true);
 		
 		// initSounds must come before loadAudio, because it creates the pool and map that
 		// loadAudio fills.
 		Audio.getInstance();
		Audio.initSounds(context);
		Audio.loadAudio(); 
 		sound_initialization();
 		// Random value in [0, 0.9 × displayH).
 		h = random.nextInt((int)(displayH *0.9f));
 	}
 
	/**
	 * Silent and vibrate modes turn sound off and normal mode turns it on; any other ringer mode
	 * leaves isSoundOn as it was (true by default).
	 */
	private void sound_initialization() {
		if(AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
			isSoundOn = false;
		}
		if(AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
			isSoundOn = false;
		
		if(AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			isSoundOn = true;
	}
	 
 
	  /**
	   * Wraps the level's World in a second AppMatrix; gamePlay ticks and removes bodies through
	   * this one, while appMatrix is painted and handles touches.
	   */
	  private void startSample(World w) {
 		world = new AppMatrix(w);
 	} 
  
 
	
 

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;

			// A new AppThread is built for each created surface, replacing the one stopped in
			// surfaceDestroyed.
			thread = new AppThread(getHolder(), this);
			// start the game loop thread
			thread.setRunning(true);
			thread.start();

	}

	/**
	 * The first true flag among home, level page and playing picks the base screen; exit, option
	 * and setting pages are then layered on top in that order. Any exception drops the rest of the
	 * frame instead of reaching the caller.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		try {
			
			if(ishomepage)
			{
				mainPage.homepagedraw(canvas);
				 
				
			}
			
			else if (isPageLevel)
			{
				
				
				levelPage.Level_Canvas(canvas);
			}
			else if (isPlayingMode)
			{
				
				// Cleared before rebuilding, so the level is rebuilt only once, on the next
				// playing frame.
				if (resetGameLevel){
					resetGameLevel = false;
					resetGameLevel();
				}
				
				gamePlay(canvas);
				
			}
			if (isexitpage) 
				exitPage.drawexitbutton(canvas);
			
			if(isOptionPage)
			{
				optionsPage.drawOptionPage(canvas);
			}
			if (isSettingPage)
			{
				
				settingPage.settingpageDraw(canvas);
			}
			
			
		} catch (Exception e) {

		}
	}
	/**
	 * Rotates by orientation degrees with filtering; for 90 or 270 the result's width and height
	 * are swapped.
	 */
	public static Bitmap getOrientedPhoto(Bitmap bitmap, int orientation) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix mtx = new Matrix();
		mtx.postRotate(orientation);

		return Bitmap.createBitmap(bitmap, 0, 0, width, height, mtx, true);
	
	}
	/**
	 * Matches by body id, not by reference, in a linear scan.
	 */
	private boolean isPresentInVector(Body selectBody)
	{
		boolean isAvailable = false;
		for (int i = 0; i < finalVector.size(); i++) {
			Body b = finalVector.elementAt(i);
			if (b.getId()== selectBody.getId()) {
				isAvailable = true;
				break;
			}
		}
		return isAvailable;
	}
	
	/**
	 * Finds the body whose id equals bullet.imageIndex (the last match wins) and boxes it in a
	 * square of half-side radius. If the bitmap is 100 px wide, radius is 50 + 4 = 54, giving a
	 * 108 px square. Adds that body and every single-vertex body whose rect overlaps the square,
	 * skipping rects equal to it and bodies already listed. If no body matches, nothing is added.
	 */
	private void finalAnimation(Bullet bullet)
	{
		int radius = LoadImage.arrayBitmap[1].getWidth()/2+(int)( LoadImage.arrayBitmap[1].getWidth()*0.04f);
		Body body=null;
		for(int i=0;i<appMatrix.bodyCount;i++)
		{
					  if(appMatrix.bodies[i].getId()==bullet.imageIndex)
					  {
						  body = appMatrix.bodies[i];
					  }
		}
		if(body!=null)
		{
		Rect selectedRect = new Rect(
				body.positionFX().xAsInt() - radius, body.positionFX().yAsInt()
						- radius, body.positionFX().xAsInt() + radius,
				body.positionFX().yAsInt() + radius);
		
		if (!isPresentInVector(body)) {
			finalVector.addElement(body);
		}
		for (int i = 0; i < appMatrix.bodyCount; i++) {
			if (appMatrix.rect[i] != null
					&& !selectedRect.equals(appMatrix.rect[i])) {

				// Rect.intersects leaves selectedRect whole, so every overlapping body is found.
				if (Rect.intersects(selectedRect, appMatrix.rect[i]))
				{
					if (appMatrix.bodies[i] != null
							&& appMatrix.bodies[i].getVertices().length == 1) {
						
						if (!isPresentInVector(appMatrix.bodies[i])) {
							selectedRect = new Rect(
									body.positionFX().xAsInt() - radius, body.positionFX().yAsInt()
											- radius, body.positionFX().xAsInt() + radius,
											body.positionFX().yAsInt() + radius);
							finalVector.addElement(appMatrix.bodies[i]);							
						
						}
					}
				}
			}
		}
		
		
		}
	}
	
	boolean ispointerpress=false;
	
	public void gamePlay(Canvas canvas) {

		canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);
		
		appMatrix.paint(canvas);
			
		
		world.tick();
  		 
		Paint textPaint = new Paint();
		Paint shadowPaint = new Paint();
		textPaint.setTextSize(displayH / 20.0f);
		shadowPaint.setTextSize(displayH / 20.0f);
		shadowPaint.setStrokeWidth((int) (displayH * 0.002f));
		textPaint.setColor(Color.BLACK);
		shadowPaint.setColor(Color.WHITE);
		textPaint.setTypeface(AppActivity.text);
		shadowPaint.setTypeface(AppActivity.text);
		 
		// Centres the score board at 60% of width and 10% of height.
		canvas.drawBitmap(LoadImage.scoreBoard, displayW*0.6f-LoadImage.scoreBoard.getWidth()/2,
		displayH*0.1f-LoadImage.scoreBoard.getHeight()/2,null);
		 	
		drawText.drawlevelandmovetext( canvas);
		
		 	 
		// Wraps to 0 after 1000; the removal step below runs whenever the counter is a multiple of
		// 30.
		delayCounter++;
		if(delayCounter>1000)
			delayCounter=0;
		
		if(canFinalTry)
		{
			// On every third level, bullet slots 0 to time/5 are tried, capped at slot 10 (11
			// slots, matching bullets.length). For example, time 23 tries slots 0 to 4, and these
			// bullets fly toward MyTimer.timePositionX at 80% height.
			if(levelno%3==0)
			{
				System.out.println("MyTimerTime"+MyTimer.time);
				for(int i=0;i<=(MyTimer.time/5);i++)
				{
					
					if(i<=10)
					{
						// A slot is filled only if it is empty and the random body lies between
						// 10% and 90% of height. A skipped slot is tried again on the next frame,
						// since this block runs every frame while canFinalTry holds.
						Body bd = appMatrix.bodies[random.nextInt(appMatrix.bodyCount)];
						if(bd!=null && bullets[i]==null  && bd.positionFX().yAsInt()>displayH*0.1f && bd.positionFX().yAsInt()<displayH*0.9f)
						bullets[i] =new Bullet(bd.positionFX().xAsInt(), bd.positionFX().yAsInt(), MyTimer.timePositionX, (int)(displayH*0.8f), (int)(displayW*0.01f), bd.getId(),false);
					}
					
				}
				
				
			}
			else
			{
				// Otherwise one bullet per remaining move, capped at 10. For example, target 25
				// and moves 12 give 13, which becomes 10, and moves is set to 15 so the next frame
				// also yields 10. Zero or negative gives no bullets.
				int bulletCount = targetMoves - AppMatrix.moves;
				if(bulletCount>10)
				{
					bulletCount=10;
					AppMatrix.moves=targetMoves-10;
				}
				for(int i=0;i<bulletCount;i++)
				{
					
					Body bd = appMatrix.bodies[random.nextInt(appMatrix.bodyCount)];
					if(bd!=null && bullets[i]==null  && bd.positionFX().yAsInt()>displayH*0.1f && bd.positionFX().yAsInt()<displayH*0.9f )
					bullets[i] =new Bullet(bd.positionFX().xAsInt(), bd.positionFX().yAsInt(), (int)(displayW*0.07f), (int)(displayH*0.8f), (int)(displayW*0.01f), bd.getId(),false);
					
				}
			}
					
		// Each bullet is drawn every frame but moves only until it reports canDelete.
		for(int i=0;i<bullets.length;i++)
		{
			if(bullets[i]!=null)
			{
				bullets[i].Draw(canvas);
				if (!bullets[i].canDelete)
					bullets[i].Movement();
			}
		}
		// Finished bullets are gathered once per isOneTime signal. Setting delayCounter to 1 puts
		// the removal below 29 frames later, when the counter reaches 30.
		if(isOneTime)
		{
			for(int i=0;i<bullets.length;i++)
			{
				if(bullets[i]!=null)
				{
						if(bullets[i].canDelete)
						{
							finalAnimation(bullets[i]);
							delayCounter=1;
						}
				}
			}
			isOneTime=false;
		}
		

		// Only single-vertex bodies become Points that head to (7% width, 64% height) and are
		// removed from the world.
		if(delayCounter%30==0)
		{
			for(int i=0;i<finalVector.size();i++)
				{
				Body b = finalVector.elementAt(i);	
				
				if(b!=null && b.getVertices().length==1 )
					{
				
					Points ppoint = new Points(b.positionFX().xAsInt(),b.positionFX().yAsInt(),b.getId(),(int)(displayW*0.07f),(int)(displayH*0.64f),5);
			
					appMatrix.vec.addElement(ppoint);
					world.removeBody(b);
					}
				
				}
			for(int i=0;i<bullets.length;i++)
			{
				if(bullets[i]!=null)
				{
						if(bullets[i].canDelete)
						{
							bullets[i].canMove=false;
							
							// The level ends only when appMatrix.vec is empty: score at or above
							// target clears it, below target fails it. The flag checks keep the
							// sound from replaying, and stopping before playing restarts it.
							if(appMatrix.vec.size()==0 && (AppMatrix.score -AppMatrix.targetScore >= 0 ) && !islevelCleared)
							{
								
									islevelCleared = true;
									if(isSoundOn){
									Audio.stopAudio(3);
									Audio.playAudio(3);
									}									 
							}
							else if(appMatrix.vec.size()==0 && (AppMatrix.score -AppMatrix.targetScore < 0 ) && !isLevelFailed)
							{
									isLevelFailed = true;
									
									if(isSoundOn){
										Audio.stopAudio(4);
									Audio.playAudio(4);
									}									 
							}
						}
				}
			}
			// Emptied on every 30th frame, so bodies are collected again only by the next
			// finalAnimation.
			finalVector.removeAllElements();
		}
		}
		// If both flags are set, the failed page is drawn and the cleared page is not.
		if(isLevelFailed)
			levelFailedPage.onlevelFailed(canvas);
 		else if(islevelCleared)
 			levelClearedPage.onlevelcompleted(canvas);
 		
 		if (isBackButtonPress)
 		{
 			// While the back-button page shows, the gesture handling in onTouchEvent is skipped.
 			isTouchEnable=false;

 			backButtonPage.drawbutton(canvas);
 		}
 		    			  

	}
 	

	/**
	 * Sends the event to one page, by priority: exit, setting, option, home, level page, back
	 * button. Separately, when isTouchEnable holds, the same event drives the board and the
	 * cleared or failed pages. It always returns true, so every gesture is consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (isexitpage) {
			exitPage.exitTouch(event);
		}
		else if (isSettingPage)
		{ 
			settingPage.settingtouch(event);
		
		}
		else if(isOptionPage)
		{
		   System.out.println(" Option Touch **************************");
			optionsPage.optionTouch(event);
		}
		 
		else if (ishomepage) {
			
			mainPage.homeTouch(event);
		 
		}

		else if (isPageLevel) {

			levelPage.onTouchEvent(event);
		
		
		}
		
		else if (isBackButtonPress) {

			backButtonPage.backtouch(event);
		
		}
		if(isTouchEnable)
		{
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			downX = (int) event.getX();
			downY = (int) event.getY();

			dX = (int) event.getX();
			dY = (int) event.getY();
			
			// Board input stops once the level is cleared or failed.
			if (!islevelCleared && !isLevelFailed) {
				appMatrix.actionDown(downX, downY);
			}
			
			if(!backmove)
			ispointerpress=true;

			if (islevelCleared) {
				levelClearedPage.onTouchDown(downX, downY);

			}
			if(isLevelFailed){
				levelFailedPage.onTouchDown(downX, downY);
			}

		   
			
			break;			

		case MotionEvent.ACTION_UP:

			upX = (int) event.getX();
			uX = (int) event.getX();
			upY = (int) event.getY();
			uY = (int) event.getY();

			
			
			if (!islevelCleared && !isLevelFailed) {
				appMatrix.actionUp(upX, upY);
			}

		 	ispointerpress=false;

			if(!backmove)
			{
			 
 
			}

			if (isLevelFailed) {
				levelFailedPage.onTouchUp(upX, upY);
			}
			
			if (islevelCleared) {
				levelClearedPage.onTouchUp(upX, upY);
				// Checked right after the cleared page handles the release, so if goToNextLevel is
				// set by then, the level advances on this same touch.
				if (goToNextLevel) {
					goToNextLevel = false;
					nextLevel();
				}
			}
			
			 

			break;

		case MotionEvent.ACTION_MOVE:

			moveX = (int) event.getX();
			moveY = (int) event.getY();
			
			

			if (!islevelCleared && !isLevelFailed) {
				appMatrix.actionMove(moveX, moveY);
			}
			
		 

			break;

		}
	}
		return true;

	}

 


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// join is retried after each interruption until the loop thread has ended, so no frame is
		// drawn onto the destroyed surface.
		boolean retry = true;

		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}

	}
	/**
	 * Wraps past the last level: levelno 91 becomes 1. Clears collected bodies and all bullet
	 * slots, then builds a fresh AppMatrix and world for levelno.
	 */
	public void gameLevel(){
		 
		if(levelno==totallevel+1)
			 levelno=1;		 
		finalVector.removeAllElements();
		// A level being started has earned no stars yet.
		starCount = 0;
		
		for (int i = 0; i < bullets.length; ++i) {
			bullets[i] = null;
		}
		 
		appMatrix=new AppMatrix(this);
		appMatrix.setLevel(levelno);
		startSample(appMatrix.world);
	}
	public void nextLevel() {
		levelno++;
		System.out.println("level:" + levelno);

		// Raises the stored progress by one when the new level passes it: levelno 5 → 6 with
		// gameLevel 5 makes gameLevel 6.
		if (levelno > AppActivity.gameLevel) {
			AppActivity.gameLevel++;
		}

		gameLevel();
	
	}
	/**
	 * Rebuilds the level, then clears end-of-level and back-button state and turns touches back
	 * on.
	 */
	private void resetGameLevel() {

		gameLevel();
		isBackButtonPress=false;
		isMyBannerShow=true;
		
		isLevelFailed=false;
		islevelCleared =false;
 		isUpdate= true;
 
 		isTouchEnable= true;
 		
 		backmove=false;
	 

	}

	public void cleanUp() {
		// mSurfaceHolder is set only in surfaceCreated; before that it is null and synchronized
		// throws NullPointerException.
		synchronized (mSurfaceHolder) {
			isPlayingMode=false;
			ishomepage=true;

		}
	}
}
