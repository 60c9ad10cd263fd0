/*
 * Binds a list of BonusnewCarryForwardRptData to rows of the adapter_bonusnewcarryforward_report
 * layout for a ListView. getView inflates a row only when the list offers no recycled view. It
 * caches the row's five TextViews in a ViewHolder stored as the row's tag, and on reuse takes the
 * holder back from that tag. Each row shows the serial number, closing number, closing dates,
 * carry-forward amount and remarks, each after a separator prefix.
 */
package com.norbelor.arl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BonusNewCarryForwarAdapter extends BaseAdapter{
	/**
	 * The list is held by reference and read on every getCount and getView call.
	 */
	ArrayList<BonusnewCarryForwardRptData> bonusnewCarryForwardRptDatas;
	Context context;
	class ViewHolder {
		TextView SNO;
		TextView closingno;
		TextView closingdates;
		TextView cfamt;
		TextView remarks;
	}
	public BonusNewCarryForwarAdapter(Context context,ArrayList<BonusnewCarryForwardRptData> bonusnewCarryForwardRptDatas) {
		this.bonusnewCarryForwardRptDatas = bonusnewCarryForwardRptDatas;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return bonusnewCarryForwardRptDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return bonusnewCarryForwardRptDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions; the row data carries no id of its own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View ItemView;
		BonusnewCarryForwardRptData data=bonusnewCarryForwardRptDatas.get(position);
		if(convertView==null){
			holder = new ViewHolder();
			ItemView=LayoutInflater.from(context).inflate(
					R.layout.adapter_bonusnewcarryforward_report, parent,false);
			holder.SNO=(TextView) ItemView.findViewById(R.id.adapter_bonusnewcarryforward_sno);
			holder.closingno=(TextView) ItemView.findViewById(R.id.adapter_bonusnewcarryforward_closingno);
			holder.closingdates=(TextView) ItemView.findViewById(R.id.adapter_bonusnewcarryforward_closingdates);
			holder.cfamt=(TextView) ItemView.findViewById(R.id.adapter_bonusnewcarryforward_ctamt);
			holder.remarks=(TextView) ItemView.findViewById(R.id.adapter_bonusnewcarryforward_remarks);
			// The background is set once, at inflation, and recycled rows keep it.
			ItemView.setBackgroundResource(R.drawable.rounded_corners);
			ItemView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
			ItemView= convertView;
		}
		// Values are joined by string concatenation, so a null field shows as the text null.
		holder.SNO.setText(" :  "+data.getSNO());
		holder.closingno.setText(" :  "+data.getCLOSINGNO());
		holder.closingdates.setText(" :  "+data.getCLOSINGDATES());
		holder.cfamt.setText(" :  "+data.getCFAMT());
		holder.remarks.setText(" :  "+data.getREMARKS());
		
		return ItemView;
	}

}
