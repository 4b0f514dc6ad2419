/*
 * Stores one int in score.db inside the game folder on external storage and reads it back.
 * saveMusicBi turns the value into four big-endian bytes and passes them to
 * StorageTools.saveFileToSd. getMusicBi loads the same file through getSdPath and decodes it.
 */
package com.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MusicBi 
{
	 public static void saveMusicBi(int bi)
	 {
			ByteArrayOutputStream bytes= new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bytes);
			try 
			{
				// DataOutputStream writes the int as four bytes, high byte first; for example, 300
				// becomes 00 00 01 2C.
				dos.writeInt(bi); 
				byte[] data=bytes.toByteArray();
				
				StorageTools.saveFileToSd("score.db",data);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}finally
			{
				try 
				{
					bytes.close();
					dos.close();
				} 
				catch (Exception e) {
					e.printStackTrace();
				} 
			}
			
	 }
	
	 
	 
	 public static int getMusicBi()
	 {
		 String sdpath=StorageTools.getSdPath();
		 // saveFileToSd writes into getSdPath() plus a slash, so this path names the same file
		 // that saveMusicBi wrote.
		 byte[] scoredata=StorageTools.readFileForSdpath(sdpath+"/score.db");
		 
			ByteArrayInputStream bais = null;
			DataInputStream dis = null;
			int score=0;
			try { 
				if (scoredata!= null)
					{
						   bais = new ByteArrayInputStream(scoredata);
						   dis = new DataInputStream(bais);
					}
				
				
				   // If the file is absent or holds fewer than four bytes, this throws, the catch
				   // logs the exception and score stays 0.
				   score=dis.readInt();
				   P.debug("score","score="+score);
			} catch (Exception e) {
				e.printStackTrace();
			}finally
			{
				try 
				{
					bais.close();
					dis.close();
				} 
				catch (Exception e) {
					e.printStackTrace();
				} 
			}
			return score;	
	 }
	

}
