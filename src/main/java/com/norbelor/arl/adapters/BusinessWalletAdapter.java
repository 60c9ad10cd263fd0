/*
 * Shows business wallet entries in an Android list widget, one rounded card per entry with serial
 * number, date, balance, added amount, deducted amount and description. getView gets the entry for
 * a position through getItem. It reuses the recycled row and its ViewHolder tag when one is
 * offered, or inflates a new row and caches its six text views, and then fills them.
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
import com.norbelor.arl.model.BusinessWalletData;

import java.util.ArrayList;

public class BusinessWalletAdapter extends BaseAdapter {
Context context;
/**
 * Not copied; the caller's list decides the row count and contents at each call.
 */
ArrayList<BusinessWalletData> businessWalletDatas;
public BusinessWalletAdapter(Context context,
		ArrayList<BusinessWalletData> businessWalletDatas) {
	this.businessWalletDatas = businessWalletDatas;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return businessWalletDatas.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return businessWalletDatas.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	BusinessWalletData rowItem = (BusinessWalletData) this.getItem(id);
	if (view == null) {
		holder = new ViewHolder();
		// Inflating with the parent but not attaching lets the widget apply the parent's layout
		// parameters and add the row itself.
		view =LayoutInflater.from(context).inflate(
				R.layout.adapter_businesswallet,
				viewGroup, false);
		holder.SNO = (TextView) view.findViewById(R.id.adapetbusinesswallet_sno);
		holder.Date = (TextView) view.findViewById(R.id.adapetbusinesswallet_dated);
		holder.Availableamount= (TextView) view.findViewById(R.id.adapetbusinesswallet_balance);
		holder.addedamount = (TextView) view.findViewById(R.id.adapetbusinesswallet_addedamount);
		holder.deductedamount = (TextView) view.findViewById(R.id.adapetbusinesswallet_deductedamount);
		holder.Description = (TextView) view.findViewById(R.id.adapetbusinesswallet_description);
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	// Values here use a one-space " : " prefix, and a null getter result is shown as " : null".
	holder.SNO.setText(" : "+rowItem.getSNO());
	holder.Date.setText(" : "+rowItem.getDATED());
	holder.Availableamount.setText(" : "+rowItem.getBALANCE());
	holder.addedamount.setText(" : "+rowItem.getADDEDAMOUNT());
	holder.deductedamount.setText(" : "+rowItem.getDEDUCTEDAMOUNT());
	holder.Description.setText(" : "+rowItem.getDESCRIPTION());
	return view;
}
class ViewHolder{
	TextView SNO,Date,Availableamount,addedamount,deductedamount,Description;	
}
}
