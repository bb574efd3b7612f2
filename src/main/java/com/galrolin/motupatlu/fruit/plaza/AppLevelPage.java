/*
 * Draws the level-select screen and turns touches on it into page changes or a level start. The
 * screen shows pages 0 to 5, each a 3 by 5 grid of tiles covering 15 levels, between left and
 * right arrows that wrap around. Level_Canvas lays out the tiles from the lock bitmap size. A tile
 * is unlocked when its level number is at most AppActivity.gameLevel, and completed levels get
 * stars from AppActivity.starArray. onTouchEvent highlights an arrow on press. On release it
 * hit-tests the tiles through Get_Level, which repeats the drawing geometry, and then moves
 * between pages. Picking an unlocked tile sets ApplicationView flags that start that level.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class AppLevelPage {
    float width;
    float height,lx,ly;
    /**
     * Static, so the chosen page survives across instances; kept within 0 to 5 by the arrow
     * handling.
     */
    public static int pageIndex=0;
    Paint withoutStroke ;
    Rect left,right;
    boolean leftclick=false,rightclick=false;
    boolean isLevelButton=false;
    Rotate rotate;
    /**
     * lcounter is the zero-based index of the tile being drawn; it starts at pageIndex*15 on each
     * frame.
     */
    int lcounter,cfn,cfb;
    public AppLevelPage(){
        withoutStroke=new Paint();

        rotate=new Rotate();
        lcounter=0;
        cfn=0;
        cfb=0;
    }
    public void getLevelNo() {
        // Raises the unlocked count to the level being played, so reaching level n always unlocks
        // tiles 1 to n on this screen.
        if (ApplicationView.levelno >= AppActivity.gameLevel) {
            AppActivity.gameLevel = ApplicationView.levelno;
        }
        withoutStroke.setTextSize(ApplicationView.displayH/22.0F);
        withoutStroke.setAntiAlias(true);
        withoutStroke.setSubpixelText(true);
        withoutStroke.setTypeface(AppActivity.text);
        withoutStroke.setColor(Color.BLACK);
    }

    /**
     * Draws stargot stars at a quarter of the star bitmap's width, each one w/16 + w/6 to the
     * right of the previous. The row is shifted right by w/8 for each star below three. It uses
     * yellowstar[0] to yellowstar[stargot-1], so stargot must not exceed that array's length; 0
     * draws nothing.
     */
    private void drawStarRating(Canvas canvas, int starY, int starX,int stargot){
        int s = LoadImage.yellowstar[0].getWidth()/6;
        int sy = starY + LoadImage.levellock.getHeight() - LoadImage.yellowstar[0].getHeight()/4;
        int sx = starX;
        for(int i = 1; i <= stargot; i++){
            canvas.drawBitmap(LoadImage.yellowstar[i - 1],
                    new Rect(0 , 0, LoadImage.yellowstar[0].getWidth(), LoadImage.yellowstar[0].getHeight()),
                    new Rect(sx +(3 - stargot)*LoadImage.yellowstar[0].getWidth()/8,
                            sy, sx +(3 - stargot)*LoadImage.yellowstar[0].getWidth()/8  + LoadImage.yellowstar[0].getWidth()/4,
                            sy + LoadImage.yellowstar[0].getWidth()/4),
                    AppActivity.cls);
            sx += LoadImage.yellowstar[0].getWidth()/16 + s;
        }

    }

    public void Level_Canvas(Canvas canvas){

        int i,j;
        float x,y;
        getLevelNo();
        lcounter=pageIndex*15;
        canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);
        width = LoadImage.levellock.getWidth();
        height = LoadImage.levellock.getHeight();
        // Five tiles plus four tile-wide gaps span 9 widths, so this centres the row. For example,
        // width 100 on a 1280 display gives gx 190 and tiles at x 190, 390, 590, 790 and 990.
        // Vertically, three rows plus two gaps, all measured in width, span 5 widths.
        float gx = (ApplicationView.displayW - width*9)/2;
        float gy = (ApplicationView.displayH - width*5)/2;
        withoutStroke.setColor(Color.WHITE);
        for(i = 0 ; i < 3; i++){
            for(j = 0; j < 5; j++){
                x = j * width + gx + width*j;
                y = (int)gy+ i*height + width*i;
                // lcounter only advances on unlocked tiles, so once one tile is locked every later
                // tile on the page compares the same value and stays locked. With gameLevel 20 on
                // page 1, levels 16 to 20 are unlocked and 21 to 30 are locked.
                if (lcounter<AppActivity.gameLevel) {
                    canvas.drawBitmap(LoadImage.levelunlock, x, y, null);

                    // Stars are shown only below the highest unlocked level, since that level has
                    // no stored result yet.
                    if (lcounter<AppActivity.gameLevel-1){
                        drawStarRating(canvas, (int)(y + ApplicationView.blockH*0.2),(int) x, AppActivity.starArray[lcounter]);
                    }
                    canvas.drawText(String.valueOf(lcounter + 1),x + width*0.5f-withoutStroke.measureText(String.valueOf(lcounter + 1))/2,y+height*0.6f,withoutStroke);
                    lcounter++;
                }else{
                    canvas.drawBitmap(LoadImage.levellock, x, y, null);
                }


            }
        }
        canvas.drawText(String.valueOf(pageIndex + 1),ApplicationView.displayW/2.0F-withoutStroke.measureText(String.valueOf(pageIndex + 1))/2,(float)(ApplicationView.displayH*0.1),withoutStroke);

        if(leftclick){
            // The left arrow is the right-arrow bitmap rotated 180 degrees; right1 is its pressed
            // look, chosen while the finger is down on it.
            canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right1, 180),(int)(ApplicationView.displayW*0.01),
                    (int)(ApplicationView.displayH*.5f - rotate.getOrientedPhoto(LoadImage.right, 180).getHeight()/2), null);
        }else{
            canvas.drawBitmap(rotate.getOrientedPhoto(LoadImage.right, 180),(int)(ApplicationView.displayW*0.01),
                    (int)(ApplicationView.displayH*.5f-rotate.getOrientedPhoto(LoadImage.right1, 180).getHeight()/2), null);
        }
        if(rightclick){
            canvas.drawBitmap(LoadImage.right1,(int)(ApplicationView.displayW*0.99-LoadImage.right.getWidth()),(int)(ApplicationView.displayH*.5f-LoadImage.right.getHeight()/2), null);
        }else{
            canvas.drawBitmap(LoadImage.right, (int)(ApplicationView.displayW*0.99-LoadImage.right.getWidth()), (int)(ApplicationView.displayH*.5f-LoadImage.right.getHeight()/2), null);
        }

    }
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Hit rectangles are rebuilt from the current display size on every press and
                // release rather than cached.
                rectangle();
                if(left.contains((int)event.getX(),(int)event.getY())) {
                    leftclick = true;
                }
                else if(right.contains((int)event.getX(),(int)event.getY())){

                    rightclick=true;
                }
                break;

            case MotionEvent.ACTION_UP:
                lx = (int) event.getX();
                ly = (int) event.getY();
                if(isLevelButton){
                    isLevelButton=false;
                }
                rectangle();

                // Tiles are tested before the arrows and use the height field set by the last
                // Level_Canvas call, so the screen must have been drawn at least once.
                Get_Level();
                if (leftclick){
                    leftclick=false;
                }
                else if (rightclick){
                    rightclick=false;
                }
                if(left.contains((int) lx,(int) ly)){

                    // Left from page 0 wraps to page 5 and right from page 5 wraps to page 0,
                    // giving six pages, that is levels 1 to 90.
                    if(pageIndex==0) {

                        pageIndex=5;
                    }
                    else
                        pageIndex--;

                }
                else
                if(right.contains((int) lx,(int) ly)){

                    if(pageIndex==5) {

                        pageIndex=0;
                    }
                    else
                        pageIndex++;
                }
                break;
        }

        return true;
    }

    public void rectangle(){
        // Both rectangles match the arrow bitmaps' drawn positions: 1% from the left or right edge
        // and centred vertically.
        left = new Rect((int)(ApplicationView.displayW*.01),
                (int)(ApplicationView.displayH * 0.5f - rotate.getOrientedPhoto(LoadImage.right , 180).getHeight()/2),
                (int) (ApplicationView.displayW*0.01)+LoadImage.right.getWidth(),
                (int)(ApplicationView.displayH * 0.5f - rotate.getOrientedPhoto(LoadImage.right , 180).getHeight()/2) +LoadImage.right.getHeight());
        right= new Rect((int)(ApplicationView.displayW*0.99 - LoadImage.right.getWidth()),
                (int)(ApplicationView.displayH * 0.5f - LoadImage.right.getHeight()/2),
                (int) (ApplicationView.displayW * 0.99 - LoadImage.right.getWidth()) + LoadImage.right.getWidth(),
                (int) (ApplicationView.displayH * 0.5f - LoadImage.right.getHeight() / 2) + LoadImage.right.getHeight());
    }

    private void Get_Level() {

        int i,j;
        float x,y;
        // levelcount is the one-based level of the tile being tested and advances with every tile,
        // locked or not, so it stays aligned with the grid order.
        int levelcount = pageIndex*15 + 1;
        width = LoadImage.levellock.getWidth();
        float gx = (ApplicationView.displayW - width*9)/2;
        float gy = (ApplicationView.displayH - width*5)/2;
        for(i = 0 ; i < 3; i++){
            for(j = 0; j < 5; j++){
                x = j * width + gx + width*j;
                y = (int)gy+ i*height + width*i;
                // The hit box is width by width, so it assumes square tiles.
                if(lx >= x && lx <= x+width && ly >= y && ly <= y+width){
                    if(levelcount <= AppActivity.gameLevel){
                        ApplicationView.levelno = levelcount;
                        ApplicationView.isPageLevel=false;
                        ApplicationView.isPlayingMode=true;

                        ApplicationView.resetGameLevel = true;
                        ApplicationView.backmove=false;
                        if(!isLevelButton){
                            isLevelButton=true;
                        }
                        // break leaves only the inner loop. Zeroing lx and ly means the remaining
                        // rows are tested against (0,0) instead of the touch point.
                        lx = 0; ly=0;levelcount = 0;lcounter=0;
                        break;
                    }
                }
                levelcount++;
            }
        }
    }
}
