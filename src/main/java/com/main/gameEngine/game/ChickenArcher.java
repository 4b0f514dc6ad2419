/*
 * Ranged unit that walks to a stand-off slot and shoots from there. setProper counts the archers
 * per channel and side in the shared user hash tables, and setIdx turns that count into this
 * unit's slot. pressProper walks the unit to a slot-dependent x, attacks the first engaged enemy,
 * and gives the slot back when the death animation ends. The speed sign chooses the side: positive
 * means the player's army, negative means the enemy.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.Sprite;
import com.struct.AttackCallBack;
import com.util.Const;

public class ChickenArcher extends Chicken {

	public ChickenArcher(Context con,String saname,String action ) {
		super(con,saname,action);
	}
	public int idx=0;
	@Override
	public void setProper(int attack, int shield, int maxblood,
			int attactw, int speed, int level, int channel) {
		//执行父类的同时，记录各轨道上的角色数量
		proper.attack=attack;
		proper.shield=shield;
		proper.maxblood=maxblood;
		proper.curblood=maxblood;
		proper.attackW=attactw;
		proper.speed=speed;
		proper.level=level;
		proper.channel=channel;
		// The stored value is the zero-based index of the newest archer. The first archer in a
		// channel stores 0 and the third stores 2. A missing entry becomes 0, and so does -1 after
		// a death.
		if (proper.speed>0) {
			Integer num=Const.myUser.channelNumHash.get(channel);
			if (num==null) {
				num=0;
			}
			else{
				num++;
			}
			Const.myUser.channelNumHash.put(channel,num);
			
		}
		else {
			Integer num=Const.enemyUser.channelNumHash.get(channel);
			if (num==null) {
				num=0;
			}
			else{
				num++;
			}
			Const.enemyUser.channelNumHash.put(channel,num);
			
		}
		setIdx();
	}
	
	public void setIdx()
	{
		if (proper.speed>0) {
			// This must run after the hash has been updated, because the value is unboxed
			// directly.
			idx=Const.myUser.channelNumHash.get(proper.channel);
		}
		else {
			idx=Const.enemyUser.channelNumHash.get(proper.channel);
		}
	}
	public boolean collideWith(Chicken s, boolean pixelLevel) {
		//重写碰撞，
		boolean ishit=false;
			// No rectangle test is made, so any target within attackW horizontally on a matching
			// channel (or channel 0) counts.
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
			if (proper.curblood>0) {
				// Only registers the enemy. Switching to the fight action happens in pressProper
				// once the archer has reached its post.
				setAction(walk);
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
		for (int i = enemyvec.size() - 1; i >= 0; i--) {
			Chicken s = enemyvec.elementAt(i);
			if (!s.getVisible())
				enemyvec.remove(s);
		}
		// Friendly archers advance until x reaches idx*(getMaxW()-16)+15, which spaces the slots
		// apart. With getMaxW 80, slot 2 stops at 143.
		if (proper.curblood>0&&proper.speed>0&&x<idx*(getMaxW()-16)+15) {//我军情况下
				setAction(walk);
				if (attacksprite!=null) {
					Move(proper.speed/2==0?1:proper.speed/2, 0);
				}
				else {
					Move(proper.speed, 0);
				}
				nextFrame();
		}else if (proper.curblood>0&&proper.speed<0&&x>(bridge.map.getW("map001-2")*2-Const.SW)*2-10-idx*getMaxW()) {
			setAction(walk);
			if (attacksprite!=null) {
				Move(proper.speed/2==0?-1:proper.speed/2, 0);
			}
			else {
				Move(proper.speed, 0);
			}
			nextFrame();
		}
		else {
			if (proper.curblood>0&&enemyvec.size()>0)
			{
				setAction(fight);
				nextFrame();
				// Only the first engaged enemy is shot.
				Chicken s=enemyvec.elementAt(0);
				//只要攻击动画的处于第一帧就调用攻击函数
				if (getCurFrames()==0) {
					if (s instanceof AttackCallBack) {
						// The target is notified with this sprite and "fight2" before the damage,
						// so it shows the hit overlay. Damage has a minimum of 1.
						s.acallback(this, "fight2", null);
					}
					int damage = proper.attack-s.proper.shield;
					if (damage<=0) {
						damage=1;
					}
					s.proper.curblood-=damage;
				}
			}
			
			else if (proper.curblood<=0) {
				//执行死亡动画
				setAction(dead);
				if (getCurFrames()<getTotalFrame()-1) {
					nextFrame();
				}else if(getVisible())
				{
					setVisible(false);
					if (proper.speed>0) {
						Const.myUser.channelNumHash.put(proper.channel, Const.myUser.channelNumHash.get(proper.channel)-1);
					}
					else {
						Const.enemyUser.channelNumHash.put(proper.channel, Const.enemyUser.channelNumHash.get(proper.channel)-1);
					}
				}
			}
			else {
				setAction(walk);
				nextFrame();
			}
			

		}
	}

	
	@Override
	public void draw(Canvas g, Paint paint) {
		super.draw(g, paint);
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
