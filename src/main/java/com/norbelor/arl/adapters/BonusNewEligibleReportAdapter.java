/*
 * Shows a list of bonus-eligibility report records in an Android list widget, one rounded card per
 * record. The widget calls getCount for the row total, then getView for each visible position.
 * getView fetches the record through getItem and writes eleven of its values into the row's text
 * views. Rows are recycled: the layout is inflated only when no old row is handed in, and its
 * text-view lookups are cached in a ViewHolder stored as the row's tag.
 */
package com.norbelor.arl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.BonusnewEligibleRptData;
import com.norbelor.arl.R;

import java.util.ArrayList;

public class BonusNewEligibleReportAdapter extends BaseAdapter {
Context context;
/**
 * Held by reference, not copied, so getCount and getView always reflect the caller's list as it is
 * at the time of each call.
 */
ArrayList<BonusnewEligibleRptData> bonusnewEligibleRptDatas;
public BonusNewEligibleReportAdapter(Context context, ArrayList<BonusnewEligibleRptData> bonusnewEligibleRptDatas) {
	this.bonusnewEligibleRptDatas = bonusnewEligibleRptDatas;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return bonusnewEligibleRptDatas.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	// Out-of-range positions make ArrayList.get throw IndexOutOfBoundsException.
	return bonusnewEligibleRptDatas.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	// The id is the position itself, so when the list changes it follows the slot, not the record.
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	BonusnewEligibleRptData rowItem = (BonusnewEligibleRptData) this.getItem(id);
	// With no row to reuse, the layout is inflated and its views looked up once. With one, the
	// holder saved as its tag already holds them.
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(R.layout.adapter_bonusneweligible_report,viewGroup, false);
		holder.SNO = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_sno);
		holder.closingno= (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_closingno);
		holder.closingdates = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_closingdates);
		holder.gross = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_gross);
		holder.TDS = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_tds);
		holder.netamount=(TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_netamount);
		holder.accountno = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_accountno);
		holder.ifsccode = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_ifsccode);
		holder.city = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_city);
		holder.state = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_state);
		holder.country = (TextView) view.findViewById(R.id.adapter_bonusneweligiblereport_country);
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	// Concatenating with the prefix turns a null value into the text " :  null".
	holder.SNO.setText(" :  "+rowItem.getSNO());
	holder.closingno.setText(" :  "+rowItem.getClosingNo());
	holder.closingdates.setText(" :  "+rowItem.getClosingDates());
	holder.gross.setText(" :  "+rowItem.getGross());
	holder.TDS.setText(" :  "+rowItem.getTDS());
	holder.netamount.setText(" :  "+rowItem.getNetAmount());
	holder.accountno.setText(" :  "+rowItem.getAccountNo());
	holder.ifsccode.setText(" :  "+rowItem.getIFSCCODE());
	holder.city.setText(" :  "+rowItem.getCITY());
	holder.state.setText(" :  "+rowItem.getState());
	holder.country.setText(" :  "+rowItem.getCountry());
	return view;
}
class ViewHolder{
	TextView SNO,closingno,closingdates,gross,TDS,netamount,
			accountno,ifsccode,city,state,country;	
}
}
