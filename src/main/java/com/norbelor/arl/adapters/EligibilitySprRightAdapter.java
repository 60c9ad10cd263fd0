/*
 * Works like EligibilitySprLeftAdapter but for EligibilitySprRightData, turning each row into a
 * rounded card with serial number, name, payment and payment date after " :  ". The constructor's
 * list drives getCount and getItem directly. getView inflates adapter_eligibilitysprrightreport
 * only for new rows and keeps the four TextViews in a ViewHolder tag for reuse.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.EligibilitySprRightData;

import java.util.ArrayList;

public class EligibilitySprRightAdapter extends BaseAdapter {
    ArrayList<EligibilitySprRightData> eligibilitySprRightDatas;
    Context context;

    public EligibilitySprRightAdapter(Context context, ArrayList<EligibilitySprRightData> eligibilitySprRightDatas) {
        this.eligibilitySprRightDatas = eligibilitySprRightDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return eligibilitySprRightDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return eligibilitySprRightDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes if earlier items are removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        EligibilitySprRightData data = eligibilitySprRightDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_eligibilitysprrightreport, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_eligibilitysprright_sno);
            holder.NAME = (TextView) view.findViewById(R.id.adapter_eligibilitysprright_name);
            holder.PAYMENT = (TextView) view.findViewById(R.id.adapter_eligibilitysprright_payment);
            holder.PAYMENTDATE = (TextView) view.findViewById(R.id.adapter_eligibilitysprright_paymentdate);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.SNO.setText(" :  " + data.getSNo());
        // Html.fromHtml decodes markup in the name; the string concatenation then flattens the
        // resulting Spanned to plain text.
        holder.NAME.setText(" :  " + Html.fromHtml(data.getNAME()));
        holder.PAYMENT.setText(" :  " + data.getPAYMENT());
        holder.PAYMENTDATE.setText(" :  " + data.getPAYMENTDATE());

        return view;
    }

    class ViewHolder {
        TextView SNO, NAME, PAYMENT, PAYMENTDATE;
    }
}
