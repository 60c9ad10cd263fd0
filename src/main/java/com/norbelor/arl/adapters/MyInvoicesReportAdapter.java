/*
 * Builds the rows of an invoice report list, one row per entry of the caller's MyInvoicesRptData
 * list, with count, item and a position-based id read straight from that list. getView inflates a
 * row only when no recycled one is offered and keeps its seven TextViews in a ViewHolder stored as
 * the row's tag. It then fills every field from the entry at that position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.MyInvoicesRptData;

import java.util.ArrayList;

public class MyInvoicesReportAdapter extends BaseAdapter
{
    /**
     * The caller's own list, held by reference; changes show once the caller notifies the adapter.
     */
    ArrayList<MyInvoicesRptData> myInvoicesRptDatas;
    Context context;

	public MyInvoicesReportAdapter(Context context,ArrayList<MyInvoicesRptData> myInvoicesRptDatas)
	{
		this.myInvoicesRptDatas=myInvoicesRptDatas;
		this.context=context;
	}
	
	@Override
	public int getCount()
	{
		return myInvoicesRptDatas.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return myInvoicesRptDatas.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The id is just the position, so it does not stay with an entry that moves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{ 
		ViewHolder holder;
		View row = convertView;
		MyInvoicesRptData data=myInvoicesRptDatas.get(position);
		if(row==null)
		{
			holder = new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			row=inflater.inflate(R.layout.adapter_myinvoicesrpt , parent,false);
			holder.SNO=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_sno);
			holder.BillNo=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_billno);
			holder.BillDate=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_billdate);
			holder.Franchisecode=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_franchisecode);
			holder.netamount=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_netamount);
            holder.PV=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_pv);
            holder.Billtype=(TextView)row.findViewById(R.id.adapter_myinvoicesrpt_billtype);
            // Background and tag are set once per inflated row and carry over when the row is
            // recycled.
            row.setBackgroundResource(R.drawable.rounded_corners);
			row.setTag(holder);
		}
		else
		{
			 holder = (ViewHolder) row.getTag();
		}
	   
        // Each value gets only a " :  " prefix, e.g. bill number 12 shows " :  12"; a null value
        // shows " :  null".
        holder.SNO.setText(" :  "+data.getSNO());
        holder.BillNo.setText(" :  "+data.getBillNo());
        holder.BillDate.setText(" :  "+data.getBillDate());
        holder.Franchisecode.setText(" :  "+data.getFranchiseCode());
        holder.netamount.setText(" :  "+data.getNetAmount());
        holder.PV.setText(" :  "+data.getPV());
        holder.Billtype.setText(" :  "+data.getBillType());
		return row;
	}

	class ViewHolder
	{
		TextView SNO,BillNo,BillDate,Franchisecode,netamount,PV,Billtype;
	}
}
