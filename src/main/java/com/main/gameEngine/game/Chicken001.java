/*
 * Melee unit. checkEnemy registers a target that overlaps this unit, is within attack range and is
 * on the same channel (or channel 0), then switches to the fight action. pressProper, called each
 * tick, walks while no enemies remain, strikes every engaged enemy on frame 0 of the fight
 * animation, and plays the death animation before hiding the unit. acallback and draw together
 * show a hit effect for 1500 ms.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.Sprite;
import com.struct.AttackCallBack;
import com.util.T;

public class Chicken001 extends Chicken {

	public Chicken001(Context con,String saname,String action ) {
		super(con,saname,action);
	}
	public boolean collideWith(Chicken s, boolean pixelLevel) {
		//重写碰撞，
		boolean ishit=false;
		// A hit needs overlapping collision rectangles, a horizontal distance no greater than
		// attackW, and either a matching channel or a target on channel 0.
		if(T.checkRectCollide(collideX, collideY, collideW, collideH, s.collideX, s.collideY, s.collideW, s.collideH))
		{
			if(getDistanceX(s)<=proper.attackW)
			{
				if(proper.channel==s.proper.channel||s.proper.channel==0)
				{
					ishit=true;
				}
			}
		}
		return ishit;
	}
	@Override
	//返回的是包含的
	public Chicken checkEnemy(Chicken s) {
		boolean ishave=enemyvec.contains(s);
		// Returns the target only if it was newly added. A duplicate, invisible or out-of-range
		// target yields null.
		if (!ishave&&s.getVisible()&&collideWith(s, false)) {
			enemyvec.add(s);
			if (proper.curblood>0) {
				setAction(fight);
			}
		}
		else {
			s=null;
		}
		return s;
	}
	String act;
	Sprite attacksprite;
	long starttime;
	@Override
	public void pressProper() {
		// The loop runs backwards so that removing an element does not skip the next one.
		for (int i = enemyvec.size() - 1; i >= 0; i--) {
			Chicken s = enemyvec.elementAt(i);
			if (!s.getVisible())
				enemyvec.remove(s);
		}
		if (enemyvec.size()<=0&&proper.curblood>0) {
			setAction(walk);
			if (attacksprite!=null) {
				if (proper.speed>0) {
					// While a hit effect is shown, the unit moves at half speed but never less
					// than 1 step. Speed 5 moves 2, and speed 1 or -1 moves 1 or -1.
					Move(proper.speed/2==0?1:proper.speed/2, 0);
				}
				else {
					Move(proper.speed/2==0?-1:proper.speed/2, 0);
				}
			}
			else {
				Move(proper.speed, 0);
			}
			nextFrame();
		}
		else {
			if (proper.curblood>0) {
				nextFrame();
				if (getCurFrames()==0) {
					//只要攻击动画的处于第一帧就调用攻击函数
					for (int i = 0; i < enemyvec.size(); i++) {
						Chicken s = enemyvec.elementAt(i);
						// Damage is attack minus the target's shield, with a minimum of 1. Attack
						// 3 against shield 5 still deals 1.
						int damage=proper.attack-s.proper.shield;
						if (damage<=0) {
							damage=1;
						}
						s.proper.curblood-=damage;
						if (s instanceof AttackCallBack) {
							// A null sprite clears the target's hit effect, so a melee hit shows
							// no overlay.
							s.acallback(null,null , null);
						}
					}
				}
			}
			else if(proper.curblood<=0){
				//执行死亡动画
				setAction(dead);
				// The unit stays visible until the last death frame has been shown.
				if (getCurFrames()<getTotalFrame()-1) {
					nextFrame();
				}else {
					setVisible(false);
				}
			}

		}
	}

	
	@Override
	public void draw(Canvas g, Paint paint) {
		super.draw(g, paint);
		// The effect is drawn as three frames stacked 10px apart, centred on the unit. After 1500
		// ms it is dropped, which also restores full walking speed.
		if (attacksprite!=null&&System.currentTimeMillis()-starttime<1500)
		{
			attacksprite.drawWithXY(0,act, g, paint, x+(getW()-attacksprite.getW(act))/2, y+-10+(getH()-attacksprite.getH(act))/2);
			attacksprite.drawWithXY(1,act, g, paint, x+(getW()-attacksprite.getW(act))/2, y+(getH()-attacksprite.getH(act))/2);
			attacksprite.drawWithXY(2,act, g, paint, x+(getW()-attacksprite.getW(act))/2, y+10+(getH()-attacksprite.getH(act))/2);
		}
		else {
			attacksprite=null;
		}
		
	}

	@Override
	public void acallback(Sprite sprite, String action, Object obj) {
		starttime=System.currentTimeMillis();
		attacksprite=sprite;
		act=action;
	}
}
