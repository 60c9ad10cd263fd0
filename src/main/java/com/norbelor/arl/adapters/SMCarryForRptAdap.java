/*
 * Builds the rows of a carry-forward report list, one row per entry of the caller's
 * CarryForRptData list. Count, item and a position-based id come straight from that list. getView
 * inflates a row only when no recycled one is offered and keeps its ten TextViews in a ViewHolder
 * stored as the row's tag. On every call it rewrites all ten fields from the entry at that
 * position, so a recycled row shows nothing from its earlier entry.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.CarryForRptData;

import java.util.ArrayList;

public class SMCarryForRptAdap extends BaseAdapter {

	/**
	 * The caller's list, held by reference; the caller notifies the adapter after changing it.
	 */
	ArrayList<CarryForRptData> arraydata;
	Context context;

	public SMCarryForRptAdap(Context context,
			ArrayList<CarryForRptData> arraydata) {
		this.arraydata = arraydata;
		this.context = context;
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

		// The id equals the position, so it does not follow an entry that moves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View row = convertView;
		CarryForRptData data = arraydata.get(position);
		if (row == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// The parent gives the row its layout parameters, while false leaves adding the row to
			// the list.
			row = inflater.inflate(R.layout.smcarryforward_adapter, parent,
					false);
			holder.carryfor_sno = (TextView) row
					.findViewById(R.id.carryfor_sno);
            holder.carryfor_closingno = (TextView) row
                    .findViewById(R.id.carryfor_closingno);
            holder.carryfor_closingdates = (TextView) row
					.findViewById(R.id.carryfor_closingdates);
			holder.carryfor_userid = (TextView) row
					.findViewById(R.id.carryfor_userid);
            holder.carryfor_name = (TextView) row
					.findViewById(R.id.carryfor_name);
			holder.carryfor_cfamt = (TextView) row
					.findViewById(R.id.carryfor_cfamt);
			holder.carryfor_city = (TextView) row
					.findViewById(R.id.carryfor_city);
			holder.carryfor_state = (TextView) row
					.findViewById(R.id.carryfor_state);
			holder.carryfor_country = (TextView) row
					.findViewById(R.id.carryfor_country);
			holder.carryfor_remarks = (TextView) row
					.findViewById(R.id.carryfor_remarks);

			// Background and tag are set only on a newly inflated row; recycled rows keep both.
			row.setBackgroundResource(R.drawable.rounded_corners);
			row.setTag(holder);
		} else {
			// A recycled row's tag is always a ViewHolder, because every row built above gets one
			// before it is returned.
			holder = (ViewHolder) row.getTag();
		}

		// Each value gets a " :  " prefix, e.g. a carried-forward amount of 500 shows " :  500",
		// and a null value shows " :  null".
		holder.carryfor_sno.setText(" :  " + data.getSNo());
        holder.carryfor_closingno.setText(" :  " + data.getClosingNo());
        holder.carryfor_closingdates.setText(" :  " + data.getClosingDate());
		holder.carryfor_userid.setText(" :  " + data.getUserID());
		holder.carryfor_name.setText(" :  " + data.getName());
		holder.carryfor_cfamt.setText(" :  " + data.getCFAmt());
		holder.carryfor_city.setText(" :  " + data.getCity());
		holder.carryfor_state.setText(" :  " + data.getState());
		holder.carryfor_country.setText(" :  " + data.getCountry());
		holder.carryfor_remarks.setText(" :  " + data.getRemarks());

		return row;
	}

	class ViewHolder {
		TextView carryfor_sno, carryfor_closingno, carryfor_userid,
				carryfor_name, carryfor_closingdates,carryfor_cfamt, carryfor_city,
				carryfor_state, carryfor_country,carryfor_remarks;
	}
}
