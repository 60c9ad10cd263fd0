/*
 * Builds the rows of a matching-tree report list, one row per entry of the caller's
 * MatchingTreeViewData list. getCount, getItem and getItemId read straight from that list. getView
 * inflates a row only when the list offers no recycled one, keeps the row's ten TextViews in a
 * ViewHolder stored as the row's tag, and then writes a caption plus value into each. The list is
 * held by reference, so the caller changes it and then notifies the adapter to redraw.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.MatchingTreeViewData;

import java.util.ArrayList;

public class MatchingTreeviewAdapter extends BaseAdapter
{
	/**
	 * This is the caller's list itself, not a copy, and every position passed in must be below its
	 * size.
	 */
	ArrayList<MatchingTreeViewData> reportViewDataList;
	Context context;

	public MatchingTreeviewAdapter(Context context,ArrayList<MatchingTreeViewData> reportViewDataList) 
	{
		this.reportViewDataList=reportViewDataList;
		this.context=context;
	}

 	@Override
	public int getCount() 
	{
		return reportViewDataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return reportViewDataList.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The id is just the position, so it does not follow an entry that moves to another index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		View row = convertView;
		MatchingTreeViewData data=reportViewDataList.get(position);	
		if (row == null)
		{	 
	        holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with false gives the row the parent's layout parameters but leaves
			// adding it to the list itself.
			row = inflater.inflate(R.layout.adapter_matchingtreeview, parent, false);
			
			holder.sNo = (TextView) row.findViewById(R.id.adapter_matchingtree_sno);
			holder.userid = (TextView)  row.findViewById(R.id.adapter_matchingtree_userid);
			holder.name = (TextView)  row.findViewById(R.id.adapter_matchingtree_name);
			holder.sponsor = (TextView)  row.findViewById(R.id.adapter_matchingtree_sponsorid);
			holder.doj = (TextView)  row.findViewById(R.id.adapter_matchingtree_joindate);
			holder.status = (TextView)  row.findViewById(R.id.adapter_matchingtree_status);
			holder.leftGCount = (TextView)  row.findViewById(R.id.adapter_matchingtree_leftgreencount);
			holder.LeftOCount = (TextView)  row.findViewById(R.id.adapter_matchingtree_leftorangecount);
			holder.RightGCount = (TextView)  row.findViewById(R.id.adapter_matchingtree_rightgreencount);
			holder.RightOcount = (TextView)  row.findViewById(R.id.adapter_matchingtree_rightorangecount);
			
			// Only a newly inflated row gets a holder and the background; a recycled row already
			// has both, so the else branch just reads the tag back.
			row.setTag(holder);
			row.setBackgroundResource(R.drawable.rounded_corners);
		}
		else
		{
			holder = (ViewHolder) row.getTag();
		}
		// Every field is rewritten on each call, recycled row or not, so no text from an earlier
		// position stays behind; a null value prints as "null".
		holder.sNo.setText("S.No  : "+data.getSNo());
		holder.userid.setText("User ID  : "+data.getUSERID());
		holder.name.setText("Name  : "+data.getNAME());
		holder.sponsor.setText("Sponsor ID  : "+data.getSPONSORID());
		holder.doj.setText("Join Date  : "+data.getDOJ());
		holder.status.setText("Status  : "+data.getSTATUS());
		// Each side's count is followed by its BV figure, e.g. count 3 and BV 150 give "Left
		// Orange Count  : 3 ( 150 BV ) ".
		holder.LeftOCount.setText("Left Orange Count  : "+data.getLeftOrangeCount()+" ( "+data.getLeftBVOrangeCount()+" BV ) ");
		holder.leftGCount.setText("Left Green Count  : "+data.getLeftGreenCount() +" ( "+data.getLeftBVGreenCount()+" BV ) ");
		holder.RightGCount.setText("Right Green Count  : "+data.getRightGreenCount() +" ( "+data.getRightBVGreenCount()+" BV ) ");
		holder.RightOcount.setText("Right Orange Count  : "+data.getRightOrangeCount() +" ( "+data.getRightBVOrangeCount()+" BV ) ");
		
		return row;
	}

	class ViewHolder
	{
		TextView 
		sNo,userid,name,status,sponsor,doj,
		leftGCount,LeftOCount,RightGCount,RightOcount;
	}
}
