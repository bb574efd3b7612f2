/*
 * Renders the home screen and turns touches on it into navigation. homepagedraw paints the
 * background and four buttons (play, more apps, option, share), picking a pressed or normal bitmap
 * from the matching flag. homeTouch rebuilds hit rectangles from the same position formulas, sets
 * a flag on finger down and acts on finger up. Results go out through static flags on
 * ApplicationView and Options or by starting activities through ApplicationView.ctx, so the layout
 * formulas in both methods must change together.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage 
{
	
	static boolean isAboutPage = false;
	/**
	 * Gates homeTouch; the option button sets it to false, after which homeTouch ignores touches
	 * until it is set true again.
	 */
	static boolean isHomeTouch = true;
	static boolean isHelpPage = false;
	static boolean isOptionPage = false;
	/**
	 * Set on finger down and read by homepagedraw to show the pressed bitmap; a press sets at most
	 * one, because the down branch stops at the first hit.
	 */
	boolean isPlayBtnPressed = false,isMoreBtnPressed = false,isOptionBtnPressed = false,isShareBtnPressed = false;
	/**
	 * Rebuilt on every homeTouch call, so they follow the current display and bitmap sizes.
	 */
	Rect play,moreapp,option,share;
     int ne_x,ne_y;
    Paint paint = new Paint(); 
    Paint whitePaint = new Paint(); 
    int angle = 1;
    int btnX,btnY;
   int dist = 0;
    
	public void homepagedraw(Canvas canv)
	{ 
		       canv.drawBitmap(LoadImage.gameBackground, 0, 0, null);
		       
		       //Play Button
		       btnX = (int) (ApplicationView.displayW * 0.58);
		       btnY = (int) (ApplicationView.displayH * 0.65);
		       dist = 0;
		       if(!isPlayBtnPressed)
		       {
		       canv.drawBitmap(LoadImage.play, btnX,  btnY + dist, null);
		       }
		       else if(isPlayBtnPressed)
		       {
		    	canv.drawBitmap(LoadImage.play1, btnX,  btnY + dist, null);	   
		       }
		       
		       //MoreApps Button
		       btnX = (int) (ApplicationView.displayW * 0.02);
		       btnY = (int) (ApplicationView.displayH * 0.30);
		       dist = 0;
		       if(!isMoreBtnPressed)
		       {
		       canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);
		       }
		       else if(isMoreBtnPressed)
		       {
		      canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);  	   
		       }
		       
		       
		       //Option Button
		       btnX = (int) (ApplicationView.displayW * 0.02);
		       // The option button sits one option-bitmap height below the more-apps row, and dist
		       // adds half a height more; with displayH 1000 and height 100 its top is 300 + 100 +
		       // 50 = 450.
		       btnY = (int) (ApplicationView.displayH * 0.30 + LoadImage.option.getHeight());
		       dist = LoadImage.option.getHeight()/2  ; 
		       if(!isOptionBtnPressed)
		       {
		       canv.drawBitmap(LoadImage.option, btnX, btnY + dist, null);
		       }
		       else if(isOptionBtnPressed)
		       {
		       canv.drawBitmap(LoadImage.option1, btnX, btnY + dist, null);  	   
		       }	
		       
		       //Share Button
		       btnX = (int) (ApplicationView.displayW * 0.02);
		       // Share is spaced by the option bitmap's height too: 300 + 200 + 100 = 600 for the
		       // same numbers; h/2*2 uses integer division, so a height of 101 gives a dist of
		       // 100.
		       btnY = (int) (ApplicationView.displayH * 0.30 + LoadImage.option.getHeight()*2);
		       dist = LoadImage.option.getHeight()/2 * 2 ; 
		       if(!isShareBtnPressed)
		       {
		       canv.drawBitmap(LoadImage.share, btnX, btnY + dist, null);	
		       }
		       else if(isShareBtnPressed)
		       {
		      canv.drawBitmap(LoadImage.share1, btnX, btnY + dist, null); 	   
		       }
		    
         }
	/**
	 * Always returns true, so the touch counts as consumed whether or not a button was hit.
	 */
	public boolean homeTouch(MotionEvent e)
	{
		//Play Button
		btnX = (int) (ApplicationView.displayW * 0.58);
	    btnY = (int) (ApplicationView.displayH * 0.65);
	    dist = 0;
	    play = new Rect(btnX,  btnY + dist,btnX + LoadImage.play.getWidth()  ,btnY + dist + LoadImage.play.getHeight());
	    
	    //More Apps Button
	    btnX = (int) (ApplicationView.displayW * 0.02);
	    btnY = (int) (ApplicationView.displayH * 0.30);
	    dist = 0;
	    moreapp = new Rect(btnX,  btnY + dist,btnX + LoadImage.moreapps.getWidth()  ,btnY + dist + LoadImage.moreapps.getHeight());
	    
	    //Option Button
	    btnX = (int) (ApplicationView.displayW * 0.02);
	    btnY = (int) (ApplicationView.displayH * 0.30 + LoadImage.option.getHeight());
	    dist = LoadImage.option.getHeight()/2  ; 
	    option = new Rect(btnX,  btnY + dist,btnX + LoadImage.option.getWidth()  ,btnY + dist + LoadImage.option.getHeight());
	    
	    //Share Button
	    btnX = (int) (ApplicationView.displayW * 0.02);
	    btnY = (int) (ApplicationView.displayH * 0.30 + LoadImage.option.getHeight()*2);
	    dist = LoadImage.option.getHeight()/2 * 2 ; 
	    share = new Rect(btnX,  btnY + dist,btnX + LoadImage.share.getWidth()  ,btnY + dist + LoadImage.share.getHeight());
	    
	
		if(isHomeTouch)
		{
			// Only the first rectangle containing the point, checked in play, more, option, share
			// order, is marked pressed.
			if (e.getAction() == MotionEvent.ACTION_DOWN) 
		    {
			   ne_x = (int) e.getX();
		       ne_y = (int) e.getY();
		            
		       if(play.contains(ne_x,ne_y) )
		       {
		    	  isPlayBtnPressed = true; 
		       }
		       else if(moreapp.contains(ne_x,ne_y) )
		       {
		    	  isMoreBtnPressed = true; 
		       }
		       else if(option.contains(ne_x,ne_y) )
		       {
		    	  isOptionBtnPressed = true; 
		       }
		       else if(share.contains(ne_x,ne_y) )
		       {
		    	 
		    	    	  isShareBtnPressed = true; 
		    		    	  
		    	}
		      }
		
			if (e.getAction() == MotionEvent.ACTION_UP) 
	        {
			   ne_x = (int) e.getX();
		       ne_y = (int) e.getY();
		       
		       // Clears the first set flag, so the pressed look goes away wherever the finger
		       // lifts.
		       if(isPlayBtnPressed)
		    	   isPlayBtnPressed = false;
		       else if(isMoreBtnPressed)
		    	   isMoreBtnPressed = false;
		       else if(isOptionBtnPressed)
		    	   isOptionBtnPressed = false;
		       else if(isShareBtnPressed)
		    	   isShareBtnPressed = false;
		       
		       // The action follows where the finger lifts, not where it went down, so pressing
		       // one button and releasing on another fires the second.
		       if(play.contains(ne_x, ne_y))
               {
                       ApplicationView.ishomepage = false;
                       ApplicationView.resetGameLevel = true;
                       ApplicationView.isPageLevel = true;
                   
               }
               else if(moreapp.contains(ne_x,ne_y) )
               {
            	   Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(Data.defaultUrl));
           		   ApplicationView.ctx.startActivity(in); 
               }
               else if(option.contains(ne_x,ne_y) )
               {
            	   ApplicationView.isOptionPage = true;
            	   Options.isOptionTouch = true;
            	   // Turning off isHomeTouch keeps later touches from reaching these buttons.
            	   isHomeTouch = false;
            		   
                   }
    		       
               
               else if(share.contains(ne_x,ne_y) )
               {
            	  	                    	   
            	   shareTextUrl();
                   }
    		       
		      
	      
	        }
		
	}
		return true;
		
	}
	/**
	 * Sends Data.RateUrl as plain text through the system share chooser; the flag clears the
	 * launched activity when its task is reset.
	 */
	private void shareTextUrl() {
		   Intent share = new Intent(Intent.ACTION_SEND);
		   share.setType("text/plain");
		   share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		   share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :");
		   share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);
		   ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
		}	
    
    

}
