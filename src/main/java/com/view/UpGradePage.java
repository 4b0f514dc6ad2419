/*
 * Draws the chicken home screen: a grid of ten slots (slot 0 the castle, slots 1 to 9 chickens or
 * eggs), each with a level badge, plus stat hearts, a scrolling description and a bottom tray of
 * up to six queued chickens. load must run before show and the touch handlers, because it builds
 * every sprite and both UiManagers. Each frame, show draws the screen and then drawHeart
 * recomputes needpoint and the level-up button state for the chicken at curidx. The bcallback
 * handler reads those values to charge for upgrades, to select and queue chickens and to move on
 * through the stage counters. chickeniconback removes queued chickens and keeps Curchicknum equal
 * to the tray size.
 */
package com.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.aimery.gdgame.chicken.R;
import com.game.Sprite;
import com.main.event.ChangePageEvent;
import com.main.sys.SysEng;
import com.struct.AbsBasePage;
import com.struct.ButCallBack;
import com.util.Const;
import com.util.P;
import com.util.Set;
import com.util.T;
import com.view.ui.FactoryButton;
import com.view.ui.LevelupButton;
import com.view.ui.UiManager;
import com.view.ui.XButton;

public class UpGradePage extends AbsBasePage{

	/**
	 * Holds the castle, the grid buttons, go and levelup; it gets touches before the tray.
	 */
	UiManager uim;
	
	/**
	 * Number of queued chickens in the tray. It is capped at 6 when adding and reset to the tray
	 * size on removal.
	 */
	int Curchicknum=0;
	/**
	 * The bottom tray of FactoryButtons; the go handler needs at least two of them and passes the
	 * whole manager on to the next page.
	 */
	UiManager chickeniconuim;
	Sprite bg;
	Sprite map,boxbg,lvicon,needgold;
	Sprite heart,halfheart;
	/**
	 * Index of the selected grid slot. It picks the level, cost, hearts and level-up target.
	 */
	int curidx=0;
	Sprite seani;
	/**
	 * Top-left of the selection marker. The default 10,10 matches slot 0.
	 */
	int seaniX=10,seaniY=10;
	XButton go;
	LevelupButton levelup;
	/**
	 * Cost of the next level of the selected chicken, written by drawHeart. 12345 is only shown
	 * until the first frame has run drawHeart.
	 */
	int needpoint=12345;
	
	@Override
	public void clear() {

	}

	@Override
	public void load() {
		// Read the Boolean passed with the page change into win. Any other non-null type would
		// throw a ClassCastException here.
		issave=false;
		Object obj=getObj();
		if(obj!=null)
		{
			win=(Boolean) obj;
		}
		// Marks chickens 0, 1 and 9 open on every load, so these slots always appear as chickens
		// and never as eggs.
		for(int i=0;i<2;i++)
		Set.setChickenisopen(maincanvas.getContext(), chicken[i], true);
		Set.setChickenisopen(maincanvas.getContext(), chicken[9], true);
		boxbg=new Sprite(maincanvas.getContext(), "chicken icon 000.sa","chicken icon 000");
		lvicon=new Sprite(maincanvas.getContext(), "lv icon.sa","lv icon");
		lvicon.init();
		map=new Sprite(maincanvas.getContext(), "map001.sa","map001");
		map.init();
		needgold=new Sprite(maincanvas.getContext(), "need gold.sa","need gold");
		needgold.init();
		seani=new Sprite(maincanvas.getContext(), "seani.sa","seani");
		seani.setPosition(20, 20);
		seani.init();
		heart=new Sprite(maincanvas.getContext(), "heart.sa","heart");
		heart.init();
		halfheart=new Sprite(maincanvas.getContext(), "half heart.sa","half heart");
		halfheart.init();
		// The tray starts empty; chickeniconback runs when one of its buttons fires.
		chickeniconuim=new UiManager(maincanvas.getContext(),chickeniconback,0);
		bg=new Sprite(maincanvas.getContext(), "chicken home.sa","chicken home");
		uim=new UiManager(maincanvas.getContext(),bcallback,2);
		go=new XButton(maincanvas.getContext(), "go.sa","go","go","go",true);
		levelup=new LevelupButton(maincanvas.getContext(), "lv up.sa","lv up","lv up gray","levelup",true);
		XButton homex=new XButton(maincanvas.getContext(), "castle.sa", "castle", "castle", "chicken0", true);
		homex.setPosition(20, 20);
		homex.setXY(15, 10);
		homex.setWH(80, 80);
		uim.AddUi(homex);
		// Slots 1 to 9 sit in a 4-column grid with 85 px spacing: column i%4, row i/4. Example:
		// i=5 gives column 1, row 1, so setXY(100, 95). On a 480 px wide screen only the drawn
		// position moves 25 px left.
		for(int i=1;i<10;i++)
		{
		if(Set.getChickenIsopen(maincanvas.getContext(), chicken[i]))
		{
			// An open chicken is drawn 25 px up and left of where an egg would be, while its
			// setXY/setWH box stays the same. The button name "chicken"+i is what bcallback
			// matches.
			XButton chickenx=new XButton(maincanvas.getContext(), chickensa[i], "walk","walk","chicken"+i,true);
			chickenx.setPosition(i%4*85+30-25-(Const.SW==480?25:0),i/4*85+10-25);
			chickenx.setXY(i%4*85+30-15,i/4*85+10);
			chickenx.setWH(80, 80);
			uim.AddUi(chickenx);
		}
		else
		{
			// A locked slot is named "egg"+i, which no branch of bcallback queues.
			XButton chickenx=new XButton(maincanvas.getContext(),"egg.sa","egg","egg","egg"+i,true);
			chickenx.setPosition(i%4*85+30-(Const.SW==480?25:0),i/4*85+10);
			chickenx.setXY(i%4*85+30-15,i/4*85+10);
			chickenx.setWH(80, 80);
			uim.AddUi(chickenx);
		}
		}
		go.setPosition(Const.SW-150, Const.SH-50);
		go.setXY(Const.SW-150, Const.SH-50);
		go.setWH(142, 44);
		levelup.setPosition(Const.SW-120, Const.SH-120);
		levelup.setXY(Const.SW-120, Const.SH-120);
		levelup.setWH(91, 38);
		uim.AddUi(go);
		uim.AddUi(levelup);
		
		
		// The view change is posted to the main looper because Android views may only be changed
		// on the UI thread.
		Handler handler=new Handler(Looper.getMainLooper());
		handler.post(new Runnable(){
			@Override
			public void run() {
				maincanvas.main.adlaytou.setVisibility(View.GONE);
			}
			
		});
		
		}
	
	// Draws num digit by digit, xnum being the highest place value shown
	public void drawNum(int num,int xnum,Canvas canvas,Paint paint,int x,int y)
	{
		// A value with more digits than xnum allows is shown as zeros. Example: xnum=10 allows at
		// most 99, so 120 is drawn as "00".
		if(num>xnum*9.9)
		{
			num=0;
		}
		int test=xnum;
		int count=0;
		int n;
		String s;
		int nw=map.getW("0");
		// Emits one glyph per place value from xnum down to 1, so leading zeros appear. Example:
		// num=57, xnum=10 draws "5", then "7". num=123, xnum=100000 draws "000123". Each glyph is
		// placed one "0" width further right.
		while(test>0)
		{
			n=num/test;
			s=n+"";
			map.draw(s, canvas, paint, x+count*nw, y);
			num%=test;
			test/=10;
			count++;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// uim gets the event first; the tray only sees touches that uim did not consume. Returning
		// false never marks the event handled.
		if(!uim.onTouchEvent(event))
		{
			chickeniconuim.onTouchEvent(event);
		}
		
		return false;
	}

	/**
	 * Horizontal offset of the description text. show lowers it each frame and the selection
	 * handler resets it.
	 */
	int scrollx=0;
	private void drawHeart(Canvas canvas,Paint paint){
		int act=0,def=0,speed=0;
		// The stored level starts at 1, so level minus one indexes the per-chicken stat tables;
		// level 1 reads entry 0. Any curidx outside 0 to 9 leaves all stats at 0 and needpoint
		// unchanged.
		switch(curidx){
		case 0:act=Const.act_ck000[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck000[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck000[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck000[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				// The button state is recomputed every frame and is enabled when points cover the
				// cost, as in the click handler.
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
			
		case 1:act=Const.act_ck001[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck001[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck001[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck001[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 2:act=Const.act_ck002[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck002[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck002[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck002[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 3:act=Const.act_ck003[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck003[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck003[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck003[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 4:act=Const.act_ck004[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck004[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck004[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck004[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 5:act=Const.act_ck005[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck005[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck005[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck005[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 6:act=Const.act_ck006[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck006[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck006[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck006[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 7:act=Const.act_ck007[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck007[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck007[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck007[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 8:act=Const.act_ck008[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck008[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck008[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck008[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		case 9:act=Const.act_ck009[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				def=Const.def_ck009[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				speed=Const.spe_ck009[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				needpoint=Const.upgrade_ck009[Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx])-1];
				if(Const.myUser.point>=needpoint)levelup.setAction(levelup.ableclick);
				else levelup.setAction(levelup.unableclick);
			break;
		}
		
		// Each stat value is drawn as value/2 full hearts 17 px apart, plus a half heart when the
		// value is odd. Example: act=5 gives hearts at x=420 and 437 and a half heart at 454. The
		// attack, defence and speed rows are at y=100, 135 and 170.
		int x=420,y=100;

		for(int i=0;i<act/2;i++){
			heart.setAction("heart");
			heart.setPosition(x, y);
			x+=17;
			heart.draw(canvas, paint);
		}
		if(act%2==1){
			halfheart.setAction("half heart");
			halfheart.setPosition(x, y);
			halfheart.draw(canvas, paint);
		}
		x=420;y+=35;
		for(int i=0;i<def/2;i++){
			heart.setAction("heart");
			heart.setPosition(x, y);
			x+=17;
			heart.draw(canvas, paint);
		}
		if(def%2==1){
			halfheart.setAction("half heart");
			halfheart.setPosition(x, y);
			halfheart.draw(canvas, paint);
		}
		// The speed row starts 4 px further right than the other two.
		x=424;y+=35;
		for(int i=0;i<speed/2;i++){
			heart.setAction("heart");
			heart.setPosition(x, y);
			x+=17;
			heart.draw(canvas, paint);
		}
		if(speed%2==1){
			halfheart.setAction("half heart");
			halfheart.setPosition(x, y);
			halfheart.draw(canvas, paint);
		}
	}
	
	@Override
	public void show(Canvas canvas, Paint paint) {
		// Drawing order matters: background, buttons, badges, selected details, tray, then the
		// marquee and hearts on top.
		bg.drawwithWH("chicken home", canvas, paint,0,0,Const.SW,Const.SH);
		uim.drawUi(canvas, paint, -1, -1);
		// Level badges for all ten slots use the same 4-column, 85 px grid as the buttons. A level
		// of 10 or more is drawn with two digits.
		for(int i=0;i<10;i++)
		{
			int lvx=15,lvy=70;
			lvicon.draw("lv icon", canvas, paint,lvx+i%4*85,lvy+i/4*85);
			int lv=Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[i]+"");
			drawNum(lv, lv<10?1:10, canvas, paint, i%4*85+lvx+25, i/4*85+lvy+2);
		}
		lvicon.draw("lv icon", canvas, paint,Const.SW-152,55);
		int lv=Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx]+"");
		drawNum(lv, lv<10?1:10, canvas, paint, Const.SW-125, 57);
		needgold.draw("need gold", canvas, paint, Const.SW-100, 51);
		// This cost was computed by drawHeart at the end of the previous frame, since drawHeart
		// runs after this line.
		drawNum(needpoint, 100000, canvas, paint, Const.SW-100, 70);
		// Centers the animated marker inside an 84 x 82 cell whose top-left is seaniX, seaniY.
		seani.setPosition(seaniX+(84-seani.getW("seani"))/2, seaniY+(82-seani.getH("seani"))/2);
		seani.nextFrame();
		seani.draw(canvas, paint);
		// The board sits 6 px above the bottom edge. The tray icons are drawn at x=4, which is
		// boardx+14, the first of six slot backgrounds 51 px apart.
		int boardx=-10,boardy=Const.SH-map.getH("map004")-6;
		map.draw("map004", canvas, paint, -60, boardy);
		int bgboxx;
		bgboxx=boardx+14;
		for(int i=0;i<6;i++)
		{
			boxbg.draw("chicken icon 000", canvas, paint, bgboxx, boardy+8);
			bgboxx+=51;
		}
		chickeniconuim.drawUi(canvas, paint, 4, boardy+8);
		// The player's points are drawn as six digits at the bottom right.
		drawNum(Const.myUser.point, 100000, canvas, paint, Const.SW-85, Const.SH-78);
		paint.setTextSize(22);
		paint.setColor(Color.WHITE);
		int curtxtw=(int) paint.measureText(curtxt);
		// Scrolls the text left 4 px per frame. Once it has moved its full width left of the
		// start, it jumps back to offset 130 and scrolls in again.
		if(scrollx>-curtxtw)scrollx-=4;
		else scrollx=130;
		// Saving and restoring keeps the clip rectangle from cutting off drawHeart and any later
		// drawing.
		int count=canvas.save();
		canvas.clipRect(Const.SW-145, 8, Const.SW-10, 42);
		
		canvas.drawText(curtxt, Const.SW-152+scrollx,40, paint);
		canvas.restoreToCount(count);
		drawHeart(canvas,paint);
	}

	/**
	 * Keys that Set uses to store each slot's open flag and level. The index matches curidx and
	 * the grid slot.
	 */
	String[] chicken={"battle001_1.png","chicken-001.png","chicken-002.png","chicken-003.png",
			"chicken-004.png","chicken-005.png","chicken-006.png","chicken-007.png","chicken-008.png","chicken-009.png"};
	/**
	 * Sprite files for the grid buttons. Entry 0 is never used, because the grid loop starts at 1
	 * and slot 0 is the castle.
	 */
	String[] chickensa={"map001.sa","chicken 001.sa","chicken 002.sa","chicken 003.sa",
			"chicken 004.sa","chicken 005.sa","chicken 006.sa","chicken 007.sa","chicken 008.sa","chicken 009.sa"};
	
	/**
	 * Description text per slot. The selection handler copies info[idx] into curtxt for the
	 * marquee.
	 */
	String[] info={"小鸡军队的基地，保护它不被敌人摧毁","刀兵，你的最低级的士兵","长枪兵，中级战斗力的兵种","弓箭手，攻击范围较大随等级提高，群体攻击，攻击力不错，防御较低","骑兵，攻击速度和移动速度较快有着不错的战斗力","盾牌手，攻击低，移动速度慢，但防御很高，适合防御性作战","魔法师，攻击范围大随等级提高，群体攻击，攻击力不错",
			"忍者，速度、攻击力都是最好的","恐怖份子，自爆性攻击在攻击范围内所有有生战斗力全部死亡，攻击范围随等级提高","矿工，能帮助你赚取金币和食物以让你雇用更多的小鸡士兵攻击敌人","要不断的升级哦"};
	
	String curtxt=info[0];
	
	/**
	 * Set by load from the page payload; the go handler only advances the stage counters while it
	 * is true.
	 */
	boolean win=true;
	
	ButCallBack bcallback=new ButCallBack()
	{
		@Override
		public void CallBack(String butname, Object target, Object param) {
			if(target!=null)
			{
				XButton xb=null;
				// For a target that is not an XButton, the level-up button, xb stays null, so the
				// selection and queuing code below is skipped.
				if(target instanceof XButton)xb=(XButton)target;
				
				// Charges needpoint as last computed by drawHeart for curidx, then stores both the
				// new level and the reduced points.
				if(butname.equals("levelup")){
					if(Const.myUser.point>=needpoint){
						int curlev=Set.getChickenCurrentLevel(maincanvas.getContext(), chicken[curidx]);
						// The level saturates at 10, and there nothing is deducted.
						if(curlev<10)
						{
						++curlev;
						Set.setChickenCurrentLevel(maincanvas.getContext(),chicken[curidx],curlev);
						P.debug("--levup="+chicken[curidx]+" len="+curlev);
						Const.myUser.point-=needpoint;
						Set.setPoint(maincanvas.getContext(), Const.myUser.point);
						}
					}
				}
				
				if(butname.equals("go"))
				{
					// At least two tray entries are required to start. Otherwise a toast is posted
					// to the main looper, because Toast needs a thread with a Looper.
					if(chickeniconuim.uivec.size()<2)
					{
						
						Handler  handler=new Handler(Looper.getMainLooper());
						handler.post(new Runnable(){
							public void run() {
								String msg=T.getString(maincanvas.getContext(), R.string.amsg);
								Toast.makeText(maincanvas.getContext(), msg+"",2000).show();
							}
						}	
						);
						
					}
					else {
						
						
						// Advances the sub-stage until it reaches lsmall[Level]. Then it moves to
						// the next Level (while below 5), resets Lsmall to 1 and opens Level+1.
						// Example: Level=2, Lsmall equal to lsmall[2] gives Level 3, Lsmall 1, and
						// level 4 opened.
						if(Const.myUser.Lsmall<Const.lsmall[Const.myUser.Level]&&win){
							++Const.myUser.Lsmall;
						}
						else if(Const.myUser.Level<5&&win){
							Const.myUser.Lsmall=1;
							++Const.myUser.Level;
							Set.setLevelOpen(maincanvas.getContext(), Const.myUser.Level+1, true);
						}
						
						Set.setCurlevelMark(maincanvas.getContext(), Const.myUser.Level, Const.myUser.Lsmall);
						// The mark is saved whether or not it advanced. Page 1 then receives the
						// tray manager.
						SysEng.getInstance().addEvent(new ChangePageEvent(maincanvas,1, chickeniconuim));
					}
				}
				
				if(xb!=null)
				{
					// A tap moves the marker and description to this slot. The first tap on a
					// different slot only selects it and returns. Tapping the already selected
					// slot falls through to queue that chicken.
					if(xb.idx>=0&&xb.idx<=9)
					{
						seaniX=xb.idx%4*85+10-(Const.SW==480?25:0);
						seaniY=xb.idx/4*85+10;
						curtxt=info[xb.idx];
						scrollx=10;
						if(curidx!=xb.idx)
						{
							curidx=xb.idx;
							return;
						}
					}
					// A chicken is queued only while the tray holds fewer than six. chicken0, the
					// castle, is never queued.
					int maxchicknum=6;
					if(butname.equals("chicken0")){
						
					}
					else if(butname.equals("chicken1")&&Curchicknum<maxchicknum)
					{
						// Clears the grid button's isclick flag. The FactoryButton keeps a
						// reference to it so chickeniconback can set the flag again. Chicken 1
						// uses change speed 4 and the rest use 2.
						xb.isclick=false;
						FactoryButton ch001=new FactoryButton(maincanvas.getContext(), "chicken icon 001.sa","chicken icon 001");
						ch001.setChangeSpeed(4);
						ch001.setType(FactoryButton.chicken001);
						ch001.xbutton=xb;
						chickeniconuim.AddUi(ch001);
						++Curchicknum;
					}
					else if(butname.equals("chicken2")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch002=new FactoryButton(maincanvas.getContext(), "chicken icon 002.sa","chicken icon 002");
						ch002.setChangeSpeed(2);
						ch002.setType(FactoryButton.chicken002);
						ch002.xbutton=xb;
						chickeniconuim.AddUi(ch002);
						++Curchicknum;
					}
					else if(butname.equals("chicken3")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch003=new FactoryButton(maincanvas.getContext(), "chicken icon 003.sa","chicken icon 003");
						ch003.setChangeSpeed(2);
						ch003.setType(FactoryButton.chicken003);
						ch003.xbutton=xb;
						chickeniconuim.AddUi(ch003);
						++Curchicknum;
					}
					else if(butname.equals("chicken4")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch004=new FactoryButton(maincanvas.getContext(), "chicken icon 004.sa","chicken icon 004");
						ch004.setChangeSpeed(2);
						ch004.setType(FactoryButton.chicken004);
						ch004.xbutton=xb;
						chickeniconuim.AddUi(ch004);
						++Curchicknum;
					}
					else if(butname.equals("chicken5")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch005=new FactoryButton(maincanvas.getContext(), "chicken icon 005.sa","chicken icon 005");
						ch005.setChangeSpeed(2);
						ch005.setType(FactoryButton.chicken005);
						ch005.xbutton=xb;
						chickeniconuim.AddUi(ch005);
						++Curchicknum;
					}
					else if(butname.equals("chicken6")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch006=new FactoryButton(maincanvas.getContext(), "chicken icon 006.sa","chicken icon 006");
						ch006.setChangeSpeed(2);
						ch006.setType(FactoryButton.chicken006);
						ch006.xbutton=xb;
						chickeniconuim.AddUi(ch006);
						++Curchicknum;
					}
					else if(butname.equals("chicken7")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch007=new FactoryButton(maincanvas.getContext(), "chicken icon 007.sa","chicken icon 007");
						ch007.setChangeSpeed(2);
						ch007.setType(FactoryButton.chicken007);
						ch007.xbutton=xb;
						chickeniconuim.AddUi(ch007);
						++Curchicknum;
					}
					else if(butname.equals("chicken8")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch008=new FactoryButton(maincanvas.getContext(), "chicken icon 008.sa","chicken icon 008");
						ch008.setChangeSpeed(2);
						ch008.setType(FactoryButton.chicken008);
						ch008.xbutton=xb;
						chickeniconuim.AddUi(ch008);
						++Curchicknum;
					}
					else if(butname.equals("chicken9")&&Curchicknum<maxchicknum)
					{
						xb.isclick=false;
						FactoryButton ch009=new FactoryButton(maincanvas.getContext(), "chicken icon 009.sa","chicken icon 009");
						ch009.setChangeSpeed(2);
						ch009.setType(FactoryButton.chicken009);
						ch009.xbutton=xb;
						chickeniconuim.AddUi(ch009);
						++Curchicknum;
					}
				}
				 
			}
		}
	};
	
	ButCallBack chickeniconback=new ButCallBack()
	{
		@Override
		public void CallBack(String butname, Object target, Object param) {
			// param is the tray button that fired and target must be an Integer, or the casts
			// throw.
			FactoryButton fb=(FactoryButton) param;
			int type=(Integer) target;
			// Sets the source grid button's isclick flag again before the tray entry is removed.
			fb.xbutton.isclick=true;
			chickeniconuim.removeObj(fb);
			// Recounted from the tray size instead of decremented, so the count cannot drift from
			// what the tray holds.
			Curchicknum=chickeniconuim.uivec.size();
		}
	};
	
	public void showtwobutdia(String title,String con,String ok,String cancel)
	{
		// Confirmation dialog: the positive button sends a page change to page 5. The negative
		// button only closes the dialog, as AlertDialog buttons do by default.
		new AlertDialog.Builder(maincanvas.getContext())
	    .setIcon(R.drawable.dialogicon).setTitle(title)
	    .setMessage(con)
	    .setPositiveButton(ok,
	        new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog,
	                    int whichButton) {
	            	SysEng.getInstance().addEvent(new ChangePageEvent(maincanvas, 5, null));
	            }
	        })
	    .setNegativeButton(cancel,
	        new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog,
	                    int whichButton) {

	            }
	        }).create().show();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back=false;
		// Back shows the confirmation dialog and returns true to consume the key. Every other key
		// returns false.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			String titile=T.getString(maincanvas.getContext(), R.string.notice);
			String con=T.getString(maincanvas.getContext(), R.string.backinfo);
			String ok=T.getString(maincanvas.getContext(), R.string.ok);
			String cancel=T.getString(maincanvas.getContext(), R.string.cancel);
			showtwobutdia(titile, con, ok, cancel);
			back=true;
		}
		return back;
	}
}
