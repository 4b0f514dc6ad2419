/*
 * File helpers for a chickenbattle folder at the external storage root, plus two flags kept in
 * SharedPreferences. readFileForSdpath checks that a file exists, then copy drains the stream into
 * a byte array. saveFileToSd creates the folder if needed and writes only when storage is mounted
 * and more than 1 MB would stay free. The delete helpers walk the folder recursively. Most methods
 * catch and print exceptions and report failure as null, false or -1 instead of throwing.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageTools 
{
	/**
	 * Names the SharedPreferences file that holds the isfirst and deldoc flags.
	 */
	static String musicbipath="musicbipath.txt";
	
	
	
	/**
	 * Reads in 1024-byte chunks until the end of the stream and closes the stream in every case.
	 * It returns null if reading fails before the array is built.
	 */
	public static byte[] copy(InputStream in)
	{
		ByteArrayOutputStream bout =new ByteArrayOutputStream();
		  byte[] buffer =new byte[1024];	
		 byte[] data = null;
		try
		{
			 int read=0;
			
	      while((read=in.read(buffer))!=-1)
		  {
			  bout.write(buffer, 0, read);
		  }
	       data=bout.toByteArray();
	
	      
		} catch (Exception e) 
		{
			e.printStackTrace();
		}finally
		{
			try {
				bout.close();
				in.close();
			} catch (Exception e) {
			}
		}
		return data;
	}
	
	public static byte[] getByte(InputStream ins)
	{
		return copy(ins);
	}
	
	

	

	
	/**
	 * The caller owns the returned stream and must close it; null means the file could not be
	 * opened.
	 */
	public static FileInputStream readFileForSdpath2(String path)
	{
		FileInputStream fins = null;
		try 
		{
			fins=new FileInputStream(path);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return fins;
	}
	
	public static byte[] readFileForSdpath(String path)
	{
		// A missing file returns null without any attempt to open it.
		if(!getFileExistswithPath(path))
		{
			P.debug(path+"不存在0");
			return null;
		}
		
		byte[] bs=null;

		FileInputStream fins = null;
		try 
		{
			fins=new FileInputStream(path);
			 // getByte closes fins itself once it has drained it.
			 bs=getByte(fins);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}finally
		{
			try 
			{
				fins.close();
			} catch (Exception e) {
			}
		}
		return bs;
	}
	
	
	
	/**
	 * The result has no trailing slash, so callers add "/" and a file name.
	 */
	public static String getSdPath()
	{
		String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
		String sdcardpath = sdroot + "/chickenbattle";
		return  sdcardpath;
	}
	
	public static int getFileLenght(String name)
	{
		// Stays -1 when the file cannot be opened.
		int len=-1;
		String sdcardpath=getSdPath();
		FileInputStream fis=null;
		 try 
		 {
	        	fis=new FileInputStream(sdcardpath+"/"+name);
	        	// For a file that was just opened, available gives the bytes left to read, which
	        	// is the whole length of the file.
	        	len= fis.available();          
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		 
		 if(fis!=null)
		 {
			 try
			 {
		          fis.close();
			 }
			 catch (IOException e) {
				 e.printStackTrace();
			}      
		 }
		 
		 return len;
	}
	
	/**
	 * Empties the game folder but keeps the folder itself, and does nothing when storage is not
	 * mounted.
	 */
	public static void delDocment()
	{
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
				String sdcardpath = sdroot + "/chickenbattle";
			    delAllFile(sdcardpath);
			    
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	
	}
	
	 private static void delFolder(String folderPath) 
	 {
	      try
	       {
	           delAllFile(folderPath); //删除完里面所有内容
	        new File(folderPath).delete(); //删除空文件夹
	      	} 
	         catch (Exception e) 
		{
	      	  System.out.println("删除文件夹操作出错");
	          e.printStackTrace();
	         }
	
	  } 
	 
	 private static void delAllFile(String path) 
	 {
	       
	        File file = new File(path);
	        // Missing paths and plain files are ignored, so only directories are walked.
	        if (!file.exists()) 
	        {
	          return;
	       }
	       if (!file.isDirectory()) 
	       {
	           return;
	        }
	      String[] tempList = file.list();
	       File temp = null;
	       for (int i = 0; i < tempList.length; i++) 
	       {
	          // Prevents a doubled separator when the path already ends with one.
	          if (path.endsWith(File.separator)) 
	          {
	             temp = new File(path + tempList[i]);
	          } 
	         else 
	         {
	              temp = new File(path + File.separator + tempList[i]);
	           }
	         if (temp.isFile()) 
	         {
	              temp.delete();
	           }
	          if (temp.isDirectory())
	           {
	              delAllFile(path+"/"+ tempList[i]);//先删除文件夹里面的文件
	              delFolder(path+"/"+ tempList[i]);//再删除空文件夹
	            }
	        }
	      }
	
	
	
	/**
	 * name is relative to the game folder, and a missing file or unmounted storage leaves
	 * everything unchanged.
	 */
	public static void delFile(String name)
	{
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
				String sdcardpath = sdroot + "/chickenbattle/"+name;
				File f=new File(sdcardpath);
				if(f.exists())
				{
					f.delete();
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	
	}
	
	public static boolean getHaveSd()
	{
		String state = Environment.getExternalStorageState();  
	       return Environment.MEDIA_MOUNTED.equals(state);  
	}
	
	
	/**
	 * mkdir creates only the last directory, which is enough because the storage root already
	 * exists.
	 */
	public static void creatagameRootDoc()
	{
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
				String sdcardpath = sdroot + "/chickenbattle/";
				File file = new File(sdcardpath);  
				if  (!file.exists()  )   
				   file.mkdir();  
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 
	}
	
	/**
	 * Takes a full path, while getFileExists takes a name inside the game folder and returns false
	 * when storage is not mounted.
	 */
	public static boolean  getFileExistswithPath(String path)
	{
	    boolean exist = false;
		try 
		{
				File f=new File(path);
				exist = f.exists();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return exist;
	}
	public static boolean  getFileExists(String name)
	{
	    boolean exist = false;
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
				String sdcardpath = sdroot + "/chickenbattle/"+name;
				File f=new File(sdcardpath);
				exist = f.exists();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return exist;
	}
	
	
	public static boolean saveFileToSd(String name,byte[] imgcontent)
	{
		boolean issave=false;
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdroot = Environment.getExternalStorageDirectory().getAbsolutePath();
				String sdcardpath = sdroot + "/chickenbattle/";
				File file = new File(sdcardpath);  
				if  (!file.exists()  )   
				   file.mkdir();  
			// If the folder cannot be read or written, nothing is written and issave stays false.
			if(file.canRead() && file.canWrite())
			  {
				   // Keeps 1,048,576 bytes in reserve. With 1,500,000 bytes free, 1,500,000 −
				   // 1,048,576 = 451,424, so a 400,000-byte array is written but a 500,000-byte
				   // array is not.
				   long protect_space=1024*1024*1;
                  if(readSDCard_space()-protect_space> imgcontent.length)
                  {
                	  FileOutputStream fos = new FileOutputStream(sdcardpath+name);  
                	  try
                	  {
        		      fos.write(imgcontent);  
                	  }
                	  finally
                	  {
        		       // Closes the stream even when write throws, and that exception then reaches
        		       // the outer catch, so issave stays false.
        		       fos.close();  
                	  }
        		       Log.v("web","writepic."+name+" len="+imgcontent.length);
        		       // Set only after the bytes have been written and the stream closed.
        		       issave=true;
                  }
                  else
                  {
                	  Log.v("web","sdcard is full dont write pic."+imgcontent.length);
                  }
         
			  }
			}
			else
			{
				Log.v("web","none sd card "+Environment.getExternalStorageState());
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return issave;
	}
	
	
	/**
	 * Free bytes are the available blocks times the block size; the result is -1 when storage is
	 * not mounted.
	 */
	public static long readSDCard_space()
	{  
	    String state = Environment.getExternalStorageState();  
	    long freeSpace=0;
	    if(Environment.MEDIA_MOUNTED.equals(state))
	    {  
	       File sdcardDir =Environment.getExternalStorageDirectory();  
	       StatFs sf = new StatFs(sdcardDir.getPath());  
	       // The int block size is widened into a long, so the product below is computed in long
	       // arithmetic and does not overflow on large cards.
	       long blockSize = sf.getBlockSize();  
	       long blockCount = sf.getBlockCount();  
	       long availCount = sf.getAvailableBlocks();  
	       P.debug("web","sd free space="+availCount*blockSize);
	        freeSpace=availCount*blockSize;
	    }else
	    {  
	        freeSpace=-1;
	    }  
	    return freeSpace;
	}
	
	public static void setFirst(Context con,boolean isfirst)
	{
		try 
		{
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(musicbipath, Context.MODE_PRIVATE).edit();
			      passfileEditor.putBoolean("isfirst", isfirst);
				  passfileEditor.commit();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true until setFirst stores false.
	 */
	public static boolean getFirst(Context con)
	{
		boolean  f=true;
		try 
		{
			SharedPreferences sp =
	                con.getSharedPreferences(musicbipath, Context.MODE_PRIVATE);
			f=sp.getBoolean("isfirst", true);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return f;
	}
	
	/**
	 * The value is stored under the key deldoc, whatever the parameter is named.
	 */
	public static void setDeldocment(Context con,boolean isfirst)
	{
		try 
		{
			  SharedPreferences.Editor passfileEditor =
			      con.getSharedPreferences(musicbipath, Context.MODE_PRIVATE).edit();
			      passfileEditor.putBoolean("deldoc", isfirst);
				  passfileEditor.commit();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public static boolean getDeldocment(Context con)
	{
		boolean  f=true;
		try 
		{
			SharedPreferences sp =
	                con.getSharedPreferences(musicbipath,Context.MODE_PRIVATE);
			// Returns true until setDeldocment stores false.
			f=sp.getBoolean("deldoc",true);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return f;
	}
}
