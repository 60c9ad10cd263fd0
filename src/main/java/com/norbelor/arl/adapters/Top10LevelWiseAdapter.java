/*
 * Shows Top10LevelwiseData rows in an AdapterView using adapter_top10levelwiserpt, with three
 * TextViews per row. It holds the caller's list by reference, reuses recycled row views through a
 * ViewHolder kept in the view's tag, and refills all three fields for each position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.Top10LevelwiseData;

import java.util.ArrayList;

public class Top10LevelWiseAdapter extends BaseAdapter {
    ArrayList<Top10LevelwiseData> top10LevelwiseDatas;
    Context context;

    public Top10LevelWiseAdapter(Context context, ArrayList<Top10LevelwiseData> data) {
        this.top10LevelwiseDatas = data;
        this.context = context;
    }


    @Override
    public int getCount() {
        return top10LevelwiseDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return top10LevelwiseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h;
        Top10LevelwiseData Model = top10LevelwiseDatas.get(position);
        if (convertView == null) {
            h = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_top10levelwiserpt, parent, false);
            h.SNO = (TextView) convertView.findViewById(R.id.adapter_top10levelwise_sno);
            h.date = (TextView) convertView.findViewById(R.id.adapter_top10levelwise_date);
            h.subject = (TextView) convertView.findViewById(R.id.adapter_top10levelwise_subject);

            // OR-ing keeps the existing paint flags and adds underline; this is done once at
            // inflation because the flag stays on the recycled view.
            h.subject.setPaintFlags(h.subject.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            convertView.setBackgroundResource(R.drawable.rounded_corners);

            convertView.setTag(h);
        } else
            h = (ViewHolder) convertView.getTag();
        h.SNO.setText(" :  " + Model.getSNo());
        h.date.setText(" :  " + Model.getDATE());
        // Unlike the other two fields, subject gets no " :  " prefix; the empty-string
        // concatenation turns a null subject into "null".
        h.subject.setText("" + Model.getSUBJECT());

        return convertView;
    }

    class ViewHolder {
        TextView SNO, date, subject;
    }
}
