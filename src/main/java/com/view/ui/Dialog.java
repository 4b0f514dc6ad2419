/*
 * Draws a modal-style message box on a Canvas and turns taps on its two bottom buttons into
 * callbacks. The constructor fixes the box geometry from the screen size. Each draw call
 * recomputes the two button hit rectangles that onTouchEvent tests. The body text is wrapped into
 * lines lazily on the first draw. Touches therefore only work once draw has run at least once.
 */
package com.view.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.data.XRect;
import com.struct.AbsBaseEvent;
import com.struct.XCallBack;
import com.util.Const;
import com.util.T;

import java.util.Vector;

public class Dialog {
	public XCallBack leftcallback;
	public XCallBack rightcallback;
	public AbsBaseEvent leftevent,rightevent;
	public String title = "'";
	public String con = "";
	public String left = "";
	public String right = "";
	Vector<String> vec = null;
	int x,y,w,h;
	Paint pa;
	XRect okrect,cancelrect;
	int dx,dy,ux,uy;
	String cmd = "";
	/***
	 * 
	 * @param left  left button name
	 * @param right  right button name
	 */
	public Dialog(String title,String con,String left,String right,String command){
		this.title = title;
		this.con = con;
		this.left = left;
		this.right = right;
		// The box is 120 px narrower than the screen, so x = (SW - (SW - 120)) / 2 = 60 for any
		// screen width; the box is also 70 px shorter and starts 8 px from the top.
		this.w = Const.SW-120;
		this.h = Const.SH-70;
		x = (Const.SW-w)/2;
		y = 8;
		this.pa = new Paint();
		okrect = new XRect();
		cancelrect = new XRect();
		cmd = command;
		// Null marks the content as not yet wrapped; draw fills it in using the paint it is given.
		vec = null;
	}
	/**
	 * A tap counts only if both the press and the release fall inside the same button, so sliding
	 * off a button cancels it.
	 */
	public boolean onTouchEvent(MotionEvent event){
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int)event.getX();
			dy = (int)event.getY();
		}else if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int)event.getX();
			uy = (int)event.getY();
			if (T.checkRectCollide(dx, dy, 1, 1, okrect.x, okrect.y, okrect.w, okrect.h)
					&& T.checkRectCollide(ux, uy, 1, 1, okrect.x, okrect.y, okrect.w, okrect.h)){
				leftcallback.CallBack(cmd);
			}else if (T.checkRectCollide(dx, dy, 1, 1, cancelrect.x, cancelrect.y, cancelrect.w, cancelrect.h)
					&& T.checkRectCollide(ux, uy, 1, 1, cancelrect.x, cancelrect.y, cancelrect.w, cancelrect.h)){
				rightcallback.CallBack(cmd);
			}
		}
		// Always reports the event as not consumed, so other handlers still see it.
		return false;
	}
	public void draw(Canvas can,Paint p){
		pa.setAntiAlias(true);
		p.setAntiAlias(true);
		int txtsize = 20;
		pa.setStyle(Paint.Style.FILL);
		pa.setColor(Color.BLACK);
		pa.setAlpha(150);
		can.drawRect(new Rect(x, y, x+w, y+h), pa);
		pa.setColor(Color.GREEN);
		pa.setStyle(Paint.Style.STROKE);
		can.drawRect(new Rect(x, y, x+w, y+h), pa);
		can.drawLine(x, y+txtsize+10, x+w, y+txtsize+10, pa);
		can.drawRect(new Rect(x, y+h-40, x+w/2, y+h), pa);
		// Hit rectangles are only written here, which ties touch handling to the last drawn
		// layout; the 4 px trimmed off each inner edge leaves a gap between the two targets.
		okrect.x = x;okrect.y = y+h-40;okrect.w = w/2-4;okrect.h = 40;
		can.drawRect(new Rect(x+w/2, y+h-40, x+w, y+h), pa);
		cancelrect.x = x+w/2+4;cancelrect.y = y+h-40;cancelrect.w = w/2-4;cancelrect.h = 40;
		p.setColor(Color.WHITE);
		p.setTextSize(txtsize);
		
		can.drawText(title+"", x+10,y+4+txtsize, p);
		if (vec != null){
			for (int i=0;i<vec.size();i++){
				can.drawText(vec.elementAt(i)+"", x+10, y+4+20+40+i*txtsize, p);
			}
		}
		can.drawText(left+"", x+10, y+h-txtsize+6,p);
		// The right label's x is estimated as one text-size of width per character, not measured.
		can.drawText(right+"",x+w-right.length()*txtsize-10, y+h-txtsize+6,p);
		// Wrapping happens after the body loop, so the content lines first appear on the second
		// draw.
		if (vec == null){
			vec = T.splitStr(p, con, w-20);
		}
	}
}
