package com.data;

import com.struct.ButCallBack;

/** The rows of a shop dialog: per row a title, a picture, a text and a button. */
public class DialogData {
	public String xtitle;
	public String[] title;
	public int[] drableid;
	public String[] con;
	public String[] butname;
	public ButCallBack callback;
}
