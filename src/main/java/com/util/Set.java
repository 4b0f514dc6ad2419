/*
 * Saves game progress and settings in Android SharedPreferences, giving each setting its own
 * private preferences file named by one of the static fields. Each setter edits its file and
 * commits the change before returning. Each getter returns a default for that setting when the key
 * is absent. Exceptions are printed and swallowed, so a failed write gives no sign to the caller
 * and a failed read returns the getter's initial local value.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Set {
	/**
	 * These fields hold the names of preferences files, not keys, and each get/set pair below
	 * works on exactly one of these files.
	 */
	static String levelpath="levelpath";
	static String isopenpath="isopenpath";
	static String  isopenlevelpath="isopenlevelpath";
	static String  pointpath="pointpath";
	static String totalpointpath="totalpointpath";
	static String curlevelmark="curlevelmark";
	/**
	 * Holds the file name curMaxLevel, which setCurMaxLevel and getCurMaxLevel use with the key
	 * maxlevel.
	 */
	static String curLevel="curMaxLevel";
	static String adtimepath="adtimepath";
	
	static String adshowpath="isadshow";
	/**
	 * The key is chickenpngname inside the levelpath file.
	 */
	public static void setChickenCurrentLevel(Context con,String chickenpngname,int level)
	{
			try 
			{
			      SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(levelpath, Context.MODE_PRIVATE).edit();
			      passfileEditor.putInt(chickenpngname, level);
				  // commit writes to disk before returning, and its boolean result is ignored
				  // here.
				  passfileEditor.commit();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
	}
	
	public static int getChickenCurrentLevel(Context con,String chickenpngname)
	{
		int i=1;
			try 
			{
				SharedPreferences sp =
			            con.getSharedPreferences(levelpath, Context.MODE_PRIVATE);
				// A chicken with no stored level counts as level 1.
				i= sp.getInt(chickenpngname, 1);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			return i;
	}
	
	public static void setChickenisopen(Context con,String chickenpngname,boolean b)
	{			
		try 
		{
		      SharedPreferences.Editor passfileEditor =
		      con.getSharedPreferences(isopenpath, Context.MODE_PRIVATE).edit();
		      passfileEditor.putBoolean(chickenpngname, b);
			  passfileEditor.commit();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}	
	}
	
	public static boolean getChickenIsopen(Context con,String chickenpngname)
	{			
		boolean b=false;
		try 
		{
		      SharedPreferences sp =
		                  con.getSharedPreferences(isopenpath, Context.MODE_PRIVATE);
		       // A chicken that was never stored counts as not open.
		       b=sp.getBoolean(chickenpngname, false);   
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}	
		return b;
	}
	
	public static void setLevelOpen(Context con,int level,boolean b)
	{
		try 
		{
			
		      SharedPreferences.Editor passfileEditor =
		      con.getSharedPreferences(isopenlevelpath, Context.MODE_PRIVATE).edit();
		      // The level number in decimal text is the key, so level 5 is stored under "5".
		      passfileEditor.putBoolean(""+level, b);
			  passfileEditor.commit();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public static boolean getLevelOpen(Context con,int level)
	{
		boolean b=false;
		try 
		{
		      SharedPreferences sp =
		                  con.getSharedPreferences(isopenlevelpath, Context.MODE_PRIVATE);
		       // A level that was never set reads as closed.
		       b=sp.getBoolean(""+level, false);   
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}	
		return b;
	}
	
	
	public static void setPoint(Context con,int point)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(pointpath, Context.MODE_PRIVATE).edit();
			      // Uses the same key, point, as settotalPoint but in a different file, so the two
			      // values never overwrite each other.
			      passfileEditor.putInt("point", point);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	
	}
	
	public static int getPoint(Context con)
	{
		int i=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(pointpath, Context.MODE_PRIVATE);
			 // Returns 0 until setPoint has been called.
			 i=sp.getInt("point", 0);
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static void settotalPoint(Context con,int point)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(totalpointpath, Context.MODE_PRIVATE).edit();
			      passfileEditor.putInt("point", point);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	
	}
	
	public static int gettotalPoint(Context con)
	{
		int i=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(totalpointpath, Context.MODE_PRIVATE);
			 i=sp.getInt("point", 0);
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	
	/**
	 * Level chooses the key and level is the value stored; for example, (3, 2) stores 2 under "3".
	 */
	public static void setCurlevelMark(Context con,int Level,int level)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(curlevelmark, Context.MODE_PRIVATE).edit();
			      passfileEditor.putInt(""+Level, level);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	
	}
	
	public static int getCurlevelMark(Context con,int Level)
	{
		int i=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(curlevelmark, Context.MODE_PRIVATE);
			 // The default here is 1, so the initial 0 is returned only when the lookup throws.
			 i=sp.getInt(""+Level, 1);
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	
	public static void setCurMaxLevel(Context con,int Level)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(curLevel, Context.MODE_PRIVATE).edit();
			      passfileEditor.putInt("maxlevel", Level);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	
	}
	
	public static int getCurMaxLevel(Context con)
	{
		int i=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(curLevel, Context.MODE_PRIVATE);
			 // 0 means that no max level has been recorded yet.
			 i=sp.getInt("maxlevel", 0);
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	
	public static void setAdtime(Context con,long value)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(adtimepath, Context.MODE_PRIVATE).edit();
			      // Stored as a long, and getAdtime returns 0 while nothing has been saved.
			      passfileEditor.putLong("Adtime", value);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	}
	public static long getAdtime(Context con)
	{
		long time=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(adtimepath, Context.MODE_PRIVATE);
			time=sp.getLong("Adtime", 0);
		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return time;
	}
	
	
	
	public static void setShowad(Context con,boolean isshow)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(adshowpath, Context.MODE_PRIVATE).edit();
			      passfileEditor.putBoolean("adshow", isshow);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	}
	
	
	public static boolean getShowad(Context con)
	{
		boolean isshow=true;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(adshowpath, Context.MODE_PRIVATE);
			// Ads count as shown until setShowad stores false.
			isshow=sp.getBoolean("adshow", true);
		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return isshow;
	}
	
	
	
	/**
	 * name is used as both the preferences file and the key, so each name gets a file that holds
	 * one int.
	 */
	public static void setValue(Context con,String name,int value)
	{
		 try 
		 {
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
			      passfileEditor.putInt(name, value);
				  passfileEditor.commit();
		} 
		 catch (Exception e) 
		{
			 e.printStackTrace();
		} 
	}
	
	
	public static int getValue(Context con,String name)
	{
		int value=0;
		try 
		{
			SharedPreferences sp =
			            con.getSharedPreferences(name, Context.MODE_PRIVATE);
			// A value that was never stored reads as 0.
			value=sp.getInt(name, 0);
		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	
}
