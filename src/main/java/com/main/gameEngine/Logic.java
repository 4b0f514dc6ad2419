/*
 * Lazily created, synchronized singleton that holds the Activity passed on the first call.
 */
package com.main.gameEngine;

import android.app.Activity;

/**
 * 游戏核心逻辑
 */
public class Logic {

    static Logic logic;
    Activity activity;
    /**
     * Later calls return the existing instance and ignore their activity argument.
     */
    public static synchronized Logic getInstance(Activity activity){
        if(logic==null){
            logic=new Logic(activity);
        }
        return logic;
    }

    protected Logic(Activity activity) {
        this.activity =activity;
    }
}
