/*
 * Shows the feedback for a group of removed bubbles. The constructor stores a start point and
 * target, picks a burst sprite and sound, and turns the start-to-target direction into a
 * whole-degree angle using a sine lookup table. Each display call plays the burst sprite once over
 * 12 calls. It then moves the point outward along that angle by 5% of the screen height per call.
 * While the point is still right of the target, it draws a score label and the bubble icon there
 * and keeps AppMatrix.isTouchEnable false. Once the point reaches the target, touch is enabled
 * again.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Vector;

public class Points {

	/**
	 * Static, so the most recently built Points sets the score label that every instance draws.
	 */
	static int noOfremovableBubble=0;
	double theta;
	static boolean isLeftRotation=false;

	/**
	 * Distance travelled so far along the angle from (x1, y1). It grows by displayH*0.05 on each
	 * display call while moving.
	 */
	int rad=0;

	double x1,y1;
	int targetX,targetY,tempX,tempY;
	int index;

	Rotate rotation=new Rotate();

	int frameCount=0;

	Vector<Sprite> sptVector=new Vector<Sprite>();

	double angle;

	int count=0;
	/**
	 * The target is lifted by 20% of the screen height before the angle is computed. Score text is
	 * drawn another 20% above the moving point.
	 */
	Points(int x1, int y1, int index, int targetX, int targetY, int removablebubble){
		this.x1=x1;
		this.y1=y1;
		this.index=index;
		this.targetX=targetX;
		this.targetY=targetY-(int)(ApplicationView.displayH*0.2f);
		this.tempX=x1;
		this.tempY=y1;

		noOfremovableBubble=removablebubble;

		// Sound 2 is restarted, not layered, when two or more bubbles are removed.
		if(noOfremovableBubble >= 2 && ApplicationView.isSoundOn){
			Audio.stopAudio(2);
			Audio.playAudio(2);	
		}

		angle=angleCalculation(x1, y1, targetX, this.targetY);

		count=0;
		frameCount=0;

		// A normal bubble whose colour slot is not a destination gets its colour's burst, offset
		// by the full ballonSpt height. A special bubble with a non-zero specialbubble slot gets
		// the balloon burst, offset by half that height, plus sound 1. Any other bubble gets no
		// sprite.
		if(!AppMatrix.isSpecialIds(index) && AppMatrix.destinationBubble[index%5]==0){
			Sprite bubblespt=new Sprite(LoadImage.arraysprite[index%5],4,1,false, true);
			bubblespt.setRefPixelPosition(x1-LoadImage.ballonSpt.getHeight(), y1-LoadImage.ballonSpt.getHeight());
			sptVector.addElement(bubblespt);
		}else if(AppMatrix.specialbubble[index % 5]!=0 && AppMatrix.isSpecialIds(index)){
			Sprite bubblespt=new Sprite(LoadImage.ballonSpt, 4, 1, false, true);
			bubblespt.setRefPixelPosition(x1-LoadImage.ballonSpt.getHeight()/2, y1-LoadImage.ballonSpt.getHeight()/2);
			sptVector.addElement(bubblespt);

			if(ApplicationView.isSoundOn){
				Audio.stopAudio(1);
				Audio.playAudio(1);	
			}

		}
	}

	
	
	public void display(Canvas g){
		
		Paint fillPaint=new Paint();
		Paint strokePaint=new Paint();
		
		count++;
		strokePaint.setTypeface(AppActivity.homefont);
		fillPaint.setTypeface(AppActivity.homefont);
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
		strokePaint.setTextSize(ApplicationView.displayH/20);
		fillPaint.setTextSize(ApplicationView.displayH/20);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.FillColor1));
		int counter=0;

		// counter is this bubble's 1-based rank among non-zero slots. For example, with
		// destinationBubble {3,0,2,1,0} and index%5 = 3, slots 0, 2 and 3 count, so counter is 3.
		// If the bubble's own slot is zero, every non-zero slot is counted.
		for(int i=0;i<5;i++){
			if(AppMatrix.isdestination && AppMatrix.destinationBubble[i%5]!=0){
				counter++;
				if(index%5==i){
					break;
				}
			}
		}
		for(int i=0;i<5;i++){
			if(AppMatrix.isSpecial && AppMatrix.specialbubble[i%5]!=0 && AppMatrix.isSpecialIds(index)){
				counter++;
				if(index%5==i){
					break;
				}
			}
		}

		for(int i=0;i<sptVector.size();i++){
			Sprite spt=sptVector.elementAt(i);
			spt.setFrame(frameCount);
			spt.display(g);
		}
		// The frame advances every third call, so frames 0 to 3 take 12 calls. After that the
		// sprite list is emptied and the burst never shows again.
		if(count%3==0)
			frameCount++;
		if(frameCount>=4)
		{
			frameCount=0;
			sptVector.removeAllElements();
		}
		
		 // Converts the degree angle to radians. The point then sits rad pixels from the start
		 // along that direction.
		 theta=Math.PI/180*angle;

		tempX=(int) (x1+(rad*Math.cos(theta)));


		tempY=(int) (y1+(rad*Math.sin(theta)));

		// Movement and drawing happen only while the point is right of the target. A start at or
		// left of targetX never moves and only re-enables touch.
		if(tempX>targetX){

			AppMatrix.isTouchEnable=false;
			rad+=ApplicationView.displayH*0.05;
			if((noOfremovableBubble)>2){
				g.drawText("25", tempX,tempY-(int)(ApplicationView.displayH*0.2f), strokePaint);
				g.drawText("25", tempX,tempY-(int)(ApplicationView.displayH*0.2f), fillPaint);
			}else if((noOfremovableBubble)==2){
				g.drawText("-10", tempX,tempY-(int)(ApplicationView.displayH*0.2f), strokePaint);
				g.drawText("-10", tempX,tempY-(int)(ApplicationView.displayH*0.2f), fillPaint);
			}
			if(AppMatrix.isdestination && AppMatrix.destinationBubble[index%5]!=0){

				// Stacks icons centred on tempY. With noOfdestination = 3 and a 40px icon, counter
				// 1 is drawn 40px above tempY and counter 3 is drawn 40px below it. The halving is
				// integer division.
				g.drawBitmap(LoadImage.arrayBitmap[index%5], tempX, tempY-((((AppMatrix.noOfdestination-1)*LoadImage.arrayBitmap[0].getHeight()/2)-((counter-1)*LoadImage.arrayBitmap[0].getHeight()))), null);
			
                
				}

			if(AppMatrix.isSpecial && AppMatrix.isSpecialIds(index)){
				g.drawBitmap(LoadImage.specialBallspt[index%5], tempX, tempY-((((AppMatrix.noOfdestination-1)*LoadImage.arrayBitmap[0].getHeight()/2)-((counter-1)*LoadImage.arrayBitmap[0].getHeight()))), null);
			}
		}
		else{
			AppMatrix.isTouchEnable=true;
		}
	}

	
	/**
	 * Returns the direction from (x, y) to (x1, y1) in whole degrees. p/h is the sine of that
	 * direction, with y growing downward. A target to the left sets isLeftRotation, so signInverse
	 * searches the 90 to 269 range, whose cosine is negative. If both points are equal, 0/0 gives
	 * NaN, no table entry matches, and 0 is returned.
	 */
	public static  double angleCalculation(int x,int y,int x1,int y1){
		 if(x1-x<0){	        	
			 isLeftRotation=true;
	        }
		 double h=Math.sqrt((x-x1)*(x-x1)+(y-y1)*(y-y1));
		double p=y1-y;
		 double angle=signInverse(p/h);
		
		 return angle;
	 }
	 // finds the angle in whole degrees whose sine matches the given value
	 public static double signInverse(double value){
		 double theta=0.0;
		// The table holds sin at each whole degree from 0 to 360.
		double[] array=new double[361];
		 boolean flag=false;
		 
		 for(int i=0; i<=360; i++){
			 array[i]=Math.sin(Math.toRadians(theta));
			 theta+=1.0;
		 }
		 // Sine decreases over 90 to 270, so a match means array[i+1] < value <= array[i]. For
		 // example, 0.3 falls between sin162 and sin163 and gives 162. The static flag is reset
		 // here so the next call defaults to the right-hand search.
		 if(isLeftRotation){
			 for(int i=90;i<270;i++){
				 if(value<=array[i] && value>array[i+1]){
					 theta=i;
					 flag=true;
					 break;
				 }
			 }
			 isLeftRotation=false;
		 }
		else{
			 // Only rising parts of the sine curve can match here. 0.3 gives 17, and -0.3 gives
			 // 342. A value of exactly 1 never satisfies value < array[i+1], so it falls through
			 // to 0.
			 for(int i=0;i<360;i++){
				 if(value >=array[i] && value<array[i+1]){
					 theta=i;
					 flag=true;
					 break;
				 }
			 }
		 }
		 if(flag==false)
			 theta=0.0;
		 
		 return theta;
	 }

	 /**
	  * Sets red for indices 0 to 2 and green above 2. A negative index leaves the paint colour
	  * unchanged.
	  */
	 protected void color(int index,Paint g){
			
			if(index==0)
				g.setColor(Color.RED);
			else if(index==1)
				g.setColor(Color.RED);
			else if(index==2)
				g.setColor(Color.RED);
			else if(index>2)
				g.setColor(Color.GREEN);
		}
}
