/*
 * Builds one player chicken on the event queue. It picks the class by type, places the chicken off
 * the left edge of its lane and links it to the battle page. It then reads the chicken's saved
 * level, sets its stats from the per-type tables and adds it to the page's army under the page's
 * lock.
 */
package com.main.event;

import com.main.MainCanvas;
import com.main.gameEngine.game.Chicken;
import com.main.gameEngine.game.Chicken001;
import com.main.gameEngine.game.ChickenArcher;
import com.main.gameEngine.game.ChickenBom;
import com.main.gameEngine.game.ChickenMagic;
import com.main.gameEngine.game.ChickenWorker;
import com.struct.AbsBaseEvent;
import com.util.Const;
import com.util.Set;
import com.view.MainPage;
import com.view.ui.FactoryButton;

/**
 * Spawns the player's chicken of a FactoryButton type (0..8 = chicken 001..009) in a lane, with
 * the stats of its saved level.
 */
public class CreateMyArmyEvent extends AbsBaseEvent {
	/** Per type: attack, shield, blood, attack width and speed tables. */
	static final int[][][] tables = {
			{ Const.act_ck001, Const.def_ck001, Const.blood_ck001, Const.actw_ck001, Const.spe_ck001 },
			{ Const.act_ck002, Const.def_ck002, Const.blood_ck002, Const.actw_ck002, Const.spe_ck002 },
			{ Const.act_ck003, Const.def_ck003, Const.blood_ck003, Const.actw_ck003, Const.spe_ck003 },
			{ Const.act_ck004, Const.def_ck004, Const.blood_ck004, Const.actw_ck004, Const.spe_ck004 },
			{ Const.act_ck005, Const.def_ck005, Const.blood_ck005, Const.actw_ck005, Const.spe_ck005 },
			{ Const.act_ck006, Const.def_ck006, Const.blood_ck006, Const.actw_ck006, Const.spe_ck006 },
			{ Const.act_ck007, Const.def_ck007, Const.blood_ck007, Const.actw_ck007, Const.spe_ck007 },
			{ Const.act_ck008, Const.def_ck008, Const.blood_ck008, Const.actw_ck008, Const.spe_ck008 },
			{ Const.act_ck009, Const.def_ck009, Const.blood_ck009, Const.actw_ck009, Const.spe_ck009 } };
	MainCanvas canvas;
	MainPage page;
	int type;
	int channel;

	public CreateMyArmyEvent(MainCanvas canvas, MainPage page, int type, int channel) {
		this.canvas = canvas;
		this.page = page;
		this.type = type;
		this.channel = channel;
	}

	@Override
	public void exec() {
		// Type 0 gives "chicken 001.sa"; the one-digit suffix holds for types 0 to 8.
		String saname = "chicken 00" + (type + 1) + ".sa";
		Chicken ch;
		switch (type) {
		case FactoryButton.chicken003:
			ch = new ChickenArcher(canvas.getContext(), saname, null);
			break;
		case FactoryButton.chicken006:
			ch = new ChickenMagic(canvas.getContext(), saname, null);
			break;
		case FactoryButton.chicken008:
			ch = new ChickenBom(canvas.getContext(), saname, null);
			break;
		case FactoryButton.chicken009:
			ch = new ChickenWorker(canvas.getContext(), saname, null);
			break;
		// Every other type uses the Chicken001 class with its own sprite file and stats.
		default:
			ch = new Chicken001(canvas.getContext(), saname, null);
		}
		// x -50 starts it off screen; lanes are 60 apart, so lane 2 sits at y 120.
		ch.setPosition(-50, channel * 60);
		ch.init();
		ch.setBridge(page);
		int level = Set.getChickenCurrentLevel(canvas.getContext(), "chicken-00" + (type + 1) + ".png");
		int[][] t = tables[type];
		// Levels are 1-based, so level 3 of type 0 reads index 2: attack 6, shield 5, blood 282,
		// width 50, speed 2.
		ch.setProper(t[0][level - 1], t[1][level - 1], t[2][level - 1], t[3][level - 1], t[4][level - 1], level, channel);
		// Other code touching myArmy must hold the same page lock.
		synchronized (page) {
			page.myArmy.add(ch);
		}
	}
}
