/*
 * Shows a promotional banner and opens its link when tapped. The static bannerIndex picks both the
 * bitmap from LoadImage.banner and the address from url, so it must stay below the length of both
 * arrays. There are two layouts: a full-screen dimmed one with its own touch handler, and a boxed
 * one whose touch area matches its drawing rectangle.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

public class MyBanner 
{	
	static int bannerIndex = 0;
	
	Rect bannerRect;
	
	String[] url =
            {
                    "https://www.9apps.com/android-games/Motu-Patlu-Epic-Match/",
                    "https://www.9apps.com/android-games/Motu-Patlu-Epic-Match/",
                    "https://www.9apps.com/android-games/Motu-Patlu-Boat-Driving/",
            };
	
	
	public void drawBannerOnLevelComplete(Canvas can)
	{

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		// Alpha 250 of 255 makes the black cover almost opaque.
		paint.setAlpha(250);
		
		can.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), paint);
		
		// Centred horizontally: with displayW 800 and a 400-wide banner, the left edge is 400 -
		// 200 = 200.
		can.drawBitmap(LoadImage.banner[bannerIndex],(ApplicationView.displayW*0.5f)-(LoadImage.banner[bannerIndex].getWidth())/2,0, null);
	}

	public void drawBannerOnExit(Canvas c)
	{
		c.drawBitmap(LoadImage.banner[bannerIndex], new Rect(0, 0, LoadImage.banner[bannerIndex].getWidth(), LoadImage.banner[bannerIndex].getHeight()), new Rect((int)(ApplicationView.displayW *0.1), (int)(ApplicationView.displayH  * 0.10), (int)(ApplicationView.displayW *0.45), (int)(ApplicationView.displayH  * 0.9)), null);
	}		
	
	public void onBannerTouch(int x,int y)
	{
		// Both checks run on every call: a tap below the top 10% opens the link, and a tap in the
		// top-right corner hides the banner through isMyBannerShow.
		bannerRect = new Rect(0, (int)(ApplicationView.displayH *0.10),(int) ApplicationView.displayW, (int)ApplicationView.displayH);
		
		if(bannerRect.contains(x, y))
		{
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url[bannerIndex]));
			ApplicationView.ctx.startActivity(intent);
		}
		Rect exitBannerBtn = new Rect((int)(ApplicationView.displayW *0.95), 0, (int)ApplicationView.displayW, (int)(ApplicationView.displayW *0.05));
		if(exitBannerBtn.contains(x, y))
		{

			ApplicationView.isMyBannerShow = false;
			
		}
	
	}
	
	
	public void onBannerTouchExit(int x,int y)
	{
		Rect exitBannerBtn = new Rect((int)(ApplicationView.displayW *0.1), (int)(ApplicationView.displayH *0.1), (int)(ApplicationView.displayW *0.45), (int)(ApplicationView.displayH  * 0.9));
		if(exitBannerBtn.contains(x, y))
		{

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((url[bannerIndex])));
			ApplicationView.ctx.startActivity(intent);
			
		}
	
	}

	

}
