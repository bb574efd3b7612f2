/*
 * Decodes each game image from the app's drawable resources and rescales it to a pixel size
 * derived from the screen and block dimensions held in ApplicationView, storing the results in
 * public static fields that other code reads directly. One call to loadBitmap fills every field;
 * until it runs, the scalar image fields and the yellowstar and banner arrays are null, and the
 * five-slot arrays hold nulls. Sizes are computed from ApplicationView's values at call time, so
 * those values must already be set and positive, because Bitmap.createScaledBitmap rejects a width
 * or height of zero.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage
{
	  /**
	   * Shared by every user of this class; each field holds the scaled copy, not the decoded
	   * original, because each decode is immediately overwritten by its rescaled result.
	   */
	  public static Bitmap gameBackground,scoreBoard;
	  public static Bitmap dialogBox,yesButton,noButton,blackstar; 
	  public static Bitmap pentagon, hexagon, square, triangle;
	  /**
	   * Allocated with length 3 inside loadBitmap rather than here, so these stay null until the
	   * first load, and each later call replaces them with new arrays.
	   */
	  public static Bitmap [] yellowstar,banner;
	  public static Bitmap bullet;
	  public static Bitmap pause,sidebar,upper,kactus1,play,play1,levelpage,levelunlock,levellock,menubar,menubar1;
	  public static Bitmap retry,retry1,next,next1,home,home1;
	  public static Bitmap option,option1,moreapps,moreapps1,share,share1,soundon,soundoff;
	  public static Bitmap right,right1,ballonSpt;
	  /**
	   * Allocated once at class initialisation with five slots; loadBitmap fills all five slots of
	   * this array and the three below it, indexes 0 to 4.
	   */
	  public static Bitmap[] arrayBitmap=new Bitmap[5];
	  public static Bitmap[] specialBall=new Bitmap[5];
	  public static Bitmap[] specialBallspt=new Bitmap[5];
	  public static  Bitmap[] arraysprite=new Bitmap[5];
	  /**
	   * Instance copies of ApplicationView's display size, taken at the start of loadBitmap and
	   * used for most of the fraction-based sizes below.
	   */
	  public float displayW,displayH;
	  public float screenHeight;
	  Factor f= new  Factor();
	  /**
	   * Copied from ApplicationView at the start of loadBitmap; the level tiles and most buttons
	   * are sized as multiples of these.
	   */
	  public static float blockW,blockH;
	public LoadImage(){}
	
	/**
	 * Runs the whole load in one pass. Most sizes are fractions of the display width, so square
	 * icons stay square on any aspect ratio; a few use the display height, and the buttons use
	 * block multiples.
	 */
	public void loadBitmap(Context context) {
// Copied first because the level-tile and button sizes further down read LoadImage.blockW and
// blockH, not ApplicationView's fields.
LoadImage.blockH= ApplicationView.blockH;
		 LoadImage.blockW= ApplicationView.blockW;
		
		 yellowstar=new Bitmap[3];
		displayW = ApplicationView.displayW;
		displayH = ApplicationView.displayH;
		gameBackground = BitmapFactory.decodeResource( context.getResources(),R.drawable.gamebackground);
		// Stretched to exactly the display size, ignoring the source aspect ratio; the final true
		// requests filtered scaling for smoother results.
		gameBackground = Bitmap.createScaledBitmap(gameBackground, (int) displayW, (int) displayH, true);	 
	
		
		noButton= BitmapFactory.decodeResource( context.getResources(),R.drawable.nobutton);
		// Square side is 3% of display width: on a 1280-wide screen, 1280 × 0.03 = 38.4, truncated
		// to 38 pixels.
		noButton = Bitmap.createScaledBitmap(noButton, (int)( displayW * 0.03f),(int)( displayW * 0.03f), true);	
		yesButton= BitmapFactory.decodeResource( context.getResources(),R.drawable.yesbutton);
		yesButton = Bitmap.createScaledBitmap(yesButton, (int)( displayW * 0.03f),(int)( displayW * 0.03f), true);

		dialogBox=BitmapFactory.decodeResource( context.getResources(),R.drawable.lvlcmpt);
		// Width and height scale independently: on 1280×720 this gives 896 × 532, since 0.74 × 720
		// = 532.8 truncates.
		dialogBox = Bitmap.createScaledBitmap(dialogBox, (int)( displayW * 0.7f), (int)( displayH * 0.74f), true);
		yellowstar[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.star1);
		// Three star variants share a square side of a tenth of display width, 128 pixels at 1280,
		// so any index can be drawn in the same slot.
		yellowstar[0]= Bitmap.createScaledBitmap(yellowstar[0], (int)( displayW * 0.1), (int)( displayW * 0.1), true);
		yellowstar[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.star);
		yellowstar[1]= Bitmap.createScaledBitmap(yellowstar[1], (int)( displayW * 0.1), (int)( displayW * 0.1), true);
		yellowstar[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.star2);
		yellowstar[2]= Bitmap.createScaledBitmap(yellowstar[2], (int)( displayW * 0.1), (int)( displayW * 0.1), true);

		blackstar=BitmapFactory.decodeResource( context.getResources(),R.drawable.blackstar);
		// Same size as the yellow stars, so it can fill the position of a star that is not shown.
		blackstar = Bitmap.createScaledBitmap(blackstar, (int) ( displayW * 0.1),(int)( displayW * 0.1), true);
		banner=new Bitmap[3];
		scoreBoard=BitmapFactory.decodeResource( context.getResources(),R.drawable.scoreboard);
		// Both sides derive from display width, so the board keeps a fixed 10:1 shape: 768 × 76 at
		// 1280, since 76.8 truncates.
		scoreBoard = Bitmap.createScaledBitmap(scoreBoard, (int )( displayW * 0.6f),(int)( displayW * 0.06f), true);
		// Five ball images, indexes 0 to 4, each a square of 7% display width: 1280 × 0.07 = 89.6,
		// giving 89 pixels.
		arrayBitmap[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.ball1);
		arrayBitmap[0] = Bitmap.createScaledBitmap(arrayBitmap[0], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		arrayBitmap[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.ball2);
		arrayBitmap[1] = Bitmap.createScaledBitmap(arrayBitmap[1], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		arrayBitmap[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.ball3);
		arrayBitmap[2] = Bitmap.createScaledBitmap(arrayBitmap[2], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		arrayBitmap[3]=BitmapFactory.decodeResource( context.getResources(),R.drawable.ball4);
		arrayBitmap[3] = Bitmap.createScaledBitmap(arrayBitmap[3], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		arrayBitmap[4]=BitmapFactory.decodeResource( context.getResources(),R.drawable.ball5);
		arrayBitmap[4] = Bitmap.createScaledBitmap(arrayBitmap[4], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);

		// Same 89-pixel square as the ordinary balls, so a special ball can occupy a normal ball's
		// position without resizing.
		specialBall[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.specialball);
		specialBall[0] = Bitmap.createScaledBitmap(specialBall[0], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBall[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.specialball1);
		specialBall[1] = Bitmap.createScaledBitmap(specialBall[1], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBall[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.specialball2);
		specialBall[2] = Bitmap.createScaledBitmap(specialBall[2], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBall[3]=BitmapFactory.decodeResource( context.getResources(),R.drawable.specialball3);
		specialBall[3] = Bitmap.createScaledBitmap(specialBall[3], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBall[4]=BitmapFactory.decodeResource( context.getResources(),R.drawable.specialball4);
		specialBall[4] = Bitmap.createScaledBitmap(specialBall[4], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBallspt[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.fly1);
		specialBallspt[0] = Bitmap.createScaledBitmap(specialBallspt[0], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);		specialBallspt[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.fly2);
		specialBallspt[1] = Bitmap.createScaledBitmap(specialBallspt[1], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBallspt[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.fly3);
		specialBallspt[2] = Bitmap.createScaledBitmap(specialBallspt[2], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBallspt[3]=BitmapFactory.decodeResource( context.getResources(),R.drawable.fly4);
		specialBallspt[3] = Bitmap.createScaledBitmap(specialBallspt[3], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);
		specialBallspt[4]=BitmapFactory.decodeResource( context.getResources(),R.drawable.fly5);
		specialBallspt[4] = Bitmap.createScaledBitmap(specialBallspt[4], (int)( displayW * 0.07f),(int)( displayW * 0.07f), true);

		arraysprite[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.sprite1);
		// Width uses four times the ball fraction (0.28) but is truncated on its own, so at 1280
		// it is 358 pixels, not 4 × 89 = 356; the height matches the ball size.
		arraysprite[0] = Bitmap.createScaledBitmap(arraysprite[0], (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);
		arraysprite[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.sprite2);
		arraysprite[1] = Bitmap.createScaledBitmap(arraysprite[1], (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);
		arraysprite[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.sprite3);
		arraysprite[2] = Bitmap.createScaledBitmap(arraysprite[2], (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);
		arraysprite[3]=BitmapFactory.decodeResource( context.getResources(),R.drawable.sprite4);
		arraysprite[3] = Bitmap.createScaledBitmap(arraysprite[3], (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);
		arraysprite[4]=BitmapFactory.decodeResource( context.getResources(),R.drawable.sprite5);
		arraysprite[4] = Bitmap.createScaledBitmap(arraysprite[4], (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);

		
		ballonSpt=BitmapFactory.decodeResource( context.getResources(),R.drawable.ballonspt);
		// Same strip dimensions as the sprite images above.
		ballonSpt = Bitmap.createScaledBitmap(ballonSpt, (int)( displayW * 0.28f),(int)( displayW * 0.07f), true);
		sidebar=BitmapFactory.decodeResource( context.getResources(),R.drawable.sidebar);
		// Reads ApplicationView's display size directly rather than the copies taken earlier; the
		// values are the same unless ApplicationView changes during this call.
		sidebar = Bitmap.createScaledBitmap(sidebar, (int)( ApplicationView.displayW* 0.20f), (int)( ApplicationView.displayH* 0.85f), true);
		upper=BitmapFactory.decodeResource( context.getResources(),R.drawable.upper);
		upper = Bitmap.createScaledBitmap(upper, (int)( ApplicationView.displayW* 0.82f), (int)( ApplicationView.displayH* 0.86f), true);
		kactus1= BitmapFactory.decodeResource( context.getResources(),R.drawable.kactus2);
		// Wide and thin: 70% of width by 6% of height, 896 × 43 on 1280×720.
		kactus1= Bitmap.createScaledBitmap(kactus1, (int)( ApplicationView.displayW * 0.7f),(int)( ApplicationView.displayH * 0.06f), true);	
		
		

		pentagon = BitmapFactory.decodeResource( context.getResources(),R.drawable.pantagon);
		// Not square: 0.088 by 0.082 of display width, giving 112 × 104 pixels at 1280.
		pentagon= Bitmap.createScaledBitmap(pentagon, (int)( ApplicationView.displayW * 0.088f),(int)( ApplicationView.displayW * 0.082f), true);
		hexagon = BitmapFactory.decodeResource( context.getResources(),R.drawable.hexagon);
		hexagon= Bitmap.createScaledBitmap(hexagon, (int)( ApplicationView.displayW * 0.088f),(int)( ApplicationView.displayW * 0.082f), true);
		square = BitmapFactory.decodeResource( context.getResources(),R.drawable.squre);
		// 0.065 × 1280 = 83.2, so an 83-pixel square, smaller than the other shapes.
		square= Bitmap.createScaledBitmap(square, (int)( ApplicationView.displayW * 0.065f),(int)( ApplicationView.displayW * 0.065f), true);	
		triangle = BitmapFactory.decodeResource( context.getResources(),R.drawable.triangle);
		// Wider than it is tall: 104 × 83 at 1280, using the same width fraction as the pentagon's
		// height.
		triangle= Bitmap.createScaledBitmap(triangle, (int)( ApplicationView.displayW * 0.082f),(int)( ApplicationView.displayW * 0.065f), true);	
		
		 
		banner[0]=BitmapFactory.decodeResource( context.getResources(),R.drawable.banner);
		// Each banner covers half the screen width and its full height: 640 × 720 on 1280×720.
		banner[0]= Bitmap.createScaledBitmap(banner[0],(int)( displayW /2f), (int)( displayH), true);	
		banner[1]=BitmapFactory.decodeResource( context.getResources(),R.drawable.banner1);
		banner[1]= Bitmap.createScaledBitmap(banner[1], (int)( displayW /2f), (int)( displayH), true);	
		
		banner[2]=BitmapFactory.decodeResource( context.getResources(),R.drawable.banner2);
		banner[2]= Bitmap.createScaledBitmap(banner[2], (int)( displayW /2f), (int)( displayH), true);	
		
		
		
		bullet=BitmapFactory.decodeResource( context.getResources(),R.drawable.bullet);
		// Truncation happens before the multiply, so the width is exactly four times the height:
		// 0.04 × 1280 = 51.2 → 51, giving 204 × 51.
		bullet= Bitmap.createScaledBitmap(bullet, (int)( displayW * 0.04f) * 4, (int)( displayW * 0.04f), true);	
		
		
		levelpage=BitmapFactory.decodeResource( context.getResources(),R.drawable.background);
		// Uses the drawable named background, stretched to the full display like gameBackground.
		levelpage= Bitmap.createScaledBitmap(levelpage, (int)( displayW), (int)( displayH), true);	
		levelunlock=BitmapFactory.decodeResource( context.getResources(),R.drawable.unlock_level);
		// One and a half blocks on each side; with blockW = 64, 64 × 1.5 = 96 pixels. The locked
		// tile below uses the same size, so either can be drawn in the same spot.
		levelunlock= Bitmap.createScaledBitmap(levelunlock, (int)( blockW *1.5), (int)( blockH *1.5), true);

		levellock=BitmapFactory.decodeResource( context.getResources(),R.drawable.levellock);
		levellock= Bitmap.createScaledBitmap(levellock, (int)( blockW *1.5), (int)( blockH *1.5), true);
		menubar=BitmapFactory.decodeResource( context.getResources(),R.drawable.btn);
		// 30% of width by 15% of height: 384 × 108 on 1280×720; menubar1 matches it exactly.
		menubar= Bitmap.createScaledBitmap(menubar, (int)( displayW * 0.3), (int)( displayH * 0.15), true);
		menubar1=BitmapFactory.decodeResource( context.getResources(),R.drawable.btn1);
		menubar1= Bitmap.createScaledBitmap(menubar1, (int)( displayW * 0.3), (int)( displayH * 0.15), true);
		
		home=BitmapFactory.decodeResource( context.getResources(),R.drawable.home);
		// Two blocks on each side. Each plain button here and its counterpart with a 1 suffix
		// share identical sizes, so either can be drawn in the same rectangle.
		home= Bitmap.createScaledBitmap(home, (int)( blockW *2f), (int)( blockH *2f), true);
		
		home1=BitmapFactory.decodeResource( context.getResources(),R.drawable.home1);
		home1= Bitmap.createScaledBitmap(home1, (int)( blockW *2f), (int)( blockH *2f), true);

		next=BitmapFactory.decodeResource( context.getResources(),R.drawable.next);
		next= Bitmap.createScaledBitmap(next, (int)( blockW *2f), (int)( blockH *2f), true);
		
		next1=BitmapFactory.decodeResource( context.getResources(),R.drawable.next1);
		next1= Bitmap.createScaledBitmap(next1, (int)( blockW *2f), (int)( blockH *2f), true);

		retry=BitmapFactory.decodeResource( context.getResources(),R.drawable.retry);
		retry= Bitmap.createScaledBitmap(retry, (int)( blockW *2f), (int)( blockH *2f), true);
		
		retry1=BitmapFactory.decodeResource( context.getResources(),R.drawable.retry1);
		retry1= Bitmap.createScaledBitmap(retry1, (int)( blockW *2f), (int)( blockH *2f), true);
		
		play=BitmapFactory.decodeResource( context.getResources(),R.drawable.play);
		play= Bitmap.createScaledBitmap(play, (int)( blockW *2f), (int)( blockH *2f), true);
		play1=BitmapFactory.decodeResource( context.getResources(),R.drawable.play1);
		play1= Bitmap.createScaledBitmap(play1, (int)( blockW *2f), (int)( blockH *2f), true);
		
		option=BitmapFactory.decodeResource( context.getResources(),R.drawable.option);
		// Sized from display width rather than block size: 0.075 × 1280 = 96 pixels square.
		option= Bitmap.createScaledBitmap(option, (int)( displayW * 0.075), (int)( displayW * 0.075), true);
		option1=BitmapFactory.decodeResource( context.getResources(),R.drawable.option1);
		option1= Bitmap.createScaledBitmap(option1, (int)( displayW * 0.075), (int)( displayW * 0.075), true);
		
		share=BitmapFactory.decodeResource( context.getResources(),R.drawable.share);
		share= Bitmap.createScaledBitmap(share, (int)( displayW * 0.075), (int)( displayW * 0.075), true);
		
		share1=BitmapFactory.decodeResource( context.getResources(),R.drawable.share1);
		share1= Bitmap.createScaledBitmap(share1, (int)( displayW * 0.075), (int)( displayW * 0.075), true);

		
		
		soundon=BitmapFactory.decodeResource( context.getResources(),R.drawable.soundon);
		// Both sound states use the same two-block size, so one can be drawn in place of the
		// other.
		soundon= Bitmap.createScaledBitmap(soundon, (int)( blockW *2f), (int)( blockH *2f), true);
		soundoff=BitmapFactory.decodeResource( context.getResources(),R.drawable.soundoff);
		soundoff= Bitmap.createScaledBitmap(soundoff, (int)( blockW *2f), (int)( blockH *2f), true);
		
		
		moreapps=BitmapFactory.decodeResource( context.getResources(),R.drawable.moreapp);
		// The field moreapps takes the drawable moreapp, and moreapps1 takes the drawable
		// moreapps; both are one and a half blocks square.
		moreapps= Bitmap.createScaledBitmap(moreapps, (int)( blockW *1.5), (int)( blockH *1.5), true);
		moreapps1=BitmapFactory.decodeResource( context.getResources(),R.drawable.moreapps);
		moreapps1= Bitmap.createScaledBitmap(moreapps1,(int)( blockW *1.5), (int)( blockH *1.5), true);
		

		
		
		
		
		
		right1=BitmapFactory.decodeResource( context.getResources(),R.drawable.right1);
		// One and a half blocks wide but only one block tall, so these are never square unless
		// blockH is 1.5 times blockW.
		right1= Bitmap.createScaledBitmap(right1,(int)( blockW *1.5),(int)( blockH *1f), true);

		right=BitmapFactory.decodeResource( context.getResources(),R.drawable.right);
		right= Bitmap.createScaledBitmap(right, (int)( blockW *1.5), (int)( blockH *1f), true);
	
		pause=BitmapFactory.decodeResource( context.getResources(),R.drawable.pause);
		// Same two-block size as the play, home, next and retry buttons.
		pause= Bitmap.createScaledBitmap(pause, (int)( blockW *2f), (int)( blockH *2f), true);
		
	}
}
