/*
 * Draws a level countdown and fails the level when it runs out. drawTime runs per frame: it counts
 * the seconds since start_main, minus all paused gaps, subtracts them from
 * ApplicationView.targetTime and prints the rest as mm:ss. All state is static, so every instance
 * shares one clock, and AppMatrix.isTimeStart and isTimeGap are one-shot requests that drawTime
 * clears after marking the start or a pause.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MyTimer 
{	
	public static boolean ispaused ;
	
	public static long hour = 0,minut = 0, second = 0,
	start_main = 0,start_paused_time = 0, gap_to_pause = 0,total_time = 0,
	total_gap = 0,time = 0;
	
	public static int timePositionX = 0,timePositionY = 0;
	
	Paint strokePaint = new Paint();
	Paint fillPaint = new Paint();
	
	public void drawTime(Canvas c)
	{
		  strokePaint.setTypeface(AppActivity.text);
		  fillPaint.setTypeface(AppActivity.text);

		  strokePaint.setAntiAlias(true);
		  strokePaint.setSubpixelText(true);
		  strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		  strokePaint.setStyle(Paint.Style.STROKE);
		  strokePaint.setStrokeWidth(2);
		  strokePaint.setTextSize(ApplicationView.displayH/20f);
		
		  fillPaint.setTextSize(ApplicationView.displayH/20f);
		  fillPaint.setAntiAlias(true);
		  fillPaint.setSubpixelText(
				  true);
		  fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));
		  if(AppMatrix.isTimeStart)
		  {
			   start_main =  System.currentTimeMillis() / 1000;
			   AppMatrix.isTimeStart = false;
		  }
		  /* time runs while the level is active; otherwise the pause start is recorded */
		  if(!ApplicationView.islevelCleared && !ApplicationView.isLevelFailed && !ApplicationView.isBackButtonPress && !AppActivity.isPausePress && !ApplicationView.canFinalTry)
		  {
		   long endMilli = System.currentTimeMillis() / 1000;
		   // On resume, the seconds spent paused go into total_gap, so they do not count as
		   // elapsed.
		   if(ispaused)
		   {
			  long gap =  endMilli - start_paused_time;
			  total_gap = total_gap + gap;
			  ispaused = false;
		   }
		   
		   // Splits the elapsed seconds: 3725 gives minut 62 and total_time 5, then hour 1 and
		   // minut 2.
		   total_time = (  endMilli - start_main -  total_gap );//in sec
			minut = total_time / 60;
			total_time = total_time - (minut * 60);
			hour = minut / 60;
			minut = minut - (hour * 60);
		}
		  else if(AppMatrix.isTimeGap)
		  {
			 start_paused_time =  System.currentTimeMillis() / 1000;
			 AppMatrix.isTimeGap = false;
			 ispaused = true;
		  }
		 
		  // UTC keeps the local offset out of the text; 125 seconds prints 02:05, and the minutes
		  // wrap after an hour.
		  SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		  outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		  
		   String res;
		   
		   if(!ApplicationView.canFinalTry)
		   {
		  time = ((hour * 60 * 60) + (minut * 60) + total_time) ;
		  time = ApplicationView.targetTime - time;
		   }
		  
		  
		   // During a final try, time is not recomputed and drops by five on every call while it
		   // is positive.
		   if(ApplicationView.canFinalTry && time > 0 )
		   {
			   time = time - 5;
		   }
		   
		   if(time >= 0)
		   {
			   Date d = new Date(time * 1000);
			     res = outFormat.format(d);
			     // Centres the text on 10% of the width; the stroke pass and then the fill pass
			     // give white-outlined black digits.
			     timePositionX = (int )(ApplicationView.displayW * 0.10)   -  (int) (strokePaint.measureText(res))/2;
			     timePositionY = (int) (ApplicationView.displayH * 0.85f) ;
			     
			     
			     c.drawText(res, timePositionX, timePositionY, strokePaint);
				 c.drawText(res, timePositionX, timePositionY, fillPaint);	
		   }
		   
		  else
		  {
			   
			     
			     res = outFormat.format(0);
			     timePositionX = (int )(ApplicationView.displayW * 0.10)   -  (int) (strokePaint.measureText(res))/2;
			     timePositionY = (int) (ApplicationView.displayH * 0.85f);
	
			     c.drawText(res, timePositionX, timePositionY, strokePaint);
				 c.drawText(res, timePositionX, timePositionY, fillPaint);	
				 
				 // Running out of time outside a final try fails the level and disables touches.
				 if(!ApplicationView.canFinalTry)
				 {
				 ApplicationView.isLevelFailed = true;
				 AppMatrix.isTouchEnable = false;
				 }
			}
		    
		  
			
	}

}
