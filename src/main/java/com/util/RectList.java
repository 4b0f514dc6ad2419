/*
 * Keeps a cursor over items laid out row by row in a grid of xmax columns. init wraps each object
 * with its column and row. The move methods keep the cursor inside the grid, and getCurRectData
 * turns the cursor back into an array slot.
 */
package com.util;

import com.data.RectListData;

 public class RectList 
{
  public 	int total;
  public   int xmax;
  public int ymax;
	public int curXidx;
	public int curYidx;
	public  RectListData[] rectdata=null;
	/**
	 * xmax must be positive, because 0 makes the % and / below throw ArithmeticException.
	 */
	public void init(Object[] obj,int total,int xmax)
	{
		rectdata=new RectListData[obj.length];
		for(int i=0;i<rectdata.length;i++)
		{
			rectdata[i]=new RectListData();
			rectdata[i].xidx=i%xmax;
			rectdata[i].yidx=i/xmax;
			rectdata[i].obj=obj[i];
		}
		this.total=total;
		this.xmax=xmax;
		
		 // Rounds up, so total 7 with xmax 3 gives 3 rows.
		 if (total % xmax == 0) 
		 {
			 ymax = total / xmax;
         } 
         else
         {
        	 ymax = total / xmax  + 1;
         }
		 
	}
	public boolean ischoose(RectListData re)
	{
		if(re.xidx==curXidx&&re.yidx==curYidx)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private int getEndy()
	{
		return total / xmax;
	}
	
	private int getEndx()
	{
		return total % xmax - 1;
	}
 public	RectListData getCurRectData()
	 {
	 	int idx=curYidx*xmax+curXidx;
	 return 	rectdata[idx];
	 }
 /**
  * Moves a cursor that has gone past the last item onto that item. With total 7 and xmax 3, the
  * cell at column 2, row 2 is slot 8, so the cursor snaps to column 0, row 2, which is slot 6.
  */
 private void adjustOut()
	 {
		if(curYidx * xmax + curXidx + 1 > total)
		 {
			 curXidx = getEndx();
			 curYidx = getEndy();
		 }
	 }
  /**
   * Moving up or left only lowers the slot index, so up and left never need adjustOut.
   */
  public void up()
	 {
 
		 if(curYidx>0)
		 {
			 curYidx--;
		 }
	 }
  public void down()
	 {
		 if(curYidx<ymax-1)
		 {
			 curYidx++;
		 }
		 adjustOut();
	 }
  
  public void left()
	 {
		 if(curXidx>0)
		 {
			 curXidx--;
		 }
	 }
  public void  rigth()
	 {
		 if(curXidx<xmax-1)
		 {
			 curXidx++;
		 }
		 adjustOut();
	 }
	
}
