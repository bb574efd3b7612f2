/*
 * Plays a horizontal strip of five frames at a fixed point, drawing one frame slice each time
 * bombSprite is called.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BubbleBrustAnimation {
	 int framecount=0;
	 float x_cor,y_cor;
	 Bitmap img;
	private int delay=0;
	public BubbleBrustAnimation(Bitmap img,float Xcoordinate,float Ycoordinate)
	{
		this.img=img;
		x_cor=Xcoordinate;
		y_cor=Ycoordinate;
	}
	/**
	 * Lets the caller start the strip at a later frame instead of frame 0.
	 */
	public BubbleBrustAnimation(Bitmap img,float Xcoordinate,float Ycoordinate,int framecount)
	{
		this.img=img;
		x_cor=Xcoordinate;
		y_cor=Ycoordinate;
		this.framecount=framecount;
	}
	
	/**
	 * While updates run, the frame moves on every second call, and delay resets when framecount
	 * reaches 5. The target square runs from 0.5·blockH before the point to 1.5·blockH after it,
	 * so it is 2·blockH wide.
	 */
	void bombSprite(Canvas c){
		
		if(ApplicationView.isUpdate){
			delay++;
			if((delay%2)==0)
				framecount++;
			if(framecount==5)
				delay=0;
		}
		
		// source: current frame of a 5-frame horizontal strip
		c.drawBitmap(img, new Rect(framecount*(img.getWidth()/5), 0, (framecount*(img.getWidth()/5))+img.getWidth()/5,img.getHeight()),new Rect((int)(x_cor-(ApplicationView.blockH*0.25f+ApplicationView.blockH*0.25f)),(int)(y_cor-(ApplicationView.blockH*0.25f+ApplicationView.blockH*0.25f)),(int)(x_cor+(ApplicationView.blockH*1.5)),(int)(y_cor+(ApplicationView.blockH*1.5))),null);
		
	}
}
