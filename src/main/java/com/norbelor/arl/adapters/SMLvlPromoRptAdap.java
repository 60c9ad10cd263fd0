/*
 * Binds one read-only list row per level-promotion record, showing its serial number, bonus type
 * and effective payout number, using the same inflate-once, cache-in-tag pattern as the other
 * report adapters.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.LevelPromoRptData;

import java.util.ArrayList;

public class SMLvlPromoRptAdap extends BaseAdapter {

	Context context;
	/**
	 * The caller's list is kept by reference and read directly, so it must not be null.
	 */
	ArrayList<LevelPromoRptData> arraydata;

	public SMLvlPromoRptAdap(Context ctx, ArrayList<LevelPromoRptData> data) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final LevelPromoRptData mLevelPromoRptData= arraydata.get(position);
		final ViewHolder holder;
		// A row is inflated only when no recycled view is given. The else branch assumes the view
		// came from this adapter and carries a ViewHolder tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.smlvlpromorpt_adap,parent, false);
			holder.smlevelpromo_sno = (TextView) convertView.findViewById(R.id.smlevelpromo_sno);
			holder.smlevelpromo_bonustype = (TextView) convertView.findViewById(R.id.smlevelpromo_bonustype);
			holder.smlevelpromo_effpayoutno = (TextView) convertView.findViewById(R.id.smlevelpromo_effpayoutno);
			
			convertView.setBackgroundResource(R.drawable.rounded_corners);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All three values are rewritten on every bind so a recycled view never keeps the previous
		// record's text. A null value shows as " :  null".
		holder.smlevelpromo_sno.setText(" :  "+mLevelPromoRptData.getSno());
		holder.smlevelpromo_bonustype.setText(" :  "+mLevelPromoRptData.getBonusType());
		holder.smlevelpromo_effpayoutno.setText(" :  "+mLevelPromoRptData.getEffPayno());
		
		return convertView;
	}
	
	class ViewHolder {
		TextView smlevelpromo_sno;
		TextView smlevelpromo_bonustype;
		TextView smlevelpromo_effpayoutno;
		
		
	}
}
