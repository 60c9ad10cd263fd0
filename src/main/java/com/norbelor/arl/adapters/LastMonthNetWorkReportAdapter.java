/*
 * Binds LastMonthNetWorkData rows to an AdapterView, each as a rounded card of eleven values such
 * as user id, name, level, status and several PV totals, all shown after " :  ". The first time a
 * row view is used, getView inflates the layout and caches the eleven TextViews in a ViewHolder
 * set as the tag. A recycled row hands that holder back, so the method only rewrites the texts for
 * the item at the given position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.LastMonthNetWorkData;

import java.util.ArrayList;

public class LastMonthNetWorkReportAdapter extends BaseAdapter {
    /**
     * A reference to the caller's list, from which the count and the items are read directly. It
     * must be non-null, and the owner should call notifyDataSetChanged after editing it.
     */
    ArrayList<LastMonthNetWorkData> lastMonthNetWorkDatas;
    Context context;

    public LastMonthNetWorkReportAdapter(Context context, ArrayList<LastMonthNetWorkData> lastMonthNetWorkDatas) {
        this.lastMonthNetWorkDatas = lastMonthNetWorkDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lastMonthNetWorkDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return lastMonthNetWorkDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across list edits.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LastMonthNetWorkData data = lastMonthNetWorkDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_lastmonthnetworkreport, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_sno);
            holder.userid = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_userid);
            holder.name = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_name);
            holder.precommpv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_precommpv);
            holder.currentstatus = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_currentstatus);
            holder.level = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_level);
            holder.selfpv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_selfpv);
            holder.grouppv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_grouppv);
            holder.totalpv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_totalpv);
            holder.totalcommpv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_totalcommpv);
            // The pgpv holder field binds to the view with id
            // adapter_lastmonthnetworkrpt_pgpv_slidepv, so layout edits must keep that id.
            holder.pgpv = (TextView) view.findViewById(R.id.adapter_lastmonthnetworkrpt_pgpv_slidepv);

            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The setters run in a different order from the lookups, which is harmless because every
        // field is addressed by name. All eleven must still be set on each call, or a recycled
        // card shows stale values.
        holder.SNO.setText(" :  " + data.getSNO());
        holder.userid.setText(" :  " + data.getUserID());
        holder.name.setText(" :  " + data.getName());
        holder.level.setText(" :  " + data.getLevel());
        holder.currentstatus.setText(" :  " + data.getCurrentStatus());
        holder.precommpv.setText(" :  " + data.getPrevCommPV());
        holder.selfpv.setText(" :  " + data.getSelfPV());
        holder.grouppv.setText(" :  " + data.getGroupPV());
        holder.totalpv.setText(" :  " + data.getTotalPV());
        holder.totalcommpv.setText(" :  " + data.getTotalCommPv());
        holder.pgpv.setText(" :  " + data.getPGPV());
        return view;
    }

    class ViewHolder {
        TextView SNO, userid, name, level, currentstatus, precommpv, selfpv, grouppv, totalpv, totalcommpv, pgpv;
    }
}
