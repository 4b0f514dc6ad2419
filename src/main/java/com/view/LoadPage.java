/*
 * Loading screen. load resets the bar geometry, queues a resource init event and builds fresh user
 * records holding saved points. Each show call draws a striped progress bar that grows one pixel
 * per frame, then the load animation; when resource init calls back, a change to page 5 is queued.
 */
package com.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.aimery.gdgame.chicken.R;
import com.data.User;
import com.main.event.ChangePageEvent;
import com.main.event.InitResEvent;
import com.main.gameEngine.LoadAnimation;
import com.main.sys.SysEng;
import com.struct.AbsBasePage;
import com.struct.XCallBack;
import com.util.Const;
import com.util.Set;

public class LoadPage extends AbsBasePage {
	int barh = 8;
	LoadAnimation load;

	/**
	 * Passed with the InitResEvent; its no-argument CallBack moves on to page 5 once init reports
	 * in.
	 */
	XCallBack callback = new XCallBack() {

		public void CallBack() {
			SysEng.getInstance().addEvent(
					new ChangePageEvent(maincanvas, 5, null));
		}

		@Override
		public void CallBack(String cmd) {
			
		}
	};

	@Override
	public void clear() {

	}

	@Override
	public void load() {
		issave = false;
		lpaint = new Paint();
		dsx = 0;
		// The bar is centered vertically: with SH 480 and barh 8 it spans y 236 to 244.
		dsy = ( Const.SH - barh ) / 2;
		dex = 0;
		dey = ( Const.SH - barh ) / 2;
		
		load = new LoadAnimation( "wait...", null );
		load.max = 1000;
		SysEng.getInstance().addEvent(
				new InitResEvent(callback, maincanvas));
		
		// Users are replaced on each load, so only point and total point are carried over from
		// settings.
		Const.myUser = new User();
		Const.enemyUser = new User();
		Const.myUser.point = Set.getPoint( maincanvas.getContext() );
		Const.myUser.totlepoint = Set.gettotalPoint( maincanvas.getContext() );
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
	int dsx;
	int dsy;
	int dex ;
	int dey ;
	int tx ;
	Paint lpaint;

	@Override
	public void show(Canvas c, Paint paint) {
		// A diagonal gradient repeating every 8 px gives the bar its stripes, and alpha 0x96 keeps
		// it translucent.
		Shader s = new LinearGradient(0, 0, 8, 8, new int[]{0x968ED7D0, 0x96FFFFFF, 0x96FFFFFF, 0x968ED7D0}, null, Shader.TileMode.REPEAT);  
		lpaint.setShader(s);			
		c.drawRect( new Rect( dsx, dsy, dex + tx, dey + barh ), lpaint );
		// Width grows by one pixel each frame regardless of real load progress, e.g. after 100
		// frames the bar is 100 px wide.
		tx += 1;
		// ischange is cleared once, when the bar passes the screen width.
		if( dex + tx > Const.SW && ischange ) {
			ischange = false;
		}
		
		load.draw( c, paint, 0, 0);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void showtwobutdia(String title, String con, String ok,
			String cancel) {
		AlertDialog.Builder alert = new AlertDialog.Builder(maincanvas.getContext()).setIcon(
				R.drawable.dialogicon).setTitle(title).setMessage(con)
				.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
									SysEng.getInstance().addEvent(new
										ChangePageEvent(maincanvas, 5, null));
							}

						}).setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});

		alert.create().show();
	}
	boolean ischange = true;
	XCallBack levelaniend = new XCallBack() {

		@Override
		public void CallBack() {
			maincanvas.stopScreenAnim();
		}

		@Override
		public void CallBack(String cmd) {
			
		}
		
	};
}
