/*
 * Full-screen loading overlay: a dimmed backdrop, a spinning "waiting" image and a caption under
 * it. The constructor builds 36 rotated copies of the image up front, so each draw only picks one
 * by a frame counter. When the counter passes max it resets and calls the callback, so the
 * callback recurs periodically while the overlay is drawn.
 */
package com.main.gameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.aimery.gdgame.chicken.R;
import com.main.res.Res;
import com.struct.AbsAnimation;
import com.struct.XCallBack;
import com.util.Const;
import com.util.G;
import com.util.T;

/**
 * 界面加载动画
 */
public class LoadAnimation extends AbsAnimation {

    Bitmap load;
    Paint paint = new Paint();
    Bitmap[] loads = new Bitmap[36];
    String content = "";
    int count = 0;//绘制次数计算器
    public int max = 10;
    XCallBack callback;

    public LoadAnimation(String str, XCallBack back) {
        callback = back;
        content = str;
        load = Res.getInstance(Const.con).getresBitmap(R.drawable.waiting);
        loads[0] = load;
        for (int i = 1; i < loads.length; i++) {
            // Each copy is rotated 20 units further than the previous one. Index 0 is the
            // unrotated original.
            loads[i] = T.rotate(load, 0, 0, i * 20);
        }

    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        this.paint.setAlpha(150);
        // The member paint keeps its default black colour, so alpha 150 dims the screen behind the
        // spinner.
        canvas.drawRect(new Rect(0, 0, Const.SW, Const.SH), this.paint);
        count++;
        canvas.drawBitmap(loads[count % 36],
                (Const.SW - loads[count % 36].getWidth()) / 2, (Const.SH - loads[count % 36]
            .getHeight()) / 2,
            paint);//根据count 绘制图片
        Rect rect = new Rect();
        // This sets the text size on the caller's paint, and the change stays on that paint after
        // draw returns.
        paint.setTextSize(20);
        paint.getTextBounds(content, 0, content.length(), rect);
        G.draw3dtxt("" + content, canvas, paint, (Const.SW - rect.width()) / 2,
            (Const.SH - loads[count % 36].getHeight()) / 2 +
                load.getHeight() * 2,
            0xFF8ED7D0, Color.WHITE);
        // With max=10, the callback fires on every 11th draw and count restarts at 0. Only frames
        // 1 to 11 of the 36 are shown in each cycle.
        if (count > max) {
            count = 0;
            if (callback != null) {
                callback.CallBack();
            }
        }
    }

}
