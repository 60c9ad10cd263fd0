/*
 * Binds one read-only list row per payable record. Each row shows serial and pay number, closing
 * dates, four bonus amounts, and the brought-forward, gross, TDS and net amounts. A view is
 * inflated and its eleven TextViews are looked up only when the ListView has none to recycle.
 * Those lookups are cached in a ViewHolder tag, and every bind rewrites all eleven fields from the
 * record at that position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.PaybleRptData;

import java.util.ArrayList;

public class SMPayableAdap extends BaseAdapter {
	Context context;
	/**
	 * Held by reference, not copied: getCount, getItem and getView read the caller's list
	 * directly, so it must not be null.
	 */
	ArrayList<PaybleRptData> arraydata;

	public SMPayableAdap(Context ctx, ArrayList<PaybleRptData> data) {
		this.arraydata = data;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return arraydata.size();
	}

	@Override
	public Object getItem(int position) {
		return arraydata.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the item id, so ids change when records are reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PaybleRptData mPaybleRptData = arraydata.get(position);
		final ViewHolder holder;
		// The else branch relies on every recycled view having been built here with its ViewHolder
		// tag set.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.smpayableadap, parent,false);
			holder.smpayable_sno = convertView.findViewById(R.id.smpayable_sno);
			holder.smpayable_payno = convertView.findViewById(R.id.smpayable_payno);
			holder.smpayable_closingdates = convertView.findViewById(R.id.smpayable_closingdates);
			holder.smpayable_retbonus = convertView.findViewById(R.id.smpayable_retbonus);
			holder.smpayable_teambonus = convertView.findViewById(R.id.smpayable_teambonus);
			holder.smpayable_lshipbonus = convertView.findViewById(R.id.smpayable_lshipbonus);
			holder.smpayable_diamondbonus = convertView.findViewById(R.id.smpayable_diamondbonus);
			holder.smpayable_bfamount = convertView.findViewById(R.id.smpayable_bfamount);
			holder.smpayable_grossamt = convertView.findViewById(R.id.smpayable_grossamt);
			holder.smpayable_tds = convertView.findViewById(R.id.smpayable_tds);
			holder.smpayable_netamount = convertView.findViewById(R.id.smpayable_netamount);

			convertView.setBackgroundResource(R.drawable.rounded_corners);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each field is rewritten on every bind because recycled rows keep old text. A null value
		// becomes " :  null" through string concatenation.
		holder.smpayable_sno.setText(" :  "+mPaybleRptData.getSno());
		holder.smpayable_payno.setText(" :  "+mPaybleRptData.getPayno());
		// Html.fromHtml turns the markup into text, but concatenating it with a String keeps only
		// the plain characters, with no styling.
		holder.smpayable_closingdates.setText(" :  "+Html.fromHtml(mPaybleRptData.getClosingDates()));
		holder.smpayable_retbonus.setText(" :  "+mPaybleRptData.getRetBonus());
		holder.smpayable_teambonus.setText(" :  "+mPaybleRptData.getTeamBonus());
		holder.smpayable_lshipbonus.setText(" :  "+mPaybleRptData.getLShipBonus());
		holder.smpayable_diamondbonus.setText(" :  "+mPaybleRptData.getDiamondBonus());
		holder.smpayable_bfamount.setText(" :  "+mPaybleRptData.getBFAmt());
		holder.smpayable_grossamt.setText(" :  "+mPaybleRptData.getGrossAmt());
		holder.smpayable_tds.setText(" :  "+mPaybleRptData.getTDS());
		holder.smpayable_netamount.setText(" :  "+mPaybleRptData.getNetAmt());

		return convertView;
	}

	class ViewHolder {
		TextView smpayable_sno;
		TextView smpayable_payno;
		TextView smpayable_closingdates;
		TextView smpayable_retbonus;
		TextView smpayable_teambonus;
		TextView smpayable_lshipbonus;
		TextView smpayable_diamondbonus;
		TextView smpayable_bfamount;
		TextView smpayable_grossamt;
		TextView smpayable_tds;
		TextView smpayable_netamount;

	}
}
