/*
 * Draws one frame of a sprite sheet cut into an hrFrame by vrFrame grid. The constructor derives
 * the frame size. setRefPixelPosition places the sprite by its top-left corner, or by its center
 * when isMiddle. nextFrame advances frameNo and wraps it. display copies that frame from a row
 * strip or a column strip, depending on isHorizontal.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Sprite {
	Bitmap SpriteImage;
	int frameWidth,frameHeight,frameNo=0;
	int maxHrFrame,maxVrFrame;
	float xPosition=0,yPosition=0;
	int imageWidth,imageHeight;
	boolean isMiddle=false, isHorizontal ;
	public Sprite(Bitmap img,int hrFrame,int vrFrame,boolean isMiddle, boolean isHorizontal){
		try{
		this.maxHrFrame = hrFrame;
		this.maxVrFrame= vrFrame;
		// Integer division drops leftover pixels: a 403 px wide sheet with 4 frames gives 100 px
		// frames.
		frameWidth  = img.getWidth()/hrFrame;
		frameHeight = img.getHeight()/vrFrame;
		SpriteImage = img;
		imageWidth = img.getWidth();
		imageHeight = img.getHeight();
		this.isMiddle = isMiddle;
		this.isHorizontal = isHorizontal;
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	public void setFrame(int frame){
		frameNo=frame;
	}
	public void setRefPixelPosition(float xPosition, float yPosition){
		if(isMiddle == false)
		{
			this.xPosition = xPosition;
			this.yPosition = yPosition;
		}
		else 
		{
			// Centering shifts by half a frame: frameWidth 100 at x 300 stores 250.
			this.xPosition = xPosition - frameWidth/2;
			this.yPosition = yPosition - frameHeight/2;
		}
	}
	public void nextFrame(){
		// For a 4x1 or 1x4 strip the bound is 3, so frameNo runs 0, 1, 2, 3 and then wraps to 0.
		if(frameNo<maxHrFrame+maxVrFrame-2){	
			frameNo++;
		}else{
			frameNo=0;
		}
	}
	public void display(Canvas c){
		if(isHorizontal){
			Rect src = new Rect(frameNo*frameWidth, 0,frameNo*frameWidth+frameWidth,frameHeight);
			// In horizontal mode the destination is twice the frame width and height, so the frame
			// is drawn at double size. Vertical mode draws at frame size.
			Rect dest = new Rect((int)xPosition,(int)yPosition,(int)(xPosition+(frameWidth+frameWidth)),(int)(yPosition+frameHeight+frameHeight));
			c.drawBitmap(SpriteImage,src,dest,null);
		}else{
			Rect src = new Rect(0, frameNo*frameHeight,frameWidth,frameNo*frameHeight+frameHeight);
			Rect dest = new Rect((int)xPosition,(int)yPosition,(int)(xPosition+frameWidth),(int)(yPosition+frameHeight));
			c.drawBitmap(SpriteImage,src,dest,null);
		}
	}

}
