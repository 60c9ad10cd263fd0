/*
 * Shows credit request records in an Android list widget, one rounded card per request with eleven
 * values, including request code and date, payment mode, bank details, deposit date, amount,
 * status and remarks. The widget asks getCount for the row total and getView for each visible
 * position. getView inflates the card and looks up its text views once per new row, caching them
 * in a ViewHolder set as the row's tag. On recycled rows it reads that tag back before writing the
 * record's values.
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
import com.norbelor.arl.model.CrediRequestData;

import java.util.ArrayList;

public class CreditRequestReportAdapter extends BaseAdapter {
Context context;
/**
 * Kept by reference, so positions passed to getItem must fall within its current size.
 */
ArrayList<CrediRequestData> creditrequestDatas;
public CreditRequestReportAdapter(Context context, ArrayList<CrediRequestData> creditrequestDatas) {
	this.creditrequestDatas = creditrequestDatas;
	this.context = context;
}
 
@Override
public int getCount() {
	// getCount() represents how many items are in the list
	return creditrequestDatas.size();
}
 
@Override
// get the data of an item from a specific position
// i represents the position of the item in the list
public Object getItem(int i) {
	return creditrequestDatas.get(i);
}
 
@Override
// get the position id of the item from the list
public long getItemId(int i) {
	// The position doubles as the row id, so ids only match records while the list order stays the
	// same.
	return i;
}

@SuppressLint("InflateParams") @Override
public View getView(int id, View view, ViewGroup viewGroup) {
	ViewHolder holder;
	CrediRequestData rowItem = (CrediRequestData) this.getItem(id);
	// A new row is created only when the widget has none to recycle, which keeps findViewById
	// calls to one set per created row.
	if (view == null) {
		holder = new ViewHolder();
		view =LayoutInflater.from(context).inflate(R.layout.adapter_creditrequestreport,viewGroup, false);
		holder.SNO = (TextView) view.findViewById(R.id.adapter_creditrequestreport_sno);
		holder.Reqcode= (TextView) view.findViewById(R.id.adapter_creditrequestreport_reqcode);
		holder.Reqdate = (TextView) view.findViewById(R.id.adapter_creditrequestreport_reqdate);
		holder.MOP = (TextView) view.findViewById(R.id.adapter_creditrequestreport_mop);
		holder.bank = (TextView) view.findViewById(R.id.adapter_creditrequestreport_bank);
		holder.Branch = (TextView) view.findViewById(R.id.adapter_creditrequestreport_branch);
		holder.city = (TextView) view.findViewById(R.id.adapter_creditrequestreport_city);
		holder.depositeddate= (TextView) view.findViewById(R.id.adapter_creditrequestreport_depositedate);
		holder.reqamount = (TextView) view.findViewById(R.id.adapter_creditrequestreport_reqamount);
		holder.status = (TextView) view.findViewById(R.id.adapter_creditrequestreport_status);
		holder.remarks = (TextView) view.findViewById(R.id.adapter_creditrequestreport_remarks);
		view.setBackgroundResource(R.drawable.rounded_corners);
		view.setTag(holder);
	}else{
		holder = (ViewHolder) view.getTag();
	}
	// Each value is prefixed with " :  " and rewritten on every call, replacing whatever a
	// recycled row last showed.
	holder.SNO.setText(" :  "+rowItem.getSNO());
	holder.Reqcode.setText(" :  "+rowItem.getReqcode());
	holder.Reqdate.setText(" :  "+rowItem.getReqDate());
	holder.MOP.setText(" :  "+rowItem.getMOP());
	holder.bank.setText(" :  "+rowItem.getBank());
	holder.Branch.setText(" :  "+rowItem.getBranch());
	holder.city.setText(" :  "+rowItem.getCity());
	holder.depositeddate.setText(" :  "+rowItem.getDepositedDate());
	holder.reqamount.setText(" :  "+rowItem.getReqAmount());
	holder.status.setText(" :  "+rowItem.getStatus());
	holder.remarks.setText(" :  "+rowItem.getRemarks());
	return view;
}
class ViewHolder{
	TextView SNO,Reqcode,Reqdate,MOP,bank,Branch,city,depositeddate,reqamount,status,remarks,amount;	
}
}
