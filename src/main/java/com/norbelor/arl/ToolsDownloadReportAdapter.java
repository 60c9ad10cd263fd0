/*
 * Supplies the rows of the document list with the view-holder pattern. A row layout is inflated
 * only when no recycled view is offered, and its three TextViews are cached in a ViewHolder stored
 * as the view's tag. Item ids are simply the positions.
 */
package com.norbelor.arl;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.model.ToolsDownloadData;

import java.util.ArrayList;

public class ToolsDownloadReportAdapter extends BaseAdapter{
	
	Context context;
	ArrayList<ToolsDownloadData> toolsDownloadDatas;
	/**
	 * Holds the item bound most recently by getView; each call overwrites it.
	 */
	ToolsDownloadData data;

	public ToolsDownloadReportAdapter(Context context, ArrayList<ToolsDownloadData> toolsDownloadDatas) {
		this.toolsDownloadDatas=toolsDownloadDatas;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return toolsDownloadDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return toolsDownloadDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		data = toolsDownloadDatas.get(position);
		// A recycled row already holds its ViewHolder, so lookups by id happen only once per
		// inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_toolsdownloadrpt,
					parent, false);

			holder.SNO = (TextView) convertView.findViewById(R.id.adapter_toolsdownload_sno);
			holder.date = (TextView) convertView.findViewById(R.id.adapter_toolsdownload_date);
			holder.subject = (TextView) convertView.findViewById(R.id.adapter_toolsdownload_subject);
	        // The underline and background are set only at inflation. Recycled rows keep them, so
	        // every row shows both.
	        holder.subject.setPaintFlags(holder.subject.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
	        convertView.setBackgroundResource(R.drawable.rounded_corners);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.SNO.setText(" :  "+data.getSNo());
		holder.date.setText(" :  "+data.getDATE());
		// Concatenating with an empty string turns a null subject into the text "null" instead of
		// throwing.
		holder.subject.setText(""+data.getSUBJECT());
		
		return convertView;
	}
	
	class ViewHolder {

		TextView SNO;
		TextView date;
		TextView subject;
	}
}
