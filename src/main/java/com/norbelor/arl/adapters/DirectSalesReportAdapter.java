/*
 * Feeds DirectSalesRptData rows to an AdapterView as rounded cards showing six fields, each
 * prefixed with " :  ". The count and the items come straight from the list given to the
 * constructor. getView inflates the row and caches its TextViews in a tagged ViewHolder the first
 * time it is built, and reuses them when the AdapterView recycles that row.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.DirectSalesRptData;

import java.util.ArrayList;

public class DirectSalesReportAdapter extends BaseAdapter {
    ArrayList<DirectSalesRptData> directsalesDatas;
    Context context;

    public DirectSalesReportAdapter(Context context, ArrayList<DirectSalesRptData> directsalesDatas) {
        this.directsalesDatas = directsalesDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return directsalesDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return directsalesDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reading the item first means an out-of-range position throws before any view work is
        // done.
        DirectSalesRptData data = directsalesDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_directsalesreport, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_directsalereport_sno);
            holder.userid = (TextView) view.findViewById(R.id.adapter_directsalereport_userid);
            holder.name = (TextView) view.findViewById(R.id.adapter_directsalereport_name);
            holder.city = (TextView) view.findViewById(R.id.adapter_directsalereport_city);
            holder.status = (TextView) view.findViewById(R.id.adapter_directsalereport_status);
            holder.date = (TextView) view.findViewById(R.id.adapter_directsalereport_date);
            view.setBackgroundResource(R.drawable.rounded_corners);
            // Tagging the holder lets the else branch skip six findViewById calls; the cast there
            // assumes the recycled view was built by this method.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.SNO.setText(" :  " + data.getSNO());
        holder.userid.setText(" :  " + data.getUserID());
        holder.name.setText(" :  " + data.getName());
        holder.city.setText(" :  " + data.getCity());
        holder.status.setText(" :  " + data.getStatus());
        holder.date.setText(" :  " + data.getActivatedData());

        return view;
    }

    class ViewHolder {
        TextView SNO, userid, name, city, status, date;
    }
}
