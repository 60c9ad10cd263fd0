/*
 * Lists Form16Data rows as rounded cards, each showing its serial number and an underlined "Click
 * Here To Download" label. getView reuses a recycled row's tagged ViewHolder when it is given one;
 * otherwise it inflates the row and prepares the label once. The label text is the same on every
 * row, so only the serial number depends on the item.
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
import com.norbelor.arl.model.Form16Data;

import java.util.ArrayList;

public class Form16Adapter extends BaseAdapter {
    ArrayList<Form16Data> form16Datas;
    Context context;
    /**
     * Set in getView to the row being bound, so it holds whichever row was bound last.
     */
    Form16Data data;

    public Form16Adapter(Context context, ArrayList<Form16Data> form16Datas) {
        this.form16Datas = form16Datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return form16Datas.size();
    }

    @Override
    public Object getItem(int i) {
        return form16Datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        data = form16Datas.get(position);
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_form16report, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_form16_sno);
            holder.subject = (TextView) view.findViewById(R.id.adapter_form16_link);
            // OR-ing in the underline flag keeps the existing paint flags. This is done only on
            // inflation because a recycled row keeps the flag.
            holder.subject.setPaintFlags(holder.subject.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.SNO.setText(" :  " + data.getSno());
        holder.subject.setText("Click Here To Download");

        return view;
    }

    class ViewHolder {
        TextView SNO, date, subject;
    }
}
