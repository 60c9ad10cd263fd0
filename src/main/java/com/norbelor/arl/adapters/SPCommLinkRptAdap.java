/*
 * Binds one read-only list row per commission-link record. Each row shows serial number, user id,
 * name, team, brought-forward, current-week, total and matching PV, points and carried-forward PV.
 * A view is inflated and its ten TextViews are looked up only when the ListView has none to
 * recycle. Those lookups are cached as a ViewHolder tag, and each bind rewrites all ten fields
 * from the record at that position.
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
import com.norbelor.arl.model.CommLinkRptData;

import java.util.ArrayList;

public class SPCommLinkRptAdap extends BaseAdapter {

	Context context;
	/**
	 * The caller's list is held by reference and read directly, so it must not be null and later
	 * changes appear in the rows.
	 */
	ArrayList<CommLinkRptData> arraydata;

	public SPCommLinkRptAdap(Context ctx,ArrayList<CommLinkRptData> data) {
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
		// The position doubles as the item id, so ids follow list order, not records.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CommLinkRptData rowData = arraydata.get(position);
		final ViewHolder holder;
		// The else branch assumes any recycled view was inflated here and carries its ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.spcommlinkrptadapter,parent, false);
			holder.commlink_sno = convertView.findViewById(R.id.commlink_sno);
			holder.commlink_userid = convertView.findViewById(R.id.commlink_userid);
			holder.commlink_name = convertView.findViewById(R.id.commlink_name);
			holder.commlink_team = convertView.findViewById(R.id.commlink_team);
			holder.commlink_bfpv = convertView.findViewById(R.id.commlink_bfpv);
			holder.commlink_currweekpv = convertView.findViewById(R.id.commlink_currweekpv);
			holder.commlink_totalpv = convertView.findViewById(R.id.commlink_totalpv);
			holder.commlink_matchingpv = convertView.findViewById(R.id.commlink_matchingpv);
			holder.commlink_points = convertView.findViewById(R.id.commlink_points);
			holder.commlink_cfpv = convertView.findViewById(R.id.commlink_cfpv);
		
			convertView.setBackgroundResource(R.drawable.rounded_corners);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is rewritten on each bind because recycled views keep their previous text. A
		// null value shows as " :  null".
		holder.commlink_sno.setText(" :  "+rowData.getSNo());
		// Only the user id passes through Html.fromHtml. Joining the result to a String keeps its
		// plain characters but drops any styling.
		holder.commlink_userid.setText(" :  "+Html.fromHtml(rowData.getUserId()));
		holder.commlink_name.setText(" :  "+rowData.getName());
		holder.commlink_team.setText(" :  "+rowData.getTeam());
		holder.commlink_bfpv.setText(" :  "+rowData.getBFPV());
		holder.commlink_currweekpv.setText(" :  "+rowData.getCurrWeekPV());
		holder.commlink_totalpv.setText(" :  "+rowData.getTotPV());
		holder.commlink_matchingpv.setText(" :  "+rowData.getMatchingPV());
		holder.commlink_points.setText(" :  "+rowData.getPoints());
		holder.commlink_cfpv.setText(" :  "+rowData.getCFPV());
		
		return convertView;
	}

	class ViewHolder {
		TextView commlink_sno;
		TextView commlink_userid;
		TextView commlink_name;
		TextView commlink_team;
		TextView commlink_bfpv;
		TextView commlink_currweekpv;
		TextView commlink_totalpv;
		TextView commlink_matchingpv;
		TextView commlink_points;
		TextView commlink_cfpv;


	}
}
