/*
 * Binds one read-only list row per team member. Each row shows serial number, user id, name,
 * joining date, downto, status and BV. A view is inflated and its seven TextViews are looked up
 * only when no recycled view is offered. The lookups are stored in a ViewHolder tag, and every
 * bind rewrites all seven fields from the record at that position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.TeamAData;

import java.util.ArrayList;

public class TeamAReportAdapter extends BaseAdapter {

	Context context;
	/**
	 * The caller's list is kept by reference and read directly by getCount, getItem and getView,
	 * so it must not be null.
	 */
	ArrayList<TeamAData> TeamADatas;

	public TeamAReportAdapter(Context ctx, ArrayList<TeamAData> data) {
		this.TeamADatas = data;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return TeamADatas.size();
	}

	@Override
	public Object getItem(int position) {
		return TeamADatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the item id, so ids depend on list order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TeamAData rowData = TeamADatas.get(position);
		final ViewHolder holder;
		// A row is inflated only when needed. The else branch relies on the ViewHolder tag set at
		// creation.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.adapter_teamareport,
					parent, false);
			holder.SNO = convertView
					.findViewById(R.id.adapter_teamAreport_sno);
			holder.userid = convertView
					.findViewById(R.id.adapter_teamAreport_userid);
			holder.name = convertView
					.findViewById(R.id.adapter_teamAreport_name);
			holder.DOJ = convertView
					.findViewById(R.id.adapter_teamAreport_doj);
			holder.downto = convertView
					.findViewById(R.id.adapter_teamAreport_downto);
			holder.status = convertView
					.findViewById(R.id.adapter_teamAreport_status);
			holder.bv = convertView.findViewById(R.id.adapter_teamAreport_bv);

			convertView.setBackgroundResource(R.drawable.rounded_corners);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All seven values are rewritten on each bind so a recycled row never shows the previous
		// member. A null field appears as " :  null".
		holder.SNO.setText(" :  " + rowData.getSno());
		holder.userid.setText(" :  " + rowData.getUserid());
		holder.name.setText(" :  " + rowData.getName());
		holder.DOJ.setText(" :  " + rowData.getJoindate());
		holder.downto.setText(" :  " + rowData.getDownto());
		holder.status.setText(" :  " +  rowData.getStatus());
		holder.bv.setText(" :  " + rowData.getBV());

		return convertView;
	}

	class ViewHolder {
		TextView SNO;
		TextView userid;
		TextView name;
		TextView DOJ;
		TextView downto;
		TextView status;
		TextView bv;

	}
}
