/*
 * Models a worker that walks to a slot in its lane and then periodically earns gold for its side.
 * setProper counts workers per channel in the owning user's channelNumHash, with the sign of speed
 * choosing player or enemy, and setIdx turns that count into the slot index. pressProper walks
 * until the slot, rolls for gold on each attack frame, and releases the count on death. draw shows
 * a hit effect and a short gold popup.
 */
package com.main.gameEngine.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.data.User;
import com.game.Sprite;
import com.util.Const;
import com.util.P;
import com.util.T;

public class ChickenWorker extends Chicken {
  String act;
  public int idx = 0;

  Sprite attacksprite;
  long starttime;
  long goldstarttime;
  /**
   * Gold earned per payout, indexed by proper.level, so level must be 0 to 10.
   */
  public int[] gold = { 10, 17, 25, 30, 37, 46, 55, 60, 67, 70, 100 };

  public ChickenWorker(Context con, String saname, String action) {
    super(con, saname, action);
    Type = 1;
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
    // The first worker on a channel stores 0 and each later one adds 1, so the count equals the
    // newest worker's slot index.
    Integer cidx ;
    if (proper.speed > 0) {
      cidx = Const.myUser.channelNumHash.get(channel);
      if (cidx == null) {
        cidx = 0;
      } else {
        cidx = cidx + 1;
      }
      Const.myUser.channelNumHash.put(channel, cidx);
    } else {
      cidx = Const.enemyUser.channelNumHash.get(channel);
      if (cidx == null) {
        cidx = 0;
      } else {
        cidx = cidx + 1;
      }
      Const.enemyUser.channelNumHash.put(channel, cidx);
    }
    setIdx();
  }

  /**
   * Reads the count stored by setProper, so the channel must already be in the hash.
   */
  public void setIdx() {
    if (proper.speed > 0) {
      idx = Const.myUser.channelNumHash.get(proper.channel);
    } else {
      idx = Const.enemyUser.channelNumHash.get(proper.channel);
    }
  }

  /**
   * Requires rectangle overlap as well as attack-width range and a matching channel, where channel
   * 0 matches any channel.
   */
  public boolean collideWith(Chicken s, boolean pixelLevel) {
    boolean b = T.checkRectCollide(collideX, collideY, collideW,
        collideH, s.collideX, s.collideY, s.collideW, s.collideH);
    if (b) {
      if (getDistanceX(s) > proper.attackW) {
        b = false;
      }
    }
    if (b) {
      if (proper.channel != s.proper.channel && s.proper.channel != 0) {
        b = false;
      }
    }

    return b;
  }

  /**
   * Workers never take enemies this way, so their enemyvec is not filled here.
   */
  public Chicken checkEnemy(Chicken s) {
    return null;
  }

  public void pressProper() {
    // Walk to this worker's slot in the channel, then work there
    if (proper.curblood > 0 && x < idx * (getMaxW() - 16) + 15) {
      setAction(walk);
      Move(proper.speed, 0);
      nextFrame();
    } else if (proper.curblood > 0) {
      setAction(fight);
      nextFrame();
      if (getCurFrames() == 0) {
        // A roll under 18 out of 200 pays gold to the worker's side. Only a roll of 0 also adds
        // food.
        int romnum = T.getRand() % 200;
        if (romnum < 18) {
          User side = proper.speed > 0 ? Const.myUser : Const.enemyUser;
          side.gold += gold[proper.level];
          // Starts the 600 ms gold popup drawn by draw.
          goldstarttime = System.currentTimeMillis();
          if (romnum < 1) {
            side.addfood();
          }
        }
      }
    } else if (proper.curblood <= 0) {
      setAction(dead);
      if (getCurFrames() < getTotalFrame() - 1) {
        nextFrame();
      } else {
        // The visibility check makes the channel count drop only once, even if pressProper keeps
        // running after death.
        if (getVisible()) {
          setVisible(false);
          int cnum;
          if (proper.speed > 0) {
            cnum = Const.myUser.channelNumHash.get(proper.channel);
            cnum--;
            Const.myUser.channelNumHash.put(proper.channel, cnum);
            P.debug("cnum="+cnum);
          } else {
            cnum = Const.enemyUser.channelNumHash.get(proper.channel);
            cnum--;
            Const.enemyUser.channelNumHash.put(proper.channel, cnum);
          }
        }

      }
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
    // Shows the earned amount beside the worker for 600 ms after each payout, so bridge must be
    // set.
    if (System.currentTimeMillis() - goldstarttime < 600) {
      bridge.map.draw("00", c, p, x + getW() / 2, y + getH() / 2);
      bridge.drawNum(gold[proper.level], c, p, x + getW() / 2 + 17,
          y + getH() / 2);
    }
  }

  public 	void acallback(Sprite s,String act,Object obj){
    starttime = System.currentTimeMillis();
    attacksprite = s;
    this.act = act;
  }
}
