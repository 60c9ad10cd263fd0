/*
 * Displays Top10_50_100_Data rows in an AdapterView, one adapter_top10_50_100_report row per item
 * with eleven TextViews. It reads straight from the list reference given to the constructor, so
 * the list must be non-null and its current contents are what getCount and getView see. New rows
 * are inflated and their views cached in a ViewHolder tag; recycled rows reuse that holder, and
 * every field is filled again on each call.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.Top10_50_100_Data;

import java.util.ArrayList;

public class Top10_50_100_Adapter extends BaseAdapter {
    ArrayList<Top10_50_100_Data> top10_50_100_Datas;
    Context context;

    public Top10_50_100_Adapter(Context context, ArrayList<Top10_50_100_Data> top10_50_100_Datas) {
        this.top10_50_100_Datas = top10_50_100_Datas;
        this.context = context;
    }


    @Override
    public int getCount() {
        return top10_50_100_Datas.size();
    }

    @Override
    public Object getItem(int position) {
        return top10_50_100_Datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift when rows are added or removed above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h;
        Top10_50_100_Data Model = top10_50_100_Datas.get(position);
        if (convertView == null) {
            h = new ViewHolder();
            // Inflated against parent for its layout params but not attached, since the
            // AdapterView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_top10_50_100_report, parent, false);
            h.SNO = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_sno);
            h.userid = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_userid);
            h.name = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_name);
            h.city = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_city);
            h.Totalcommision = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_totalcommision);
            h.orbitno = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_orbitno);
            h.stepno = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_stepno);
            h.LGC = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_lgc);
            h.RGC = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_rgc);
            h.LOC = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_loc);
            h.ROC = (TextView) convertView.findViewById(R.id.adapter_top10_50_100_roc);

            convertView.setBackgroundResource(R.drawable.rounded_corners);

            // The tag is the only link from a recycled view back to its holder; the else branch
            // casts it, so views passed in here must have come from this method.
            convertView.setTag(h);
        } else
            h = (ViewHolder) convertView.getTag();
        // Each value gets the " :  " prefix; a value of 12 shows as " :  12", and a null String
        // value would show as " :  null".
        h.SNO.setText(" :  " + Model.getSNO());
        h.userid.setText(" :  " + Model.getUserID());
        h.name.setText(" :  " + Model.getName());
        h.city.setText(" :  " + Model.getCity());
        h.Totalcommision.setText(" :  " + Model.getTotalcommision());
        h.orbitno.setText(" :  " + Model.getOrbitNo());
        h.stepno.setText(" :  " + Model.getStepNo());
        h.LGC.setText(" :  " + Model.getLeftGreenCount());
        h.RGC.setText(" :  " + Model.getRightGreenCount());
        h.LOC.setText(" :  " + Model.getLeftOrangeCount());
        h.ROC.setText(" :  " + Model.getRightOrangeCount());

        return convertView;
    }

    class ViewHolder {
        TextView SNO, userid, name, city, Totalcommision, orbitno, stepno, LGC, RGC, LOC, ROC;
    }
}
