/*
 * Stage select screen that draws a map, five level buttons and a play button through a UiManager,
 * plus a marker and an info panel for the chosen level. Touches go to the UiManager, which reports
 * presses to the button callback. That callback moves the marker to a pressed level button and
 * records its index, and play stores that index on the user and queues a change to page 6. The
 * back key opens a confirm dialog whose OK queues a change to page 5.
 */
package com.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.aimery.gdgame.chicken.R;
import com.game.Sprite;
import com.main.event.ChangePageEvent;
import com.main.sys.SysEng;
import com.struct.AbsBasePage;
import com.struct.AbsUi;
import com.struct.ButCallBack;
import com.util.Const;
import com.util.Set;
import com.util.T;
import com.view.ui.LevelHomeButton;
import com.view.ui.UiManager;
import com.view.ui.XButton;

public class ChoseLevelPage extends AbsBasePage {

	LevelHomeButton level1;
	LevelHomeButton level2;
	LevelHomeButton level3;
	LevelHomeButton level4;
	LevelHomeButton level5;
	
	Sprite selecttxt;
	Sprite infomation;
	Sprite target;
	Sprite map;
	
	XButton play;
	UiManager chickeniconuim;
	UiManager uim;
	String[] infomaionaction = { "information001", "information002", "information003", "information004", "information005" };
	/**
	 * Index of the selected level, 0 to 4; it picks the info panel action and is copied to the
	 * user's level on play.
	 */
	int curidx = 0;
	
	@Override
	public void clear() {
		
	}

	@Override
	public void load() {
		// Level 1 is marked open on every load, before the buttons read their open state, so
		// level1 is built open.
		Set.setLevelOpen( maincanvas.getContext(), 1, true );
		
		map = new Sprite(maincanvas.getContext(), "open002.sa", "open002");
		map.init();
		map.setPosition(0, 0);
		
		target = new Sprite(maincanvas.getContext(), "target.sa", "target");
		target.init();
		target.setAction( "target" );
		target.setPosition(25, 35);
		
		selecttxt = new Sprite(maincanvas.getContext(), "stage select.sa", "stage select");
		selecttxt.init();
		selecttxt.setAction( "stage select" );
		selecttxt.setPosition(150, 20);
		
		infomation = new Sprite(maincanvas.getContext(), "information.sa", "information001");
		infomation.init();
		infomation.setAction( "information001" );
		
		uim = new UiManager( maincanvas.getContext(), bcallback, 2);
		
		// Each house takes its open flag from saved settings at load time; the draw position and
		// the touch box share the same corner, with an 84 by 68 area.
		level1 = new LevelHomeButton( maincanvas.getContext(), "cottage01.sa", "cottage01", "cottage02a", "level1", Set.getLevelOpen(maincanvas.getContext(), 1));
		level1.setPosition(30, 50);
		level1.setXYWH(30, 50, 84, 68);
		
		level2 = new LevelHomeButton( maincanvas.getContext(), "cottage02.sa", "cottage02", "cottage02a", "level2", Set.getLevelOpen(maincanvas.getContext(), 2));		
		level2.setPosition(104, 120);
		level2.setXYWH(104, 120, 84, 68);
		
		level3 = new LevelHomeButton( maincanvas.getContext(), "cottage03.sa", "cottage03", "cottage03a", "level3", Set.getLevelOpen(maincanvas.getContext(), 3));
		level3.setPosition(186, 160);
		level3.setXYWH(186, 160, 84, 68);
		
		level4 = new LevelHomeButton( maincanvas.getContext(), "cottage04.sa", "cottage04", "cottage04a", "level4", Set.getLevelOpen(maincanvas.getContext(), 4));
		level4.setPosition(285, 60);
		level4.setXYWH(285, 60, 84, 68);
		
		level5 = new LevelHomeButton( maincanvas.getContext(), "cottage05.sa", "cottage05", "cottage05a", "level5", Set.getLevelOpen(maincanvas.getContext(), 5));
		level5.setPosition(348, 130);
		level5.setXYWH(348, 130, 84, 68);
		
		play = new XButton( maincanvas.getContext(), "play.sa", "play", "play", "play", true );
		play.setPosition( Const.SW - 80, Const.SH - 75 );
		play.setXYWH( Const.SW - 80, Const.SH - 75, 78, 73 );
		
		uim.AddUi( level1 );
		uim.AddUi( level2 );
		uim.AddUi( level3 );
		uim.AddUi( level4 );
		uim.AddUi( level5 );
		uim.AddUi( play );
		
		// Posting to the main looper runs the view change on the UI thread whatever thread calls
		// load; it hides adlaytou.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		Runnable myRunnable = new Runnable() {
		     @Override
		     public void run() {
		         maincanvas.main.adlaytou.setVisibility(View.GONE);
		     }
		};
		mainHandler.post(myRunnable);
	}
	
	ButCallBack bcallback = new ButCallBack() {

		@Override
		public void CallBack(String butname, Object obj, Object obj2) {
			AbsUi bt = (AbsUi) obj;
			// Only buttons with idx 0 to 4 move the selection, which keeps curidx inside the
			// five-entry action array read in show.
			if (bt.idx >= 0 && bt.idx <= 4) {
				curidx = bt.idx;
				// The marker is drawn 5 px left of and 15 px above the pressed button, e.g. level2
				// at (104,120) puts it at (99,105).
				target.setPosition(bt.getX() - 5, bt.getY() - 15);
			}
			if (butname.equals("play")) {
				// Lsmall is reset to 0 before page 6 is requested.
				Const.myUser.Level = curidx;
				Const.myUser.Lsmall = 0;
				SysEng.getInstance().addEvent(new ChangePageEvent( maincanvas, 6, null ));
			}
		}
	};
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		uim.onTouchEvent( event );
		// Returns false after forwarding, so the event is not reported as handled.
		return false;
	}

	@Override
	public void show(Canvas c, Paint paint) {
		// Draw order sets the layering: the map stretched to the full screen, then the buttons,
		// then the info panel, heading and marker on top.
		map.drawwithWH("open002", c, paint, 0, 0, Const.SW, Const.SH);
		uim.drawUi(c, paint, -1, -1);
		infomation.draw( infomaionaction[curidx], c, paint, 5, Const.SH - 75);
		selecttxt.draw( c, paint );
		target.draw(c, paint);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String title = T.getString(maincanvas.getContext(), R.string.notice);
			String info = T.getString(maincanvas
					.getContext(), R.string.backinfo);
			String ok = T.getString(maincanvas.getContext(), R.string.ok);
			String cancel = T.getString(maincanvas.getContext(),
					R.string.cancel);
			showtwobutdia(title, info, ok, cancel);
			// True tells the caller the back key was consumed; other keys return false.
			ret = true;
		}
		return ret;
	}
	public void showtwobutdia(String title, String con, String ok, String cancel) {
		AlertDialog.Builder alert = new AlertDialog.Builder(maincanvas.getContext()).setIcon(
				R.drawable.dialogicon).setTitle(title).setMessage(con)
				.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
								// OK queues a change to page 5; Cancel only closes the dialog.
								SysEng
										.getInstance()
										.addEvent(
												new ChangePageEvent(
														maincanvas,
														5,
														null));
							}

						}).setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});

		alert.create().show();
	}
}
