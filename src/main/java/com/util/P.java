/*
 * Logs verbose Android messages under the tag game or under a given tag.
 */
package com.util;

import android.util.Log;

public class P 
{
	
	public static void debug(String s)
	{
		Log.v("game",""+s );
	}
	
	public static void debug(String x,String s)
	{
		Log.v(""+x,""+s);
	}
}
