/*
 * Holds the game's shared values: the logical screen size, the context and the two users set at
 * run time, stage counts, unlock points and, per chicken, ten-level stat tables. Level L of a
 * chicken reads index L - 1 of its tables, as CreateMyArmyEvent does with the saved level.
 */
package com.util;

import android.content.Context;

import com.data.User;

public class Const {
	/**
	 * MainCanvas scales drawing from this 480 by 320 space to the view and maps touches back into
	 * it.
	 */
	public static final int SW = 480;
	public static final int SH = 320;
	/**
	 * Set by MainActivity in onCreate.
	 */
	public static Context con;
	public static User myUser;
	public static User enemyUser;
	/** Stages of each of the five levels. */
	public static final int[] lsmall = { 9, 9, 9, 9, 9 };
	/** Total points past which chickens 002..008 join the army, in that order. */
	public static final int[] needPointforgetchicken = { 1500, 4000, 8000, 14000, 22000, 32000, 45000 };
	/*
	 * Per chicken (000 the castle) and level 1..10: attack, shield (def), speed, points to level
	 * up, blood and attack width.
	 */
	public static final int[] act_ck000 = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
	/**
	 * Attack for chicken 001 rises by 1 per level, from 4 at level 1 to 13 at level 10.
	 */
	public static final int[] act_ck001 = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
	public static final int[] act_ck002 = { 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	public static final int[] act_ck003 = { 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
	public static final int[] act_ck004 = { 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
	public static final int[] act_ck005 = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
	public static final int[] act_ck006 = { 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	/**
	 * Chicken 007 gains 2 attack per level: 10 + 2 × (L - 1), so 28 at level 10.
	 */
	public static final int[] act_ck007 = { 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 };
	public static final int[] act_ck008 = { 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };
	public static final int[] act_ck009 = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	public static final int[] def_ck000 = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
	public static final int[] def_ck001 = { 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	public static final int[] def_ck002 = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
	public static final int[] def_ck003 = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	public static final int[] def_ck004 = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
	/**
	 * Chicken 005 has the highest shield at every level: 8 + 2 × (L - 1).
	 */
	public static final int[] def_ck005 = { 8, 10, 12, 14, 16, 18, 20, 22, 24, 26 };
	public static final int[] def_ck006 = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
	public static final int[] def_ck007 = { 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
	public static final int[] def_ck008 = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	public static final int[] def_ck009 = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	/**
	 * The castle does not move: its speed is 0 at every level.
	 */
	public static final int[] spe_ck000 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Speeds step up every four levels: 2 for levels 1 to 4, 3 for 5 to 8, and 4 for 9 and 10.
	 */
	public static final int[] spe_ck001 = { 2, 2, 2, 2, 3, 3, 3, 3, 4, 4 };
	public static final int[] spe_ck002 = { 2, 2, 2, 2, 3, 3, 3, 3, 4, 4 };
	public static final int[] spe_ck003 = { 2, 2, 2, 2, 3, 3, 3, 3, 4, 4 };
	public static final int[] spe_ck004 = { 4, 4, 4, 5, 5, 5, 6, 6, 6, 7 };
	public static final int[] spe_ck005 = { 1, 1, 1, 1, 1, 2, 2, 2, 2, 2 };
	public static final int[] spe_ck006 = { 2, 2, 2, 2, 3, 3, 3, 3, 4, 4 };
	public static final int[] spe_ck007 = { 5, 5, 5, 6, 6, 6, 7, 7, 7, 8 };
	public static final int[] spe_ck008 = { 3, 3, 3, 3, 4, 4, 4, 4, 5, 5 };
	public static final int[] spe_ck009 = { 2, 2, 2, 2, 3, 3, 3, 3, 4, 4 };
	/**
	 * Upgrade costs are a base times a triangular number, base × L(L+1)/2, so chicken 000 at level
	 * 4 costs 600 × 10 = 6000.
	 */
	public static final int[] upgrade_ck000 = { 600, 1800, 3600, 6000, 9000, 12600, 16800, 21600, 27000, 33000 };
	public static final int[] upgrade_ck001 = { 300, 900, 1800, 3000, 4500, 6300, 8400, 10800, 13500, 16500 };
	public static final int[] upgrade_ck002 = { 400, 1200, 2400, 4000, 6000, 8400, 11200, 14400, 18000, 22000 };
	public static final int[] upgrade_ck003 = { 500, 1500, 3000, 5000, 7500, 10500, 14000, 18000, 22500, 27500 };
	public static final int[] upgrade_ck004 = { 600, 1800, 3600, 6000, 9000, 12600, 16800, 21600, 27000, 33000 };
	public static final int[] upgrade_ck005 = { 600, 1800, 3600, 6000, 9000, 12600, 16800, 21600, 27000, 33000 };
	public static final int[] upgrade_ck006 = { 700, 2100, 4200, 7000, 10500, 14700, 19600, 25200, 31500, 38500 };
	public static final int[] upgrade_ck007 = { 900, 2700, 5400, 9000, 13500, 18900, 25200, 32400, 40500, 49500 };
	public static final int[] upgrade_ck008 = { 700, 2100, 4200, 7000, 10500, 14700, 19600, 25200, 31500, 38500 };
	/**
	 * Same base as chicken 001: 300 × 55 = 16500 at level 10.
	 */
	public static final int[] upgrade_ck009 = { 300, 900, 1800, 3000, 4500, 6300, 8400, 10800, 13500, 16500 };
	/**
	 * Blood grows linearly: chicken 001 has 222 + 30 × (L - 1), which is 492 at level 10.
	 */
	public static final int[] blood_ck001 = { 222, 252, 282, 312, 342, 372, 402, 432, 462, 492 };
	public static final int[] blood_ck002 = { 260, 290, 320, 350, 380, 410, 440, 470, 500, 530 };
	public static final int[] blood_ck003 = { 150, 170, 190, 210, 230, 250, 270, 290, 310, 330 };
	public static final int[] blood_ck004 = { 280, 310, 340, 370, 400, 430, 460, 490, 520, 550 };
	public static final int[] blood_ck005 = { 400, 440, 480, 520, 560, 600, 640, 680, 720, 760 };
	public static final int[] blood_ck006 = { 160, 180, 200, 220, 240, 260, 280, 300, 320, 340 };
	/**
	 * Chicken 007 adds 35 per level: 300 at level 1 and 615 at level 10.
	 */
	public static final int[] blood_ck007 = { 300, 335, 370, 405, 440, 475, 510, 545, 580, 615 };
	public static final int[] blood_ck008 = { 100, 110, 120, 130, 140, 150, 160, 170, 180, 190 };
	public static final int[] blood_ck009 = { 150, 170, 190, 210, 230, 250, 270, 290, 310, 330 };
	/**
	 * Width stays 50 at every level for chicken 001; only 003, 006 and 008 widen as they level.
	 */
	public static final int[] actw_ck001 = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
	public static final int[] actw_ck002 = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };
	/**
	 * Chicken 003 reaches 150 + 10 × (L - 1), which is 240 at level 10.
	 */
	public static final int[] actw_ck003 = { 150, 160, 170, 180, 190, 200, 210, 220, 230, 240 };
	public static final int[] actw_ck004 = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
	public static final int[] actw_ck005 = { 40, 40, 40, 40, 40, 40, 40, 40, 40, 40 };
	public static final int[] actw_ck006 = { 160, 170, 180, 190, 200, 210, 220, 230, 240, 250 };
	public static final int[] actw_ck007 = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
	public static final int[] actw_ck008 = { 80, 90, 100, 110, 120, 130, 140, 150, 160, 170 };
	public static final int[] actw_ck009 = { 30, 30, 30, 30, 30, 30, 30, 30, 30, 30 };
}
