/*
 * Shows self bonus report records in an Android list widget, one rounded card per record with
 * sixteen values: several bonus amounts, brought-forward amount, gross, TDS, fund amounts and net
 * amount. getCount and getItem read straight from the stored list, and getView fills one row per
 * visible position. A row is inflated only when the widget offers no recycled row; its sixteen
 * text views are then looked up and cached in a ViewHolder tag. Reused rows take the holder from
 * their tag.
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
import com.norbelor.arl.model.BonusReportSelfData;

import java.util.ArrayList;

public class BonusRptSelfAdapter extends BaseAdapter {
Context context;
/**
 * Stored as given, so adding to or removing from this list outside the adapter changes what later
 * calls see.
 */
ArrayList<BonusReportSelfData> bonusReportSelfDatas;
public BonusRptSelfAdapter(Context context, ArrayList<BonusReportSelfData> bonusReportSelfDatas) {
	this.bonusReportSelfDatas = bonusReportSelfDatas;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return bonusReportSelfDatas.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return bonusReportSelfDatas.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	// The record is fetched before the recycle check so it is ready for the binding steps that run
	// on both paths.
	BonusReportSelfData rowItem = (BonusReportSelfData) this.getItem(id);
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(R.layout.adapter_bonusrptself_report,viewGroup, false);
		holder.SNO = (TextView) view.findViewById(R.id.adapter_bonusrptself_sno);
		holder.payno= (TextView) view.findViewById(R.id.adapter_bonusrptself_payno);
		holder.closingdates = (TextView) view.findViewById(R.id.adapter_bonusrptself_closingdates);
		holder.performancebonus = (TextView) view.findViewById(R.id.adapter_bonusrptself_perfomancebonus);
		holder.managerbonus = (TextView) view.findViewById(R.id.adapter_bonusrptself_managerbonus);
		holder.travelbonus = (TextView) view.findViewById(R.id.adapter_bonusrptself_travelbonus);
		holder.leadershipbonus= (TextView) view.findViewById(R.id.adapter_bonusrptself_leadershipbonus);
		holder.loyaltybonus = (TextView) view.findViewById(R.id.adapter_bonusrptself_loyaltybonus);
		holder.carbonus= (TextView) view.findViewById(R.id.adapter_bonusrptself_carbonus);
		holder.housebonus= (TextView) view.findViewById(R.id.adapter_bonusrptself_housebonus);
		holder.bfamount = (TextView) view.findViewById(R.id.adapter_bonusrptself_bfamount);
		holder.grossamount = (TextView) view.findViewById(R.id.adapter_bonusrptself_grossamount);
		holder.TDS = (TextView) view.findViewById(R.id.adapter_bonusrptself_tds);
		holder.travelfund= (TextView) view.findViewById(R.id.adapter_bonusrptself_travelfund);
		holder.carfund=(TextView) view.findViewById(R.id.adapter_bonusrptself_carfund);
		holder.netamount=(TextView) view.findViewById(R.id.adapter_bonusrptself_netamount);
		// The background is applied once, when the row is created. setTag comes after all lookups,
		// so a reused row's holder is complete.
		view.setBackgroundResource(R.drawable.rounded_corners);
		
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	holder.SNO.setText(" :  "+rowItem.getSno());
	holder.payno.setText(" :  "+rowItem.getPayNo());
	// Html.fromHtml decodes markup in the dates, and concatenation then reduces the result to
	// plain text without styling.
	holder.closingdates.setText(" :  "+Html.fromHtml(rowItem.getClosingDates()));
	holder.performancebonus.setText(" :  "+rowItem.getPerformancebonus());
	holder.managerbonus.setText(" :  "+rowItem.getManagerBonus());
	holder.travelbonus.setText(" :  "+rowItem.getTravelBonus());
	holder.leadershipbonus.setText(" :  "+rowItem.getLeadershipBonus());
	holder.loyaltybonus.setText(" :  "+rowItem.getLoyalityBonus());
	holder.carbonus.setText(" :  "+rowItem.getCarBonus());
	holder.housebonus.setText(" :  "+rowItem.getHouseBonus());
	holder.bfamount.setText(" :  "+rowItem.getBFAmount());
	holder.grossamount.setText(" :  "+rowItem.getGrossAmount());
	holder.TDS.setText(" :  "+rowItem.getTDS());
	// Binding order does not matter here, since each text view is set from its own getter.
	holder.carfund.setText(" :  "+rowItem.getCarFund());
	holder.travelfund.setText(" :  "+rowItem.getTravelFund());
	// All sixteen views are rewritten on every call, so no value from a recycled row's previous
	// record is left on screen.
	holder.netamount.setText(" :  "+rowItem.getNetAmount());
	
	return view;
}
class ViewHolder{
	TextView SNO,payno,closingdates,performancebonus,
	managerbonus,travelbonus,leadershipbonus,loyaltybonus,netamount,
	bfamount,TDS,carfund,travelfund,carbonus,housebonus,grossamount;	
}
}
