/*
 * Self-destructing unit. It registers enemies in range on its channel without changing its action.
 * It keeps walking until an engaged enemy is within 100px and at least 600 ms have passed since it
 * was created. It then plays the fight animation, damages every engaged enemy on frame 0, sets its
 * own blood to 0 and dies.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.Sprite;
import com.struct.AttackCallBack;

public class ChickenBom extends Chicken {

	public ChickenBom(Context con,String saname,String action ) {
		super(con,saname,action);
	}
	public boolean collideWith(Chicken s, boolean pixelLevel) {
		//重写碰撞，
		boolean ishit=false;
			// Only horizontal distance and channel are checked. There is no rectangle overlap
			// test.
			if(getDistanceX(s)<=proper.attackW)
			{
				if(proper.channel==s.proper.channel||s.proper.channel==0)
				{
					ishit=true;
				}
			}
		return ishit;
	}
	@Override
	//返回的是包含的
	public Chicken checkEnemy(Chicken s) {
		boolean ishave=enemyvec.contains(s);
		if (!ishave&&s.getVisible()&&collideWith(s, false)) {
			enemyvec.add(s);
		}
		else {
			s=null;
		}
		return s;
	}
	String act;
	Sprite attacksprite;
	long starttime;
	/**
	 * Set when the object is constructed. It is compared against the current time in pressProper
	 * to delay the blast by 600 ms.
	 */
	long createtime=System.currentTimeMillis();
	public boolean getIEnemyDis() {
		
		for (int i = 0; i < enemyvec.size(); i++) {
			Chicken s = enemyvec.elementAt(i);
			// Range is measured from each engaged enemy's side, and any single one within 100px is
			// enough.
			if (s.getDistanceX(this)<=100)
				return true;
		}
		return false;
	}
	@Override
	public void pressProper() {
		for (int i = enemyvec.size() - 1; i >= 0; i--) {
			Chicken s = enemyvec.elementAt(i);
			if (!s.getVisible())
				enemyvec.remove(s);
		}
		if (enemyvec.size()<=0&&proper.curblood>0) {
			setAction(walk);
			if (attacksprite!=null) {
				if (proper.speed>0) {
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
		else if (proper.curblood>0&&getIEnemyDis()&&System.currentTimeMillis()-createtime>600) {

			//执行自爆动画
			setAction(fight);
			nextFrame();
			//只要攻击动画的处于第一帧就调用攻击函数
			if (getCurFrames()==0) {
				for (int i = 0; i < enemyvec.size(); i++) {
					Chicken s = enemyvec.elementAt(i);
					// Channel 0 targets take attack*10 minus shield, with a minimum of 1. Attack 5
					// against shield 20 deals 30. Targets on any other channel are set straight to
					// 0 blood.
					if (s.proper.channel==0) {
						int damage = proper.attack*10-s.proper.shield;
						if (damage<=0) {
							damage=1;
						}
						s.proper.curblood-=damage;
					}
					else {
						s.proper.curblood=0;
					}
					if (s instanceof AttackCallBack) {
						s.acallback(this, fight, null);
					}
				}
				// Setting its own blood to 0 sends the unit down the death branch on later ticks.
				this.proper.curblood=0;
			}
		}
		else {
			if (proper.curblood<=0) {
				//执行死亡动画
				setAction(dead);
				if (getCurFrames()<getTotalFrame()-1) {
					nextFrame();
				}else {
					setVisible(false);
				}
			}
			else {
				setAction(walk);
				if (attacksprite!=null) {
					// Half speed keeps the direction of travel. Speed -1 gives -1/2, which is 0,
					// so it moves -1.
					Move(proper.speed/2==0?(proper.speed>0?1:-1):proper.speed/2, 0);
				}
				else {
					Move(proper.speed, 0);
				}
				nextFrame();
			}

		}
	}

	
	@Override
	public void draw(Canvas g, Paint paint) {
		super.draw(g, paint);
		// The overlay is shown for 1500 ms after acallback. Once it is cleared, walking returns to
		// full speed.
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
