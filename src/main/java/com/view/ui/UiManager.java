/*
 * Holds a list of UI elements, lays them out when drawing, and forwards touch events to each. The
 * draw type picks horizontal flow, vertical flow or each element's own position. The shared button
 * callback is handed to every element added, and can be replaced for all at once.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.struct.AbsUi;
import com.struct.ButCallBack;
import com.util.P;

import java.util.Vector;

public class UiManager {
	/**
	 * Layout modes for drawUi; any other value makes drawUi draw nothing.
	 */
	public static final int DW = 0;
	public static final int DH = 1;
	public static final int POS = 2;
	int offsetw = 4;
	int offseth = 4;
	int DrawType = 0;
	public int idx = 0;
	public int ux,uy,dx,dy,mx,my;
	int size;
	public Vector<AbsUi> uivec = new Vector<AbsUi>();
	ButCallBack callback;
	/**
	 * 
	 * @param drawtype    DW=0; DH=1;POS=2;
	 */
	public UiManager(Context con,ButCallBack callback,int drawtype){
		this.callback = callback;
		DrawType = drawtype;
	}
	/**
	 * Elements added later also get this callback, because AddUi uses the current one.
	 */
	public void setCallback(ButCallBack callback) {
		this.callback = callback;
		for (int i=0;i<uivec.size();i++){
			uivec.elementAt(i).setCallBack(callback);
		}
	}
	public void AddUi(AbsUi ui){
		P.debug("x="+ui.butname);
		// Adding the same element twice is ignored, so its index and callback are not changed.
		if (!uivec.contains(ui)){
			P.debug("xss="+ui.butname);
			ui.setCallBack(callback);
			// Indexes grow with every add and are not reused after removeObj.
			ui.idx = idx;
			uivec.add(ui);
			idx++;
		}
	}
	public void drawUi(Canvas c,Paint p,int x,int y){
		
		int size = uivec.size();
		for (int i=0;i<size;i++){
			AbsUi ui = uivec.elementAt(i);
			if (DrawType == DW){
				ui.drawUi(c, p, x, y);
				// Each element is followed by its width plus 4 px, e.g. starting at x 10 with
				// widths 50, the second is drawn at 64.
				x = x + ui.getW()+offsetw;
			}else if(DrawType == DH){
				ui.drawUi(c, p, x, y);
				y = y + ui.getH()+offseth;
			}else if (DrawType == POS){
				// Ignores the x and y passed in.
				ui.drawUi(c, p, ui.getX(), ui.getY());
			}
		}
	}
	public void removeObj(AbsUi absui) {
		uivec.remove(absui);
		size = uivec.size();
	}
	public boolean onTouchEvent(MotionEvent event){
		size = uivec.size();
		for (int i=0;i<size;i++){
			AbsUi ui = uivec.elementAt(i);
			// Every element sees every event even if an earlier one consumed it, and the result is
			// always false.
			ui.onTouchEvent(event);
		}
		return false;
	}

}
