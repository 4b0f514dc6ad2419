/*
 * Models a ranged unit that targets any unit within its attack width on a matching channel,
 * ignoring sprite overlap. checkEnemy records such targets, and pressProper fights only while one
 * of them is within 150 px; otherwise it walks, slowed if it was hit recently. Each attack frame
 * hands the shared bom sprite to every target's acallback and subtracts damage reduced by shield.
 * Its own acallback and draw show an incoming hit effect for 1500 ms.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.Sprite;
import com.struct.AttackCallBack;

public class ChickenMagic extends Chicken {

  Sprite attacksprite;

  String act;

  long starttime;
  /**
   * This field is static, so every instance attacks with the sprite loaded by the latest setProper
   * call.
   */
  static Sprite bom;

  public ChickenMagic(Context con, String saname, String action) {
    super(con, saname, action);
  }

  public void setProper(int atk, int shield, int blood, int attactw, int speed,
      int level, int channel) {
    proper.attack = atk;
    proper.shield = shield;
    proper.maxblood = blood;
    proper.curblood = blood;
    proper.attackW = attactw;
    proper.speed = speed;
    proper.level = level;
    proper.channel = channel;
    // Loads the attack effect after the stats. pressProper passes it to targets, so setProper must
    // run before any fighting.
    bom = new Sprite(getContext(), "chicken 006-2.sa", "fight", 256);
  }

  public boolean collideWith(Chicken s, boolean pixelLevel) {
    boolean b = true;
    if (b) {
      if (getDistanceX(s) > proper.attackW) {
        b = false;
      }
    }
    if (b) {
      // A target on channel 0 matches any channel; otherwise the channels must be equal.
      if (proper.channel != s.proper.channel && s.proper.channel != 0) {
        b = false;
      }
    }

    return b;
  }

  public boolean getIEnemyDis() {
    for (int i = 0; i < enemyvec.size(); i++) {
      Chicken chicken = enemyvec.elementAt(i);
      if (chicken.getDistanceX(this) <= 150) {
        return true;
      }
    }
    return false;
  }

  public Chicken checkEnemy(Chicken s) {
    boolean ishave = enemyvec.contains(s);
    if (!ishave && s.getVisible() && collideWith(s, false)) {
      enemyvec.add(s);
      if (proper.curblood > 0) {
        // Stays walking on a new target. pressProper switches to fight only once a listed enemy is
        // within 150 px.
        setAction(walk);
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
    if (proper.curblood > 0 && enemyvec.size() <= 0) {
      setAction(walk);
      if (attacksprite != null) {
        // Move at half speed while hit, but never stand still
        if (proper.speed > 0) {
          Move(proper.speed / 2 != 0 ? proper.speed / 2 : 1, 0);
        } else {
          // With speed 0 or -1 the half is 0, so the step is -1; a speed of -6 moves -3.
          Move(proper.speed / 2 == 0 ? -1 : proper.speed / 2, 0);
        }
      } else {
        Move(proper.speed, 0);
      }
      nextFrame();
    } else if (proper.curblood > 0 && getIEnemyDis()) {
      setAction(fight);
      nextFrame();
      int size = enemyvec.size();
      if (getCurFrames() == 0) {
        for (int i = 0; i < size; i++) {
          Chicken chicken = enemyvec.elementAt(i);
          if (chicken instanceof AttackCallBack) {
            chicken.acallback(bom, "fight", null);
          }
          // Damage is attack minus the target's shield, at least 1: attack 5 against shield 8
          // deals 1.
          int atack = proper.attack - chicken.proper.shield;
          if (atack <= 0) {
            atack = 1;
          }
          chicken.proper.curblood -= atack;
        }
      }
    } else if (proper.curblood <= 0) {
      setAction(dead);
      if (getCurFrames() < getTotalFrame() - 1) {
        nextFrame();
      } else {
        setVisible(false);
       
      }
    } else {
      // Reached when alive with enemies listed but none within 150 px, so the unit keeps walking
      // toward them without attacking.
      setAction(walk);
      if (attacksprite != null) {
        Move(proper.speed / 2 != 0 ? proper.speed / 2 : (proper.speed > 0 ? 1 : -1), 0);
      } else {
        Move(proper.speed, 0);
      }
      nextFrame();
    }
  }

  public void draw(Canvas c, Paint p) {
    super.draw(c, p);
    if (attacksprite != null
        && System.currentTimeMillis() - starttime < 1500) {
      attacksprite.drawWithXY(0, act, c, p, x + (getW() - attacksprite.getW(act))
          / 2, y - 10
          + (getH() - attacksprite.getH(act)) / 2);
      attacksprite.drawWithXY(1, act, c, p, x + (getW() - attacksprite.getW(act))
          / 2, y
          + (getH() - attacksprite.getH(act)) / 2);
      attacksprite.drawWithXY(2, act, c, p, x + (getW() - attacksprite.getW(act))
          / 2, y + 10
          + (getH() - attacksprite.getH(act)) / 2);
    } else {
      attacksprite = null;
    }
  }

  public void acallback(Sprite s, String act, Object obj) {
    starttime = System.currentTimeMillis();
    attacksprite = s;
    this.act = act;
  }
}
