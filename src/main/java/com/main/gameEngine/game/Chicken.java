/*
 * Base for the battle units. It holds their stats in a SprintProper, the list of enemies currently
 * engaged, the action names and a link to MainPage. Subclasses decide how enemies are detected
 * (checkEnemy) and what happens each tick (pressProper).
 */
package com.main.gameEngine.game;

import android.content.Context;

import com.data.SprintProper;
import com.game.Sprite;
import com.struct.AttackCallBack;
import com.view.MainPage;

import java.util.Vector;

public abstract class Chicken extends Sprite implements AttackCallBack{

	public Chicken(Context con,String saname,String action ) {
		super(con,saname,action);
	}
	public String walk="walk";
	public String fight="fight";
	public String dead="dead";
	/**
	 * Targets currently engaged. Subclasses add to it in checkEnemy and remove invisible ones in
	 * pressProper.
	 */
	public Vector<Chicken> enemyvec = new Vector<Chicken>(2);
	public SprintProper proper = new SprintProper();
	public int Type=0;
	public MainPage bridge;
	
	public void setBridge(MainPage main)
	{
		bridge=main;
	}
	
	
	/**
	 * Current blood starts equal to maxblood.
	 */
	public void setProper(int attack,int shield,int maxblood ,int attackW,int speed,int level,int channel)
	{
		proper.attack =attack;
		proper.shield=shield;
		proper.maxblood=maxblood;
		proper.curblood=maxblood;
		proper.attackW=attackW;
		proper.speed=speed;
		proper.level=level;
		proper.channel=channel;
		
	}
	public abstract Chicken checkEnemy(Chicken s);//未加入新敌人则返回null
	public abstract void pressProper();
}
