/*
 * Binds one read-only list row per business-report entry. Each row shows serial number, user id,
 * name, city, registration and activation dates, and self, downline and total BV. A view is
 * inflated and its nine TextViews are looked up only when no recycled view is offered. The lookups
 * are kept in a ViewHolder tag, and every bind rewrites all nine fields from the entry at that
 * position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.BussRptSmart;

import java.util.ArrayList;

public class SPBusRPtAdap extends BaseAdapter {
	Context context;
	/**
	 * The caller's list is kept by reference and read directly, so it must not be null.
	 */
	ArrayList<BussRptSmart> myNetworkRptDatas;

	public SPBusRPtAdap(Context ctx, ArrayList<BussRptSmart> data) {
		this.myNetworkRptDatas = data;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return myNetworkRptDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return myNetworkRptDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the item id, so ids are tied to list order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final BussRptSmart mBussRptSmart = myNetworkRptDatas.get(position);
		final ViewHolder holder;
		// A new row is built only without a recycled view. The else branch expects the tag set
		// below to be a ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.spbusrptadap,parent, false);
			holder.spbus_sno = convertView.findViewById(R.id.spbus_sno);
			holder.spbus_userid = convertView.findViewById(R.id.spbus_userid);
			holder.spbus_name = convertView.findViewById(R.id.spbus_name);
			holder.spbus_city = convertView.findViewById(R.id.spbus_city);
			holder.spbus_regdate = convertView.findViewById(R.id.spbus_regdate);
			holder.spbus_actdate = convertView.findViewById(R.id.spbus_actdate);
			holder.spbus_selfbv = convertView.findViewById(R.id.spbus_selfbv);
			holder.spbus_downbv = convertView.findViewById(R.id.spbus_downbv);
			holder.spbus_totbv = convertView.findViewById(R.id.spbus_totbv);

			convertView.setBackgroundResource(R.drawable.rounded_corners);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All nine values are set on every bind so a recycled row shows no stale data. A null
		// value appears as " :  null".
		holder.spbus_sno.setText(" :  "+mBussRptSmart.getSNo());
		holder.spbus_userid.setText(" :  "+mBussRptSmart.getUserId());
		holder.spbus_name.setText(" :  "+mBussRptSmart.getName());
		holder.spbus_city.setText(" :  "+mBussRptSmart.getCity());
		holder.spbus_regdate.setText(" :  "+mBussRptSmart.getRegDate());
		holder.spbus_actdate.setText(" :  "+mBussRptSmart.getActDate());
		holder.spbus_selfbv.setText(" :  "+mBussRptSmart.getSelfBV());
		holder.spbus_downbv.setText(" :  "+mBussRptSmart.getDownBV());
		holder.spbus_totbv.setText(" :  "+mBussRptSmart.getTotBV());
		
		return convertView;
	}

	class ViewHolder {
		/**
		 * Caches the nine TextViews so lookups happen once per inflated row.
		 */
		TextView spbus_sno,spbus_userid,spbus_name,spbus_city,spbus_regdate,spbus_actdate,spbus_selfbv,spbus_downbv,spbus_totbv;
	}
}
