/*
 * Models a house unit that joins fights through bounding-rectangle overlap and shows a short hit
 * effect when struck. checkEnemy collects overlapping units into enemyvec, and pressProper then
 * drops hidden ones before walking, dealing damage or dying. acallback records the striking sprite
 * and time, which both draw methods show for 1500 ms, and for an enemy-side house it may also
 * reward the player's gold and points.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.Sprite;
import com.util.Const;
import com.util.T;

public class ChickenHouse extends Chicken {
  String act;

  ChickenHouse(Context con, String saname, String action) {
    super(con, saname, action);

  }

  public static final int MY = 0;
  public static final int Enemy = 1;

  public int type = MY;

  long starttime;
  Sprite attacksprite;

  /**
   * Builds a house with fixed bounds and no sprite, so getW and getH return these stored sizes
   * instead of frame sizes.
   */
  public ChickenHouse(int x, int y, int w, int h) {
    super(null, null, null);
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
  }

  public void setType(int s) {
    Type = s;
  }

  public void init() {

  }

  public int getW(String action) {
    return w;
  }

  public int getH(String action) {
    return h;
  }

  public int getW() {
    return w;
  }

  public int getH() {
    return h;
  }

  public void nextFrame() {

  }

  /**
   * Because this always returns 0, each pressProper call with enemies counts as an attack frame.
   * The dead branch also hides the house on its first call, since 0 < 1 - 1 is false.
   */
  public int getCurFrames() {
    return 0;
  }

  public int getTotalFrame() {
    return 1;
  }

  /**
   * Draws only the hit effect, at fixed offsets from x and y. Once 1500 ms pass after acallback,
   * the sprite is dropped until the next hit.
   */
  public void draw(Canvas c, Paint p) {
    if (getVisible()) {
      setCollideRect();
      if (attacksprite != null
          && System.currentTimeMillis() - starttime < 1500) {
        attacksprite.drawWithXY(0, act, c, p, x, y + 10);
        attacksprite.drawWithXY(1, act, c, p, x, y + 20);
        attacksprite.drawWithXY(2, act, c, p, x, y + 20);
      } else {
        attacksprite = null;
      }

    }
  }

  /**
   * Moves the house to the given point, then centres the three effect frames over its box, 10 px
   * apart vertically.
   */
  public void draw(String action, Canvas c, Paint p, int x, int y) {
    if (getVisible()) {
      this.x = x;
      this.y = y;
      setCollideRect();
      if (attacksprite != null
          && System.currentTimeMillis() - starttime < 1500) {
        attacksprite.drawWithXY(0, act, c, p, this.x
            + (getW() - attacksprite.getW(act)) / 2, this.y - 10
            + (getH() - attacksprite.getH(act)) / 2);
        attacksprite.drawWithXY(1, act, c, p, this.x
            + (getW() - attacksprite.getW(act)) / 2, this.y
            + (getH() - attacksprite.getH(act)) / 2);
        attacksprite.drawWithXY(2, act, c, p, this.x
            + (getW() - attacksprite.getW(act)) / 2, this.y + 10
            + (getH() - attacksprite.getH(act)) / 2);
      } else {
        attacksprite = null;
      }

    }
  }

  public boolean collideWith(Chicken s, boolean pixelLevel) {
    return T.checkRectCollide(collideX, collideY, collideW, collideH,
        s.collideX, s.collideY, s.collideW, s.collideH);
  }

  /**
   * Returns s only when it is newly added, meaning it is visible, not already listed and
   * overlapping; otherwise returns null.
   */
  public Chicken checkEnemy(Chicken s) {
    boolean ishave = enemyvec.contains(s);
    if (!ishave && s.getVisible() && collideWith(s, false)) {
      enemyvec.add(s);
      if (proper.curblood > 0) {
        setAction(fight);
      }
    } else {
      s = null;
    }
    return s;
  }

  public void pressProper() {
    for (int i = enemyvec.size() - 1; i >= 0; i--) {
      Chicken chicken = enemyvec.elementAt(i);
      if (!chicken.getVisible()) {
        enemyvec.remove(chicken);
      }
    }
    if(enemyvec.size()<=0&&proper.curblood>0) {
      setAction(walk);
      Move(proper.speed, 0);
      nextFrame();
    } else if (proper.curblood > 0) {
        nextFrame();
     
      for (int i = 0; i < enemyvec.size(); i++) {
        Chicken chicken = enemyvec.elementAt(i);
        if (getCurFrames() == 0) {
          // Damage is the full attack value and is not reduced by the target's shield.
          chicken.proper.curblood -= proper.attack;
        }
      }
    } else if(proper.curblood<=0){
      setAction(dead);
      if (getCurFrames() < getTotalFrame() - 1) {
        nextFrame();
      } else {
        setVisible(false);
      }
    }
  }

  public 	void acallback(Sprite s,String act,Object obj){
    starttime = System.currentTimeMillis();
    attacksprite = s;
    this.act = act;
    if(bridge!=null){
      if(Type==Enemy){
        bridge.showenemylifetime = System.currentTimeMillis();
        // One roll drives both rewards, so any value under 15 also earns points. For example, ran
        // 107 gives 7, which adds 107 % 3 = 2 gold and homelevel times 107 % 4 = 3 points.
        int ran = T.getRand();
        if(ran % 100<15){
          Const.myUser.gold += ran % 3;
        }
        if(ran % 100<20){
          Const.myUser.mypoint += Const.myUser.homelevel*(ran % 4);
        }
      }
    }
  }
}
