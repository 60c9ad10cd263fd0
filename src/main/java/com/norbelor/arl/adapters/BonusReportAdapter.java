/*
 * Shows bonus report records in an Android list widget, one rounded card per record with five
 * values: serial number, date range, orbit number, step number and total earned. getView takes the
 * record for a position via getItem and reuses a recycled row when offered one. Otherwise it
 * inflates the row layout and caches its five text views in a ViewHolder set as the row's tag.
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
import com.norbelor.arl.model.BonusRptData;

import java.util.ArrayList;

public class BonusReportAdapter extends BaseAdapter{
Context context;
ArrayList<BonusRptData> bonusrptDatas;
public BonusReportAdapter(Context context, ArrayList<BonusRptData> bonusrptDatas) {
	this.bonusrptDatas = bonusrptDatas;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return bonusrptDatas.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return bonusrptDatas.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	// The cast is needed because getItem returns Object; the list is typed as BonusRptData, so the
	// cast holds.
	BonusRptData rowItem = (BonusRptData) this.getItem(id);
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(R.layout.adapter_bonusrptreport,viewGroup, false);
		holder.SNO = (TextView) view.findViewById(R.id.adapter_bonusrptreport_sno);
		holder.DataRange= (TextView) view.findViewById(R.id.adapter_bonusrptreport_datarange);
		holder.Orbitno= (TextView) view.findViewById(R.id.adapter_bonusrptreport_orbitno);
		holder.Stepno = (TextView) view.findViewById(R.id.adapter_bonusrptreport_stepno);
		holder.totalearned = (TextView) view.findViewById(R.id.adapter_bonusrptreport_totalearned);
		// Set at inflation only; a recycled row keeps its background.
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	// Each value is rebound on every call, since a recycled row still shows the text of the record
	// it last displayed.
	holder.SNO.setText(" :  "+rowItem.getSNO());
	holder.DataRange.setText(" :  "+rowItem.getDataRange());
	holder.Orbitno.setText(" :  "+rowItem.getOrbitNo());
	holder.Stepno.setText(" :  "+rowItem.getStepno());
	holder.totalearned.setText(" :  "+rowItem.getTotalEarned());
	return view;
}
class ViewHolder{
	TextView SNO, DataRange , Orbitno,Stepno,totalearned;	
}
}
