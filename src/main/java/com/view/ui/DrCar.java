/*
 * Keeps one bitmap-backed car and moves it horizontally while it is in the running state, timing
 * the span between run and stop. updata must be called once per frame for movement, and draw
 * renders it at its current position.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.data.Car;
import com.main.res.Res;
import com.util.P;

public class DrCar {
	public Car car = new Car();
	public int lx;
	int ly;
	public DrCar(Context con,int id,int x,int y){
		car.bitmap = Res.getInstance(con).getresBitmap(id);
		car.x = x;
		car.y = y;
		car.w = car.bitmap.getWidth();
		car.h = car.bitmap.getHeight();
		// The start position is kept so stop can report distance travelled.
		lx = x;
		ly = y;
	}
	public void run(){
		car.starttime = System.currentTimeMillis();
		// 1 = running
		car.Status = 1;
	}
	public void stop(){
		car.endtime = System.currentTimeMillis();
		// 2 = stopped
		car.Status = 2;
		// Logs distance divided by speed, which is the number of updata steps taken.
		P.debug("car="+(car.x-lx)/car.carspeed);
	}
	public void updata(){
		if (car.Status == 1){
			// Moves by one carspeed per call, so speed is in pixels per frame, not per second.
			car.x+=car.carspeed;
		}
	}
	/**
	 * Only meaningful after run and then stop have both been called.
	 */
	public long gettime(){
		return car.endtime-car.starttime;
	}
	public void draw(Canvas can,Paint p){
		if (car != null && car.bitmap != null){
			can.drawBitmap(car.bitmap, car.x, car.y, p);
		}
	}
}
