/*
 * Builds the rows of a network report list, one row per entry of the caller's MyNetworkRptData
 * list. Count, item and a position-based id come straight from that list. getView inflates a row
 * only when no recycled one is given, keeps the ten TextViews in a ViewHolder stored as the row's
 * tag, and on every call rewrites all ten from the entry at that position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.MyNetworkRptData;

import java.util.ArrayList;

public class MyNetworkReportAdapter extends BaseAdapter
{
    /**
     * Held by reference, so the caller must notify the adapter after changing the list.
     */
    ArrayList<MyNetworkRptData> myNetworkRptDatas;
    Context context;

	public MyNetworkReportAdapter(Context context,ArrayList<MyNetworkRptData> myNetworkRptDatas)
	{
		this.myNetworkRptDatas=myNetworkRptDatas;
		this.context=context;
	}
	
	@Override
	public int getCount()
	{
		return myNetworkRptDatas.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return myNetworkRptDatas.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Position doubles as the id, so ids are not stable when entries move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		View row = convertView;
		MyNetworkRptData data=myNetworkRptDatas.get(position);
		if(row==null)
		{
			holder = new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			// The parent supplies the layout parameters, while false leaves adding the row to the
			// list.
			row=inflater.inflate(R.layout.adapter_mynetworkreport , parent,false);
			holder.SNO=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_sno);
			holder.userid=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_userid);
			holder.name=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_name);
			holder.precommpv=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_precommpv);
			holder.currentstatus=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_currentstatus);
            holder.level=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_level);
            holder.selfpv=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_selfpv);
            holder.grouppv=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_grouppv);
            holder.totalpv=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_totalpv);
            holder.totalcommpv=(TextView)row.findViewById(R.id.adapter_mynetworkrpt_totalcommpv);
            // Set only on a newly inflated row; a recycled row keeps its background and holder
            // tag.
            row.setBackgroundResource(R.drawable.rounded_corners);
			row.setTag(holder);
		}
		else
		{
			 holder = (ViewHolder) row.getTag();
		}
	   
        // The fields are filled in a different order than they were looked up, which is harmless
        // since each is set independently. Each gets a " :  " prefix, e.g. level 4 shows " :  4",
        // and a null value shows " :  null".
        holder.SNO.setText(" :  "+data.getSNO());
        holder.userid.setText(" :  "+data.getUserID());
        holder.name.setText(" :  "+data.getName());
        holder.level.setText(" :  "+data.getLevel());
        holder.currentstatus.setText(" :  "+data.getCurrentStatus());
        holder.precommpv.setText(" :  "+data.getPrevCommPV());
        holder.selfpv.setText(" :  "+data.getSelfPV());
        holder.grouppv.setText(" :  "+data.getGroupPV());
        holder.totalpv.setText(" :  "+data.getTotalPV());
        holder.totalcommpv.setText(" :  "+data.getTotalCommPv());
		return row;
	}

	class ViewHolder
	{
		TextView SNO,userid,name,precommpv,currentstatus,level,selfpv,grouppv,totalpv,totalcommpv;
	}
}
