/*
 * Shows GenealogyReportData rows as rounded cards of eight fields: serial number, user id, name,
 * DOJ, city, sponsor, PV and level, each after " :  ". The list handed to the constructor is read
 * directly for the count, the items and the binding. getView creates a row and its tagged
 * ViewHolder only when the AdapterView offers no recycled view; otherwise it refreshes the cached
 * TextViews in place.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.GenealogyReportData;

import java.util.ArrayList;

public class GenealogyReportAdapter extends BaseAdapter {
    /**
     * This is the same list object the caller passed. It must be non-null, and edits to it show
     * only after notifyDataSetChanged.
     */
    ArrayList<GenealogyReportData> genealogyReportDatas;
    Context context;

    public GenealogyReportAdapter(Context context, ArrayList<GenealogyReportData> genealogyReportDatas) {
        this.genealogyReportDatas = genealogyReportDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return genealogyReportDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return genealogyReportDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Returning the position gives ids that shift when rows are added or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GenealogyReportData data = genealogyReportDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_genealogyreport, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_genealogy_sno);
            holder.userid = (TextView) view.findViewById(R.id.adapter_genealogy_userid);
            holder.name = (TextView) view.findViewById(R.id.adapter_genealogy_name);
            holder.DOJ = (TextView) view.findViewById(R.id.adapter_genealogy_doj);
            holder.city = (TextView) view.findViewById(R.id.adapter_genealogy_city);
            holder.sponsor = (TextView) view.findViewById(R.id.adapter_genealogy_sponsor);
            holder.pv = (TextView) view.findViewById(R.id.adapter_genealogy_pv);
            holder.level = (TextView) view.findViewById(R.id.adapter_genealogy_levelno);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each of the eight fields is set on every call, since a reused card would otherwise keep
        // the previous member's values.
        holder.SNO.setText(" :  " + data.getSno());
        holder.userid.setText(" :  " + data.getUserid());
        holder.name.setText(" :  " + data.getName());
        holder.DOJ.setText(" :  " + data.getDOJ());
        holder.city.setText(" :  " + data.getCity());
        holder.sponsor.setText(" :  " + data.getSponsor());
        holder.pv.setText(" :  " + data.getPV());
        holder.level.setText(" :  " + data.getLEVEL());

        return view;
    }

    class ViewHolder {
        TextView SNO, userid, name, city, DOJ, sponsor, pv, level;
    }
}
