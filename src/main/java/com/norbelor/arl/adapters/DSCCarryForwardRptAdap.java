/*
 * Shows carry-forward records in an Android list widget, one rounded card per record with four
 * values: serial number, closing number, carried-forward amount and remarks. getView reuses a
 * recycled row through the ViewHolder in its tag, or inflates a new row and caches its four text
 * views. It then writes each value after a " :  " prefix.
 */
package com.norbelor.arl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.DSCCommRptData;

import java.util.ArrayList;

public class DSCCarryForwardRptAdap extends BaseAdapter {
Context context;

/**
 * The caller's list, held without copying; its size is the row count.
 */
ArrayList<DSCCommRptData> arraydata;
public DSCCarryForwardRptAdap(Context context,
		ArrayList<DSCCommRptData> arraydata) {
	this.arraydata = arraydata;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return arraydata.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return arraydata.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	DSCCommRptData rowItem = (DSCCommRptData) this.getItem(id);
	// Only rows created here get a ViewHolder tag, and the cast in the else branch relies on that.
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(
				R.layout.dsccarryforwardrpt_adap,
				viewGroup, false);
		
		holder.dsccarry_sno = (TextView) view.findViewById(R.id.dsccarry_sno);
		holder.dsccarry_closingno = (TextView) view.findViewById(R.id.dsccarry_closingno);
		holder.dsccarry_cfamt = (TextView) view.findViewById(R.id.dsccarry_cfamt);
		holder.dsccarry_remarks = (TextView) view.findViewById(R.id.dsccarry_remarks);
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	// A null value from any getter shows as " :  null".
	holder.dsccarry_sno.setText(" :  "+rowItem.getSno());
	holder.dsccarry_closingno.setText(" :  "+rowItem.getPayno());
	holder.dsccarry_cfamt.setText(" :  "+rowItem.getCFAmt());
	holder.dsccarry_remarks.setText(" :  "+rowItem.getReamrks());
	return view;
}
class ViewHolder{
	TextView dsccarry_sno,dsccarry_closingno,dsccarry_cfamt,dsccarry_remarks;	
}
}
