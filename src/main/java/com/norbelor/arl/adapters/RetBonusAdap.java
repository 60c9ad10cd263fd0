/*
 * Builds the rows of a bonus report list, one row per entry of the caller's RetBonusData list,
 * with count, item and a position-based id read straight from that list. getView inflates a row
 * only when no recycled row is offered and keeps its seven TextViews in a ViewHolder stored as the
 * row's tag. It then rewrites every field from the entry at that position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.RetBonusData;

import java.util.ArrayList;

public class RetBonusAdap extends BaseAdapter
{
    /**
     * Held by reference, so changes by the caller show only after it notifies the adapter.
     */
    ArrayList<RetBonusData> arraydata;
    Context context;

	public RetBonusAdap(Context context,ArrayList<RetBonusData> arraydata)
	{
		this.arraydata=arraydata;
		this.context=context;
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

		// Position serves as the id, so an id does not stay with an entry that moves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		View row = convertView;
		RetBonusData data=arraydata.get(position);
		if(row==null)
		{
			holder = new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			// Passing parent with false applies its layout parameters without adding the row; the
			// list adds it.
			row=inflater.inflate(R.layout.retbonus_adap , parent,false);
            holder.retbonus_sno=(TextView)row.findViewById(R.id.retbonus_sno);
            holder.retbonus_idno=(TextView)row.findViewById(R.id.retbonus_idno);
            holder.retbonus_name=(TextView)row.findViewById(R.id.retbonus_name);
            holder.retbonus_type=(TextView)row.findViewById(R.id.retbonus_type);
            holder.retbonus_bfpv=(TextView)row.findViewById(R.id.retbonus_bfpv);
            holder.retbonus_currweekpv=(TextView)row.findViewById(R.id.retbonus_currweekpv);
            holder.retbonus_totpv=(TextView)row.findViewById(R.id.retbonus_totpv);

            // Background and tag are set once per new row and reused when the row is recycled.
            row.setBackgroundResource(R.drawable.rounded_corners);
			row.setTag(holder);
		}
		else
		{
			 holder = (ViewHolder) row.getTag();
		}


        // Each value gets a " :  " prefix, e.g. a total PV of 20 shows " :  20", and a null value
        // shows " :  null".
        holder.retbonus_sno.setText(" :  "+data.getSno());
        holder.retbonus_idno.setText(" :  "+data.getIDNO());
        holder.retbonus_name.setText(" :  "+data.getName());
        holder.retbonus_type.setText(" :  "+data.getType());
        holder.retbonus_bfpv.setText(" :  "+data.getBFPV());
        holder.retbonus_currweekpv.setText(" :  "+data.getCurrWeekPV());
        holder.retbonus_totpv.setText(" :  "+data.getTotPV());

		return row;
	}
	
	class ViewHolder
	{
		TextView retbonus_sno,retbonus_idno,retbonus_name,retbonus_type,retbonus_bfpv,retbonus_currweekpv,retbonus_totpv;
	}
}
