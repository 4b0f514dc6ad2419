/*
 * Defines a purchasable unit button that draws its animation over a shared box background with a
 * fading overlay, and shows short "no money" or "no food" warnings. Cost tables and type ids are
 * static constants. Drawing lowers the fade alpha each frame. Touch handling fires the inherited
 * button callback with this button's type once the fade has nearly finished.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.game.Sprite;
import com.struct.AbsUi;
import com.util.P;

public class FactoryButton extends AbsUi {
	/**
	 * Two parallel cost tables of eleven entries each, gold and food per index.
	 */
	public static final int[] needgold = {100,200,250,300,500,350,650,500,100,99,99};
	public static final int[] needfood = {1,1,1,1,1,1,1,1,1,1,1};
	/**
	 * Ids 0 to 8 are the nine base kinds; from 9 on, each of the bases 001 to 008 gets five
	 * lettered variants a to e in consecutive ids, ending at 48.
	 */
	public static final int chicken001 = 0;
	public static final int chicken002 = 1;
	public static final int chicken003 = 2;
	public static final int chicken004 = 3;
	public static final int chicken005 = 4;
	public static final int chicken006 = 5;
	public static final int chicken007 = 6;
	public static final int chicken008 = 7;
	public static final int chicken009 = 8;
	public static final int chicken001a = 9;
	public static final int chicken001b = 10;
	public static final int chicken001c = 11;
	public static final int chicken001d = 12;
	public static final int chicken001e = 13;
	public static final int chicken002a = 14;
	public static final int chicken002b = 15;
	public static final int chicken002c = 16;
	public static final int chicken002d = 17;
	public static final int chicken002e = 18;
	public static final int chicken003a = 19;
	public static final int chicken003b = 20;
	public static final int chicken003c = 21;
	public static final int chicken003d = 22;
	public static final int chicken003e = 23;
	public static final int chicken004a = 24;
	public static final int chicken004b = 25;
	public static final int chicken004c = 26;
	public static final int chicken004d = 27;
	public static final int chicken004e = 28;
	public static final int chicken005a = 29;
	public static final int chicken005b = 30;
	public static final int chicken005c = 31;
	public static final int chicken005d = 32;
	public static final int chicken005e = 33;
	public static final int chicken006a = 34;
	public static final int chicken006b = 35;
	public static final int chicken006c = 36;
	public static final int chicken006d = 37;
	public static final int chicken006e = 38;
	public static final int chicken007a = 39;
	public static final int chicken007b = 40;
	public static final int chicken007c = 41;
	public static final int chicken007d = 42;
	public static final int chicken007e = 43;
	public static final int chicken008a = 44;
	public static final int chicken008b = 45;
	public static final int chicken008c = 46;
	public static final int chicken008d = 47;
	public static final int chicken008e = 48;
	public int type = 0;
	/**
	 * Alpha of the background overlay; drawUi lowers it toward zero and onTouchEvent refuses
	 * clicks while it is above 20.
	 */
	public int alph = 0;
	public int gold = 200;
	/**
	 * Amount subtracted from alph on each draw.
	 */
	int changespeed= 2;
	/**
	 * Static, so all instances share one copy of each sprite; the constructor creates them only on
	 * first use.
	 */
	static Sprite boxbg,nofood,nomoney;
	/**
	 * A warning is shown for 500 ms after its timestamp is set.
	 */
	public long startshownofood,startshownomoney;
	public XButton xbutton;
	public void setChangeSpeed(int sped) {
		changespeed = sped;
	}
	public FactoryButton(Context con,String saname,String action) {
		super(con,saname,action,"FactoryButton");
		if (boxbg == null){
			boxbg = new Sprite(con,"chicken icon 000.sa","chicken icon 000");
		}
		if(nofood == null){
			nofood = new Sprite(con,"no food.sa","no food");
		}
		if (nomoney == null){
			nomoney = new Sprite(con,"no money.sa","no money");
		}
		P.debug("FactoryButton--"+nofood+" " + nomoney);
		paint = new Paint();
	}
	@Override
	public void drawUi(Canvas c, Paint p,int x,int y) {
		super.draw(this.getAction(), c, p, x, y);
		// Only the background uses this paint, so the fade never affects the unit or warning
		// sprites.
		paint.setAlpha(alph);
		// The value stops at or below changespeed rather than going negative, e.g. 255 with speed
		// 2 steps down to 1 and stays there.
		if (alph > changespeed){
			alph=alph - changespeed;
		}
		boxbg.draw("chicken icon 000", c, paint, x, y);
		// The money warning wins if both were triggered within the same 500 ms window.
		if (System.currentTimeMillis()-startshownomoney < 500){
			nomoney.draw("no money", c, p, x,y);
			nomoney.nextFrame();
		}else if (System.currentTimeMillis()-startshownofood < 500){
			nofood.draw("no food", c, p, x,y);
			nofood.nextFrame();
		}
	}
	public void setType(int type){
		this.type = type;
	}
	public int getType(){
		return this.type;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int)event.getX();
			uy = (int)event.getY();
			if (this.collideWith(ux, uy, 2,2) && butcallback != null) {
				// A faded-in button still consumes the tap but does not fire the callback.
				if (alph <= 20){
					butcallback.CallBack(butname,this.getType(),this);
				}
				b = true;
			}
		}else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int)event.getX();
			dy = (int)event.getY();
			if (this.collideWith(dx, dy, 2,2) && butcallback != null) {
				b = true;
			}
		}
		// Any event landing on the button with a callback set is reported as consumed.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mx = (int)event.getX();
			my = (int)event.getY();
			if (this.collideWith(mx, my, 2,2) && butcallback != null) {
				b = true;
			}
		}
		return b;
	}

}
