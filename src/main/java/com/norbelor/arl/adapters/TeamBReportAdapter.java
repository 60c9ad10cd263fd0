/*
 * Binds a list of TeamBData rows to an AdapterView, one adapter_teambreport row per item. The
 * adapter keeps the caller's list by reference, so getCount, getItem and getView read its current
 * contents. getView inflates a row only when no recycled view is offered, caches its seven
 * TextViews in a ViewHolder stored as the view's tag, and then fills every field on each call.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.TeamBData;

import java.util.ArrayList;

public class TeamBReportAdapter extends BaseAdapter {
    /**
     * Must be non-null before the view asks for getCount, which calls size() on it directly.
     */
    ArrayList<TeamBData> TeamBDatas;
    Context context;

    public TeamBReportAdapter(Context context, ArrayList<TeamBData> TeamBDatas) {
        this.TeamBDatas = TeamBDatas;
        this.context = context;
    }


    @Override
    public int getCount() {
        return TeamBDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return TeamBDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if rows are inserted or removed ahead of
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h;
        TeamBData Model = TeamBDatas.get(position);
        if (convertView == null) {
            h = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_teambreport, parent, false);
            h.SNO = (TextView) convertView.findViewById(R.id.adapter_teamBreport_sno);
            h.userid = (TextView) convertView.findViewById(R.id.adapter_teamBreport_userid);
            h.name = (TextView) convertView.findViewById(R.id.adapter_teamBreport_name);
            h.DOJ = (TextView) convertView.findViewById(R.id.adapter_teamBreport_doj);
            h.downto = (TextView) convertView.findViewById(R.id.adapter_teamBreport_downto);
            h.status = (TextView) convertView.findViewById(R.id.adapter_teamBreport_status);
            h.bv = (TextView) convertView.findViewById(R.id.adapter_teamBreport_bv);

            // Set only on a fresh inflation; recycled views keep the background they already have.
            convertView.setBackgroundResource(R.drawable.rounded_corners);

            convertView.setTag(h);
        }
        else
            h = (ViewHolder) convertView.getTag();
        // Every field is rewritten on each call so a recycled row never shows the previous item; a
        // sno of 3 gives " :  3", and a null String value shows as " :  null".
        h.SNO.setText(" :  "+Model.getSno());
        h.userid.setText(" :  "+Model.getUserid());
        h.name.setText(" :  "+Model.getName());
        h.DOJ.setText(" :  "+Model.getJoindate());
        h.downto.setText(" :  "+Model.getDownto());
        h.status.setText(" :  "+Model.getStatus());
        h.bv.setText(" :  "+Model.getBV());

        return convertView;
    }

    class ViewHolder {
        TextView SNO,userid,name,DOJ,downto,status,bv;
    }
}
