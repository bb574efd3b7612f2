/*
 * Moves a projectile in a straight line from a source point to a destination; Movement steps it
 * and Draw shows the shared ApplicationView.bulletSpt sprite at its current position. A bullet
 * built with canMove false first waits through about ten Movement calls, counted by a static delay
 * that all bullets share.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;

public class Bullet {
	int srcX;
	int srcY,desX,desY;
	int rad=0,distance;
	double theta;
	protected boolean canMove;
	int tempX, tempY;
	static int delay=0;
	protected float speed;
	public boolean canDelete=false;
	public int imageIndex;
Bullet(int destx,int desty,int srcx,int srcy,float speed,int imageIndex,boolean canMove){
	desX = destx;
	desY = desty;
	srcX = srcx;
	srcY = srcy;
	this.speed = speed;
	this.imageIndex = imageIndex;
	this.canMove = canMove;
	tempX = srcX;
	tempY = srcY;
	// A zero angle is replaced with 90.
	angle = Points.angleCalculation(srcX, srcY, desX, desY);
	if(angle==0)
		angle = 90;
	canDelete=false;
	// Straight-line distance, truncated; for example, (0,0) to (30,40) gives 50.
	distance = (int)Math.sqrt(((desX-srcX)*(desX-srcX))+((desY-srcY)*(desY-srcY)));	
	// Cleared here and set again when a bullet reaches its target.
	ApplicationView.isOneTime = false;
}
public void Draw(Canvas c)
{
	if(canMove){
		ApplicationView.bulletSpt.setRefPixelPosition(tempX,tempY);
		if(ApplicationView.delayCounter%2 ==0)
			ApplicationView.bulletSpt.nextFrame();
		
			ApplicationView.bulletSpt.display(c);
		
	}
	
}
double angle;
public void Movement()
{
	// wait a few frames before the bullet starts moving
	if(!canMove){
		if(delay<10)
			delay++;
		else
		{
			if(ApplicationView.canFinalTry && !(ApplicationView.levelno%3==0) && (ApplicationView.targetMoves-AppMatrix.moves)>0)
			{
				AppMatrix.moves++;
			}
			delay=0;
			canMove = true;
		}
		return;
	}
	theta = Math.toRadians(angle);
	// The position comes from rad before it grows, so each drawn position is one step behind.
	tempX = (int)(srcX + rad*Math.cos(theta));
	tempY = (int)(srcY + rad*Math.sin(theta));
	if(rad<distance)
	{
		rad += speed;
	}
	else if(ApplicationView.canFinalTry)
	{
		// At the end, the bullet snaps to the destination, offset by half the bullet's height.
		tempX = desX-LoadImage.bullet.getHeight()/2;
		tempY = desY-LoadImage.bullet.getHeight()/2;
		canDelete=true;
		ApplicationView.isOneTime = true;
	}
	
}
}
