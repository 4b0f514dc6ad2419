/*
 * Runs one battle: load() builds the sprites and both houses and queues a level-file parse whose
 * callback fills the style table, the enemy wave queue and the player's gold, food and house
 * blood. show() runs once per frame: it draws the horizontally scrolled field, makes every enemy
 * and own unit check each other, advances and draws them while the battle lasts, removes units
 * that turned invisible (paying gold and points for enemies), draws the HUD and result, and
 * finally releases the next due enemy wave. onTouchEvent routes taps to the result screen, the
 * start button bar, the bottom factory bar, the lane picker on the left edge or drag-scrolling, in
 * that order. The two army vectors, offx, HandChannel and the shared Const.myUser record are the
 * state these paths share.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aimery.gdgame.chicken.R;
import com.data.CStyle;
import com.data.ChickenLevel;
import com.data.XRect;
import com.game.Sprite;
import com.game.struct.GCallBack;
import com.main.event.ChangePageEvent;
import com.main.event.CreateMyArmyEvent;
import com.main.event.ParserLevelEvent;
import com.main.gameEngine.AddNumAnimation;
import com.main.gameEngine.game.Chicken;
import com.main.gameEngine.game.Chicken001;
import com.main.gameEngine.game.ChickenArcher;
import com.main.gameEngine.game.ChickenBom;
import com.main.gameEngine.game.ChickenHouse;
import com.main.gameEngine.game.ChickenMagic;
import com.main.sys.SysEng;
import com.struct.AbsBasePage;
import com.struct.ButCallBack;
import com.util.Const;
import com.util.G;
import com.util.P;
import com.util.Set;
import com.util.T;
import com.view.ui.FactoryButton;
import com.view.ui.MenuButton;
import com.view.ui.StartButton;
import com.view.ui.UiManager;

import java.util.Hashtable;
import java.util.Vector;

public class MainPage extends AbsBasePage {
	public boolean run=true;
	/**
	 * Set back to true by clear() when the page is left at the end of a battle.
	 */
	public static boolean firststart=true;

	public UiManager uim=null;
	public UiManager startandmenuuim=null;
	/**
	 * Lane (1 to 3) that newly bought own units are sent into; also picks the y of the hand marker
	 * drawn in show().
	 */
	public int HandChannel=1;
	public Vector<Chicken> enemyArmy=new Vector<Chicken>();
	public Vector<Chicken> myArmy=new Vector<Chicken>();
	public Hashtable<String, CStyle> stylehash=new Hashtable<String, CStyle>();
	public Sprite map;
	public Sprite food;
	public Sprite win;
	public Sprite lost;
	public Sprite getpoint;
	public Sprite youget;
	
	/**
	 * Horizontal scroll of the battlefield in pixels; onTouchEvent keeps it between -(2 × width of
	 * "map001-2" - screen width) and 0.
	 */
	int offx;
	int carh=54;
	private ChickenHouse myhouse;
	private ChickenHouse enemyhouse;
	/**
	 * Queue of enemy waves in file order; addEnemy() only ever looks at and removes the head.
	 */
	Vector<ChickenLevel> enemyfactory=new Vector<ChickenLevel>();
	/**
	 * Time of the last wave release (or of load()); the head wave's time field is measured from
	 * here in milliseconds.
	 */
	public long startcreateenemychicken;
	public long showenemylifetime;
	/**
	 * Receives each parsed element of the level file by tag name; every attribute falls back to a
	 * default string, and each value goes through Integer.valueOf, so a non-numeric value throws
	 * NumberFormatException.
	 */
	GCallBack picallback=new GCallBack()
	{
		@Override
		public void GCallBack(String name, Object obj) {
			Hashtable hash=(Hashtable)obj;
			if(name.equals("style"))
			{
				CStyle style=new CStyle();
				String key=hash.containsKey("key")?(String)hash.get("key"):"none";
				style.name=hash.containsKey("name")?(String)hash.get("name"):"chicken 001a.sa";
				String le=hash.containsKey("le")?(String)hash.get("le"):"1";
				style.le=Integer.valueOf(le);
				String ack=hash.containsKey("atk")?(String)hash.get("atk"):"1";
				style.atk=Integer.valueOf(ack);
				String def=hash.containsKey("def")?(String)hash.get("def"):"1";
				style.def=Integer.valueOf(def);
				String blood=hash.containsKey("blood")?(String)hash.get("blood"):"100";
				style.blood=Integer.valueOf(blood);
				String actw=hash.containsKey("actw")?(String)hash.get("actw"):"50";
				style.actw=Integer.valueOf(actw);
				String speed=hash.containsKey("speed")?(String)hash.get("speed"):"-1";
				style.speed=Integer.valueOf(speed);
				String type=hash.containsKey("type")?(String)hash.get("type"):"9";
				style.type=Integer.valueOf(type);
				
				// Entries without a key all land under "none", so a later one replaces an earlier
				// one.
				stylehash.put(key, style);
			}
			else if(name.equals("chicken"))
			{
				ChickenLevel cklevel=new ChickenLevel();
				String num=hash.containsKey("num")?(String)hash.get("num"):"1";
				cklevel.num=Integer.valueOf(num);
				String channel=hash.containsKey("channel")?(String)hash.get("channel"):"-1";
				cklevel.channel=Integer.valueOf(channel);
				String time=hash.containsKey("time")?(String)hash.get("time"):"100000";
				cklevel.time=Integer.valueOf(time);
				String stylekey=hash.containsKey("style")?(String)hash.get("style"):"null";
				cklevel.name=hash.containsKey("name")?(String)hash.get("name"):"chicken 001a.sa";
				String le=hash.containsKey("le")?(String)hash.get("le"):"1";
				cklevel.le=Integer.valueOf(le);
				String ack=hash.containsKey("atk")?(String)hash.get("atk"):"1";
				cklevel.atk=Integer.valueOf(ack);
				String def=hash.containsKey("def")?(String)hash.get("def"):"1";
				cklevel.def=Integer.valueOf(def);
				String blood=hash.containsKey("blood")?(String)hash.get("blood"):"100";
				cklevel.blood=Integer.valueOf(blood);
				String actw=hash.containsKey("actw")?(String)hash.get("actw"):"50";
				cklevel.actw=Integer.valueOf(actw);
				String speed=hash.containsKey("speed")?(String)hash.get("speed"):"-1";
				cklevel.speed=Integer.valueOf(speed);
				String type=hash.containsKey("type")?(String)hash.get("type"):"9";
				cklevel.type=Integer.valueOf(type);
				
				P.debug("stylekey="+stylekey+" tye="+cklevel.type+" ckname="+cklevel.name);
				// A wave that names a style takes all stats from it, so that style must have been
				// stored by an earlier "style" element; the wave's own stat attributes are then
				// overwritten.
				if(!stylekey.equals("null"))
				{
				CStyle sstyle=stylehash.get(stylekey);
				cklevel.name=sstyle.name;
				cklevel.le=sstyle.le;
				cklevel.atk=sstyle.atk;
				cklevel.def=sstyle.def;
				cklevel.blood=sstyle.blood;
				cklevel.actw=sstyle.actw;
				cklevel.speed=sstyle.speed;
				cklevel.type=sstyle.type;
				}
				enemyfactory.add(cklevel);
			}
			else if(name.equals("Level"))
			{
				String gold=hash.containsKey("gold")?(String)hash.get("gold"):"500";
				// Food starts full: current and maximum get the same value.
				Const.myUser.gold=Integer.valueOf(gold);
				String food=hash.containsKey("food")?(String)hash.get("food"):"15";
				Const.myUser.curfood=Integer.valueOf(food);
				Const.myUser.maxfood=Integer.valueOf(food);
				String myhouseblood=hash.containsKey("myhouseblood")?(String)hash.get("myhouseblood"):"10000";
				// Uses myhouse and enemyhouse, so the parse event must be queued only after load()
				// has created both houses, as it is.
				myhouse.setProper(0, Const.myUser.homelevel, Integer.valueOf(myhouseblood), 0, 0, Const.myUser.homelevel, 0);
				String enemyhouseblood=hash.containsKey("enemyhouseblood")?(String)hash.get("enemyhouseblood"):"10000";
				enemyhouse.setProper(0, Const.myUser.homelevel, Integer.valueOf(enemyhouseblood), 0, 0, Const.myUser.homelevel, 0);
			}
			
		}
	};
	
	ButCallBack startandmenucallback=new ButCallBack()
	{
		@Override
		public void CallBack(String butname, Object obj, Object obj2) {
			if(butname.equals("StartButton"))
			{
				
				String titile=T.getString(maincanvas.getContext(), R.string.notice);
				String con=T.getString(maincanvas.getContext(), R.string.backinfo);
				String ok=T.getString(maincanvas.getContext(), R.string.ok);
				String cancel=T.getString(maincanvas.getContext(), R.string.cancel);
				showtwobutdia(titile,con, ok, cancel);
			}
			
		}
	};
	ButCallBack butcallback=new ButCallBack()
	{
		@Override
		public void CallBack(String butname, Object obj, Object obj2) {
			P.debug("bn;"+butname+" obj="+obj);
			FactoryButton fb=(FactoryButton)obj2;
			int chickentype=(Integer)obj;
			if(Const.myUser.gold-fb.needgold[chickentype]>=0&&Const.myUser.curfood-fb.needfood[chickentype]>=0)
			{
				Const.myUser.gold-=fb.needgold[chickentype];
				Const.myUser.cutfood();
				SysEng.getInstance().addEvent(new CreateMyArmyEvent(maincanvas, MainPage.this, chickentype, HandChannel));
				fb.alph=255;
			}
			else if(Const.myUser.gold-fb.needgold[chickentype]<0)
				fb.startshownomoney=System.currentTimeMillis();
			else if(Const.myUser.curfood-fb.needfood[chickentype]<0)
				fb.startshownofood=System.currentTimeMillis();
		}
	};

	long starttime;
	long endtime;

	boolean isend=false;
	
	boolean isyouget=false;
	/**
	 * Refreshed on every frame while the win or loss animation is still advancing, so taps are
	 * ignored until 1500 ms after its last frame.
	 */
	long resulttime=System.currentTimeMillis();
	Chicken001 yougetsprite;
	/**
	 * Index i here lines up with chicken[i+2]: the unlock check in drawResult pairs them that way.
	 */
	String[] yougetChicken={"chicken 002.sa","chicken 003.sa","chicken 004.sa","chicken 005.sa","chicken 006.sa","chicken 007.sa","chicken 008.sa"};
	String[] chicken={"battle001_1.png","chicken-001.png","chicken-002.png","chicken-003.png","chicken-004.png","chicken-005.png","chicken-006.png","chicken-007.png","chicken-008.png","chicken-009.png"};
	boolean showhappy=false;
	String[] enmeysaname={"chicken 001a.sa","chicken 002a.sa","chicken 003a.sa","chicken 004a.sa","chicken 005a.sa","chicken 006a.sa","chicken 007a.sa","chicken 008a.sa","chicken 008a.sa","chicken 008a.sa"};
	
	public MainPage() {

	}

	@Override
	public void clear() {
		firststart=true;
		Const.myUser.channelNumHash.clear();
		Const.enemyUser.channelNumHash.clear();
	}

	@Override
	public void load() {
		issave=false;
		Const.myUser.mypoint=0;
		map=new Sprite(maincanvas.getContext(),"map001.sa","map001");
		map.init();
		food=new Sprite(maincanvas.getContext(),"food.sa","food");
		food.init();
		zhe=new Sprite(maincanvas.getContext(),"battle001_2.sa","zhe1");
		zhe.init();
		win=new Sprite(maincanvas.getContext(),"win.sa","win");
		win.init();
		lost=new Sprite(maincanvas.getContext(),"lost.sa","lost");
		lost.init();
		getpoint=new Sprite(maincanvas.getContext(),"get point.sa","get point");
		getpoint.init();
		youget=new Sprite(maincanvas.getContext(),"you get.sa","you get");
		youget.init();
		// The houses sit at both ends of the field and are also members of the armies, so they
		// take part in the pairwise checks like any unit.
		myhouse=new ChickenHouse(-10, 95, 50, Const.SH);
		myhouse.setProper(0, 10, 11111, 0, 0, 1, 0);
		myhouse.setBridge(this);
		myhouse.setType(0);
		enemyhouse=new ChickenHouse(910, 95, 970, Const.SH);
		enemyhouse.setProper(0, 10, 11111, 0, 0, 1, 0);
		enemyhouse.setBridge(this);
		enemyhouse.setType(1);
		addEnemy(enemyhouse);
		addMine(myhouse);
		
		
		startandmenuuim=new UiManager(maincanvas.getContext(),startandmenucallback,2);
		StartButton start=new StartButton(maincanvas.getContext(),"speed.sa");
		start.setPosition(4, 10);
		MenuButton menu=new MenuButton(maincanvas.getContext());
		menu.setPosition(Const.SW-map.getW("menu")-10,10);
		startandmenuuim.AddUi(start);
		uim=(UiManager)getObj();
		
		uim.setCallback(butcallback);
		// Builds the level path from the 0-based Level and the stage: Level 0, Lsmall 3 gives
		// "level1/level1_3.lev".
		String pathn="level"+(Const.myUser.Level+1)+"/"+"level"+(Const.myUser.Level+1)+"_"+Const.myUser.Lsmall+".lev";
		SysEng.getInstance().addEvent(new ParserLevelEvent(picallback,maincanvas.getContext(), pathn));
		P.debug("path==="+pathn);
		// Starts the wave clock so the first wave waits its own time counted from load().
		startcreateenemychicken=System.currentTimeMillis();
		Set.setCurMaxLevel(maincanvas.getContext(), Const.myUser.Level);
	}
	
	private void addEnemy(Chicken enemy) {
		enemyArmy.add(enemy);
	}

	private void addMine(Chicken mine) {
		myArmy.add(mine);
	}
	/**
	 * Confirmation dialog; OK posts a change to page 5, Cancel only closes the dialog.
	 */
	public void showtwobutdia(String title, String con, String ok, String cancel) {
        new AlertDialog.Builder(maincanvas.getContext())
           .setIcon(R.drawable.dialogicon)
           .setTitle(title)
           .setMessage(con)
           .setPositiveButton(ok,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) 
                  {
                		SysEng.getInstance().addEvent(new ChangePageEvent(maincanvas, 5, null));
                  }
            })
           	.setNegativeButton(cancel,
	           	new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) {
                    }
            }).create().show();
    }  

	/**
	 * The strip x 0–70 is the lane picker: on ACTION_DOWN, y 0–155 selects lane 1, 156–215 lane 2
	 * and anything down to the top of the bottom board lane 3 (y 180 gives lane 2). Any event
	 * inside the strip returns true, so moves and releases there never scroll the field.
	 */
	public boolean setHandChannel(MotionEvent event) {
		boolean inpicker=true;
		int x=(int)event.getX();
		int y=(int)event.getY();
		
		if(x>=0&&x<=70)
		{
			if ((event.getAction() == MotionEvent.ACTION_DOWN)) 
			{
				if(y>=0&&y<=155)
				{
					HandChannel=1;
				}
				else if(y>155&&y<=215)
				{
					HandChannel=2;
				}
				else if(y>215&&y<=Const.SH-map.getH("map004"))
				{
					HandChannel=3;
				}
			}
			
		}
		else
		{
			inpicker=false;
		}
		return inpicker;
	}
	public  void setHandChannel(int channel)
	{
		this.HandChannel=channel;
	}
	int downx;
	int downy;
	int movex;
	int movey;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once the battle is over, only a release at least 1500 ms after the result animation
		// ended is acted on.
		if(isend&&System.currentTimeMillis()-resulttime>1500)
		{
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
			// Points are added on the first tap only, as the final stage stays on this page.
			if(!issave)
			{
			Const.myUser.point+=Const.myUser.mypoint;
			Const.myUser.totlepoint+=Const.myUser.mypoint;
			Set.setPoint(maincanvas.getContext(), Const.myUser.point);
			Set.settotalPoint(maincanvas.getContext(), Const.myUser.totlepoint);
			issave=true;
			}
			
			// Level index 4, stage 9 is the last stage: a notice is shown and the page stays;
			// every other stage leaves for page 6 with the win flag.
			if(Const.myUser.Level==4&&Const.myUser.Lsmall==9)
			{
				String helptitle=T.getString(Const.con, R.string.notice);
				String help=T.getString(Const.con, R.string.allsuc);
				String ok=T.getString(Const.con, R.string.ok);
				G.showDia(Const.con, ""+helptitle, ""+help, ""+ok);
			}
			else
			{
				this.clear();
				boolean win=false;
				// The enemy house's blood decides the win, matching the order drawResult checks
				// it.
				if(enemyhouse.proper.curblood<=0)
					win=true;
				SysEng.getInstance().addEvent(new ChangePageEvent(maincanvas,6,win));
			}
			}
		}
		else
		if(startandmenuuim!=null&&startandmenuuim.onTouchEvent(event))
		{
			
		}
		else if(uim!=null&&event.getY()>Const.SH-map.getH("map004")+2)
		{
			uim.onTouchEvent(event);
		}
		else if(setHandChannel(event))
		{
			
		}
		else
		{
			if ((event.getAction() == MotionEvent.ACTION_UP)) 
			{
				downx=0;
			}
			else if ((event.getAction() == MotionEvent.ACTION_DOWN)) 
			{
				downx=(int)event.getX();
				downy=(int)event.getY();
				
			}
			// Drag scrolling: each move adds the distance since the previous event. Example: width
			// 800, screen 800 allows offx from -800 to 0; down at x 300 then move to 280 shifts
			// offx by -20. downx follows movex even when a step is refused, so a refused step is
			// not added again later.
			if ((event.getAction() == MotionEvent.ACTION_MOVE)) 
			{
				movex=(int)event.getX();
				int ox=movex-downx;
				if(offx+ox>=-(map.getW("map001-2")*2-Const.SW)&&offx+ox<=0)
				{
					offx+=movex-downx;
				}
				downx=movex;
			}
		}
		// Always reports the event as unhandled.
		return false;
	}
	AddNumAnimation numanim;
	@Override
	public void show(Canvas c, Paint paint) {
		// Everything up to the matching restore is drawn in field coordinates shifted by offx; the
		// HUD after it stays fixed to the screen.
		int savecount=c.save();
		c.translate(offx,0);
		
		map.draw("map001", c, paint, 0, 0);
		map.draw("map001-2", c, paint, map.getW("map001-2"), 0);
		
		
		// Every pair of opposing units is checked both ways, then each unit is advanced and drawn
		// once.
		for(int i=0;i<enemyArmy.size();i++)
    	{
      	  for(int j=0;j<myArmy.size();j++)
      	  {
      		  Chicken enemy=enemyArmy.elementAt(i);
      		  Chicken mine=myArmy.elementAt(j);
      		  enemy.checkEnemy(mine);
      		  mine.checkEnemy(enemy);
      	  }
    	}
		// After the result, units are still checked against each other but no longer advanced or
		// drawn.
		if(!isend)	
		{
			for(int i=0;i<enemyArmy.size();i++)
			{
				Chicken enemy=enemyArmy.elementAt(i);
				enemy.pressProper();
				enemy.draw(c,paint);
			}
			for(int j=0;j<myArmy.size();j++)
			{
				Chicken mine=myArmy.elementAt(j);
				mine.pressProper();
				mine.draw(c,paint);
			}
		}
		// Walked from the end, so removing one does not skip the next.
		for(int i=enemyArmy.size()-1;i>=0;i--)
		{
			Chicken enemy=enemyArmy.elementAt(i);
			if(enemy.getVisible()==false)
			{
				enemyArmy.remove(enemy);
				// Integer division in each factor: attack 9 and maxblood 100 give 3 × 4 = 12 gold
				// and 891 points.
				Const.myUser.gold+=(enemy.proper.attack/3)*(enemy.proper.maxblood/25);
				Const.myUser.mypoint+=enemy.proper.attack*99;
			}
		}
		for(int i=myArmy.size()-1;i>=0;i--)
		{
			Chicken mine=myArmy.elementAt(i);
			if(mine.getVisible()==false)
			{
				myArmy.remove(mine);
			}
		}
		
		// Overlays covering the lower corners at the field's left and right ends.
		zhe.draw("zhe1", c, paint, 0, Const.SH-zhe.getH("zhe1"));
		zhe.draw("zhe2", c, paint, map.getW("map001-2")*2-zhe.getW("zhe2"), Const.SH-zhe.getH("zhe2"));
		
		c.translate(-offx,0);
		c.restoreToCount(savecount);
		
		int boardx=0;
		int boardy=Const.SH-map.getH("map004");
		map.draw("map004", c, paint, boardx, boardy);
		uim.drawUi(c, paint, 4, boardy+6);
		drawMyLife(c, paint);
		drawLevel(c, paint, 4, 50);
		drawFood(c, paint, Const.SW-112, Const.SH-38);
		// The hand marker's y follows the lane: lane 2 is drawn at 180.
		map.draw("hand", c, paint, 1, (HandChannel+1)*60);
		startandmenuuim.drawUi(c, paint, 0, 0);
		if(System.currentTimeMillis()-showenemylifetime<2000)
			drawEnemyLife(c,paint);
		
		// Result is drawn before wave release, and waves keep being released after the end because
		// addEnemy() runs every frame.
		drawResult(c,paint);
		
		addEnemy();
	}

	/**
	 * The win is checked first, so if both houses are down in the same frame it counts as a win.
	 * Each branch sets isend, which switches onTouchEvent to result mode and stops units moving.
	 */
	private void drawResult(Canvas c, Paint p) {
		int y=20;
		int x=0;
		if(enemyhouse.proper.curblood<=0)
		{
			P.debug("haha","----"+showhappy);
			x=(Const.SW-274)/2;
			win.setPosition(x, y);
			win.setAction("win");
			win.draw(c,p);
			// Advances one frame per call until the last one, refreshing resulttime each time.
			if(win.getCurFrames()<win.getTotalFrame()-1)
			{
				win.nextFrame();
				resulttime=System.currentTimeMillis();
			}
			x=(Const.SW-55)/2;
			getpoint.setAction("get point");
			getpoint.setPosition(x, 190);
			getpoint.draw(c, p);
			// Six digits, since drawNum counts down from 100000.
			drawNum(Const.myUser.mypoint,100000,c,p,x+60,210);
			isend=true;
			try {
			for(int i=0;i<yougetChicken.length;i++)
			{
				// Unlocks at most one new chicken per battle: the first one whose point threshold
				// is exceeded and which is not yet open; isyouget then blocks further unlocks.
				// totlepoint only gains this battle's points on the tap, so the check sees the
				// previous total.
				if(Const.myUser.totlepoint>Const.needPointforgetchicken[i]&&!Set.getChickenIsopen(maincanvas.getContext(), chicken[i+2])&&!isyouget)
				{
					isyouget=true;
					Set.setChickenisopen(maincanvas.getContext(), chicken[i+2], true);
					yougetsprite=new Chicken001(maincanvas.getContext(), yougetChicken[i], null);
					yougetsprite.init();
					yougetsprite.setProper(Const.act_ck001[0], Const.def_ck001[0], Const.blood_ck001[0], Const.actw_ck001[0], Const.spe_ck001[0], 1, 1);
					yougetsprite.setAction("walk");
					break;
				}
				
			}
			
			if(isyouget)
			{
				int yougetx=(Const.SW-319)/2;
				int yougety=20;
				youget.setPosition(yougetx, yougety);
				youget.setAction("you get");
				youget.draw(c, p);
				yougetsprite.setPosition(yougetx+200, 10);
				yougetsprite.draw(c, p);
			}
					
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(myhouse.proper.curblood<=0)
		{
			x=(Const.SW-361)/2;
			lost.setPosition(x, y);
			lost.setAction("lost");
			lost.draw(c, p);
			if(lost.getCurFrames()<lost.getTotalFrame()-1)
			{
				lost.nextFrame();
				resulttime=System.currentTimeMillis();
			}
			x=(Const.SW-55)/2;
			getpoint.setPosition(x,195);
			getpoint.setAction("get point");
			getpoint.draw(c, p);
			drawNum(Const.myUser.mypoint,100000,c,p,x+60,215);
			isend=true;
		}
	}

	/**
	 * Fixed-point width with 16 fractional bits: bar 100 px and maxblood 10000 give life 655;
	 * curblood 5000 gives 49 px. maxblood must be non-zero. The full bar is drawn shifted left by
	 * the missing width inside a clip, so only curbloodw pixels show.
	 */
	private void drawEnemyLife(Canvas c, Paint p) {
		int blw=map.getW("hp001");
		int life=(blw<<16)/enemyhouse.proper.maxblood;
		int curbloodw=(enemyhouse.proper.curblood*life)>>16;
		int x=Const.SW-blw-20;
		int y=100;
		map.draw("hp001", c, p, x, y);
		
		int bx=x+(map.getW("hp001")-map.getW("hp002"))/2;
		int by=y+(map.getH("hp001")-map.getH("hp002"))/2;
		int canvascount=c.save();
		c.clipRect(bx,by,map.getW("hp001")+bx,map.getH("hp001")+by);
		map.draw("hp002", c, p,  bx+(curbloodw-blw), by);
		c.restoreToCount(canvascount);	
	}
		
	/**
	 * Same bar technique as drawEnemyLife for the player's house, then the gold icon and six gold
	 * digits below it. Returns the bar's bottom-right corner.
	 */
	private int[] drawMyLife(Canvas c,Paint p)
    {
    	int blw=map.getW("map005");
    	int blh=map.getH("map005");
	    	int life=(blw<<16)/myhouse.proper.maxblood;
	    	int curbloodw=(myhouse.proper.curblood*life)>>16;
		    		int x=100;
		    		int y=12;
		    		map.draw("map003", c, p, x, y);
		    		
		    		int bx=2+x+(map.getW("map003")-map.getW("map005"))/2;
		    		int by=(map.getH("map003")-map.getH("map005"))/2+y-1;
		    		int canvascount=c.save();
		    		c.clipRect(bx,by,map.getW("map005")+bx,map.getH("map005")+by);
		    		map.draw("map005", c, p,  bx+(curbloodw-blw), by);
		    		c.restoreToCount(canvascount);
		    		
		    		map.draw("map007", c, p, x-map.getW("map007")/2, 6);
		    		map.draw("map006", c, p, x, y+blh+10);
		    		int goldw=map.getW("map006");
		    		
		    		drawGold(Const.myUser.gold, c, p, x+goldw+4, y+blh+16);
	    
	   
	    	return new int[]{x+blw, y+blh};
    }
	/**
	 * Draws "current/max" food; each drawFNum returns the x just past its digits, which places the
	 * next part.
	 */
	private void drawFood(Canvas c, Paint p, int x, int y)
	{
		food.draw("food", c, p, x, y);
		int curx=x+food.getW("food");
		int ex=drawFNum(Const.myUser.curfood, c, p, curx, y-6);
		map.draw("f10", c, p, ex+2, y-3);
		int maxx=ex+2+map.getW("f10");
		drawFNum(Const.myUser.maxfood, c, p, maxx, y);
	}
	
	/**
	 * Shows the 1-based level, a separator frame, then the stage number.
	 */
	private void drawLevel(Canvas c,Paint p,int x,int y)
	{
		int sepx=drawFXNum(Const.myUser.Level+1, c, p, x, y);
		map.draw("f11", c, p, sepx, y+(map.getH("f1")/2-3));
		int stagex=sepx+map.getW("f11");
		drawFXNum(Const.myUser.Lsmall, c, p, stagex, y);
	}
	
	/**
	 * Draws a single digit frame; values above 9 are shown as 9 (12 gives "f9"). Returns the x
	 * just past it.
	 */
	private int drawFXNum(int num,Canvas c,Paint p,int x,int y) {
		int i=num>9?9:num;
		int nw=map.getW("f0");
		int endx=x;
		map.draw("f"+i, c, p, (endx), y);
		return endx+nw;
	}

	/**
	 * Always two digits with a leading zero (7 draws "f0" then "f7"); values above 99 show as 00.
	 * Returns the x just past the last digit.
	 */
	private int drawFNum(int num, Canvas c, Paint p, int x, int y) {
		int n=0;
		num=num>99?0:num;
		int test=10;
		int count=0;
		int nw=map.getW("f0");
		int endx=0;
		while(test>0)
		{
			n=num/test; 
			endx=(x+count*nw);
			map.draw("f"+n, c, p, endx, y);
			num=num%test;
			test=test/10;
			
			count++;
		}
		return endx+nw;
	}

	/**
	 * Always six digits from the "0"–"9" frames with leading zeros; values above 999999 show as
	 * zeros.
	 */
	private void drawGold(int num, Canvas c, Paint p, int x, int y) {
		int n=0;
		num=num>999999?0:num;
		int test=100000;
		int count=0;
		int nw=map.getW("0");
		while(test>0)
		{
			n=num/test; 
			map.draw(n+"", c, p, x+count*nw, y);
			num=num%test;
			test=test/10;
			count++;
		}
	}
	
	/**
	 * Draws one digit per power of ten from xnum down to 1, so 100000 gives six digits. Values
	 * above xnum × 9.9 (990000 here) show as zeros, which keeps the leading quotient below 10.
	 */
	public void drawNum(int num,int xnum,Canvas c,Paint p,int x,int y)
	{
		int n=0;
		num=num>xnum*9.9?0:num;
		int test=xnum;
		int count=0;
		int nw=map.getW("0");
		while(test>0)
		{
			n=num/test; 
			map.draw(n+"", c, p, x+count*nw, y);
			num=num%test;
			test=test/10;
			count++;
		}
	}
	
	/**
	 * Two-digit form of drawNum with the same zero rule as drawFNum, but drawn from the "0"–"9"
	 * frames.
	 */
	public void drawNum(int num,Canvas c,Paint p,int x,int y)
	{
		int n=0;
		num=num>99?0:num;
		int test=10;
		int count=0;
		int nw=map.getW("0");
		while(test>0)
		{
			n=num/test; 
			map.draw(n+"", c, p, x+count*nw, y);
			num=num%test;
			test=test/10;
			count++;
		}
	}
	
	/**
	 * Releases the head wave once its time has passed since the last release and restarts the
	 * clock. All of its num units spawn at once at x chix, y channel × 60; a channel of -1 is
	 * replaced by a random lane on the first unit and stored, so the whole wave shares it. A type
	 * matching no case is not removed and is retried after each delay.
	 */
	private synchronized void addEnemy() {
				
		// Spawn x is twice the scroll range: 800-px halves on an 800-px screen give 1600.
		int chix=(map.getW("map001-2")*2-Const.SW)*2;
		if(enemyfactory.size()>0)
		{
			ChickenLevel ck=enemyfactory.elementAt(0);
			if(System.currentTimeMillis()-startcreateenemychicken>ck.time)
			{
				P.debug("ckchannel="+ck.channel+" size="+enemyfactory.size());
				startcreateenemychicken=System.currentTimeMillis();
				switch (ck.type) {
				case FactoryButton.chicken008a:
				case FactoryButton.chicken008b:
				case FactoryButton.chicken008c:
				case FactoryButton.chicken008d:
				case FactoryButton.chicken008e:

					for (int i = 0; i < ck.num; i++) {
						if (ck.channel == -1) {
							ck.channel = T.getRand() % 3 + 1;
						}
						ChickenBom cbom = new ChickenBom(maincanvas
								.getContext(), ck.name, null);
						cbom.setPosition(chix, ck.channel * 60);
						cbom.init();
						cbom.setBridge(this);
						cbom.setProper(ck.atk, ck.def, ck.blood, ck.actw,
								ck.speed, ck.le, ck.channel);
						enemyArmy.add(cbom);

					}

					enemyfactory.removeElementAt(0);
					break;
				case FactoryButton.chicken006a:
				case FactoryButton.chicken006b:
				case FactoryButton.chicken006c:
				case FactoryButton.chicken006d:
				case FactoryButton.chicken006e:

					for (int i = 0; i < ck.num; i++) {
						if (ck.channel == -1) {
							ck.channel = T.getRand() % 3 + 1;

						}
						ChickenMagic chm = new ChickenMagic(maincanvas
								.getContext(), ck.name, null);
						chm.setPosition(chix, ck.channel * 60);
						chm.init();
						chm.setBridge(this);
						chm.setProper(ck.atk, ck.def, ck.blood, ck.actw,
								ck.speed, ck.le, ck.channel);
						enemyArmy.add(chm);

					}

					enemyfactory.removeElementAt(0);
					break;
				case FactoryButton.chicken003a:
				case FactoryButton.chicken003b:
				case FactoryButton.chicken003c:
				case FactoryButton.chicken003d:
				case FactoryButton.chicken003e:

					for (int i = 0; i < ck.num; i++) {
						if (ck.channel == -1) {
							ck.channel = T.getRand() % 3 + 1;
						}
						ChickenArcher ch = new ChickenArcher(maincanvas
								.getContext(), ck.name, null);
						ch.setPosition(chix, ck.channel * 60);
						ch.init();
						ch.setBridge(this);
						ch.setProper(ck.atk, ck.def, ck.blood, ck.actw,
								ck.speed, ck.le, ck.channel);
						enemyArmy.add(ch);

					}

					enemyfactory.removeElementAt(0);
					break;
				case FactoryButton.chicken001a:
				case FactoryButton.chicken001b:
				case FactoryButton.chicken001c:
				case FactoryButton.chicken001d:
				case FactoryButton.chicken001e:
				case FactoryButton.chicken002a:
				case FactoryButton.chicken002b:
				case FactoryButton.chicken002c:
				case FactoryButton.chicken002d:
				case FactoryButton.chicken002e:
				case FactoryButton.chicken004a:
				case FactoryButton.chicken004b:
				case FactoryButton.chicken004c:
				case FactoryButton.chicken004d:
				case FactoryButton.chicken004e:
				case FactoryButton.chicken005a:
				case FactoryButton.chicken005b:
				case FactoryButton.chicken005c:
				case FactoryButton.chicken005d:
				case FactoryButton.chicken005e:
				case FactoryButton.chicken007a:
				case FactoryButton.chicken007b:
				case FactoryButton.chicken007c:
				case FactoryButton.chicken007d:
				case FactoryButton.chicken007e:

					for (int i = 0; i < ck.num; i++) {
						if (ck.channel == -1) {
							ck.channel = T.getRand() % 3 + 1;
						}
						P.debug("ckchannel=" + ck.channel + " size="
								+ enemyfactory.size() + " cknum=" + ck.num);
						Chicken001 ch = new Chicken001(maincanvas
								.getContext(), ck.name, null);
						ch.setPosition(chix, ck.channel * 60);
						ch.init();
						ch.setProper(ck.atk, ck.def, ck.blood, ck.actw,
								ck.speed, ck.le, ck.channel);
						enemyArmy.add(ch);

					}

					enemyfactory.removeElementAt(0);
					break;
				}
			}
		}
	}

	/**
	 * Own units enter off-screen at x -50 in the chosen lane with fixed stats; only the sprite
	 * file depends on the argument.
	 */
	public synchronized void addMyArmy(int channel,String saname) {
		Chicken001 ch1=new Chicken001(maincanvas.getContext(), ""+saname, null);
		ch1.setPosition(-50, channel*60);
		ch1.init();
		ch1.setProper(4, 3, 222, 50, 2,1, channel);
		myArmy.add(ch1);
		
		
	}

	/**
	 * Converts the x, y, width, height form into Rect corners.
	 */
	private void drawRect(Canvas c,Paint p,XRect xrect)
	{
		c.drawRect(new Rect(xrect.x,xrect.y,xrect.x+xrect.w,xrect.y+xrect.h), p);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			 String title = T.getString(Const.con, R.string.exit);
			 String con = T.getString(Const.con, R.string.exitcon);
			 String ok = T.getString(Const.con, R.string.ok);
			 String cancel = T.getString(Const.con, R.string.cancel);
			showexit(title, con, ok, cancel);
			handled=true;
		}
		return handled;
	}
	/**
	 * Settings for showhappydialog; only cancelable, type, leftcmd, rightcmd, title and content
	 * are read there.
	 */
	class HappyDialogData{
		public HappyDialogData(){}
		public boolean cancelable=true;
		public byte type=0;
		public String pn;
		public String leftcmd;
		public String rightcmd;
		public String title;
		public String content;
		public String url;
		public String v;
		public String downloadtype="0";
	}
	/**
	 * Only type 0 loads the layout and its two buttons, both of which just dismiss the dialog. The
	 * window feature must be requested before setContentView, as Android requires; the try blocks
	 * keep a failed feature request or show from escaping.
	 */
	public void showhappydialog(Activity ac,HappyDialogData dialogdata)
	{
		final Dialog dialog=new Dialog(ac);
		dialog.setCancelable(dialogdata.cancelable);
		try{
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); }catch (Exception e) {
			e.printStackTrace();
		}
		Button ok=null;
		Button no=null;
		switch (dialogdata.type) {
		case 0:
			dialog.setContentView(R.layout.dialog);
				ok=dialog.findViewById(R.id.yes);
				no=dialog.findViewById(R.id.no);
				P.debug("game",ok+" "+no+" ");
				ok.setText(""+dialogdata.leftcmd);
			no.setText(""+dialogdata.rightcmd);	
			break;
		default:
			break;
		}
		
		try{
		dialog.getWindow().setFeatureInt(Window.FEATURE_NO_TITLE,
				R.layout.dialog_title); }catch (Exception e) {
					e.printStackTrace();
				}
		TextView txtitle=dialog.findViewById(R.id.diatitle);
		TextView txcon=dialog.findViewById(R.id.diacon);
		txtitle.setText(""+dialogdata.title);
		txcon.setText(""+dialogdata.content);
		if(ok!=null)
		{
		ok.setOnClickListener(new Button.OnClickListener()
		{
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
		});
		}
		if(no!=null)
		{
		no.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		}
		try{
			dialog.show(); }catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
	 * OK finishes the main activity; Cancel only closes the dialog, which AlertDialog does after
	 * any button.
	 */
	public void showexit(String title, String con, String ok, String cancel) {
        new AlertDialog.Builder(Const.con)
           .setIcon(R.drawable.dialogicon)
           .setTitle(title)
           .setMessage(con)
           .setPositiveButton(ok,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) 
                  {
                	  maincanvas.main.finish();
                  }
            })
           	.setNegativeButton(cancel,
	           	new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) 
                  {
                    }
            }).create().show();
    } 
	
	Sprite zhe;
}
