/*
 * Shows carry-forward bonus report records in an Android list widget, one rounded card per record
 * with six values. The widget asks getCount for the row total and getView for each visible
 * position. getView reuses a recycled row and its cached ViewHolder when given one; otherwise it
 * inflates the layout and caches the six text views as the row's tag. It then writes the record's
 * values, each after a " :  " prefix.
 */
package com.norbelor.arl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.BonusReportCarryFoorwardData;

import java.util.ArrayList;

public class BonusRptCarryForwardAdapter extends BaseAdapter {
Context context;
/**
 * Kept by reference; the list's size at call time is the row count.
 */
ArrayList<BonusReportCarryFoorwardData> bonusReportForCarryForwards;
public BonusRptCarryForwardAdapter(Context context, ArrayList<BonusReportCarryFoorwardData> bonusReportForCarryForwards) {
	this.bonusReportForCarryForwards = bonusReportForCarryForwards;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return bonusReportForCarryForwards.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return bonusReportForCarryForwards.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	BonusReportCarryFoorwardData rowItem = (BonusReportCarryFoorwardData) this.getItem(id);
	// The tag lookup on reuse works because every row this adapter inflates gets its ViewHolder
	// attached below.
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(R.layout.adapter_bonusrptcarryforward,viewGroup, false);
		holder.SNO  = (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_sno);
		holder.Closingno= (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_closngno);
		holder.closingdates = (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_closingdates);
		holder.cfamount = (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_cfamount);
		holder.bonustype = (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_bonustype);
		holder.remarks= (TextView) view.findViewById(R.id.adapter_bonusrptcarryforward_remarks);
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	holder.SNO.setText(" :  "+rowItem.getSno());
	holder.Closingno.setText(" :  "+rowItem.getClosingNo());
	// The closing dates are parsed as HTML. Joining the result to the prefix string keeps only its
	// plain text, so tags are dropped and entities such as &amp; are decoded, but no styling
	// survives.
	holder.closingdates.setText(" :  "+Html.fromHtml(rowItem.getClosingDates()));
	holder.cfamount.setText(" :  "+rowItem.getCfAmount());
	holder.bonustype.setText(" :  "+rowItem.getBonusType());
	holder.remarks.setText(" :  "+rowItem.getRemarks());
	return view;
}
class ViewHolder{
	TextView SNO  ,Closingno,closingdates,cfamount,bonustype,remarks;	
}
}
