/*
 * Feeds EligibilitySprLeftData rows to an AdapterView as rounded cards with four fields: serial
 * number, name, payment and payment date, each after " :  ". getView builds a row and caches its
 * TextViews in a tagged ViewHolder only when no recycled view is passed in. It then fills the
 * texts for the current position.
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
import com.norbelor.arl.model.EligibilitySprLeftData;

import java.util.ArrayList;

public class EligibilitySprLeftAdapter extends BaseAdapter {
    ArrayList<EligibilitySprLeftData> eligibilitySprLeftDatas;
    Context context;

    public EligibilitySprLeftAdapter(Context context, ArrayList<EligibilitySprLeftData> eligibilitySprLeftDatas) {
        this.eligibilitySprLeftDatas = eligibilitySprLeftDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return eligibilitySprLeftDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return eligibilitySprLeftDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        EligibilitySprLeftData data = eligibilitySprLeftDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_eligibilitysprleftreport, viewGroup, false);
            holder.SNO = (TextView) view.findViewById(R.id.adapter_eligibilitysprleft_sno);
            holder.NAME = (TextView) view.findViewById(R.id.adapter_eligibilitysprleft_name);
            holder.PAYMENT = (TextView) view.findViewById(R.id.adapter_eligibilitysprleft_payment);
            holder.PAYMENTDATE = (TextView) view.findViewById(R.id.adapter_eligibilitysprleft_paymentdate);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            // A recycled row brings its holder back through the tag, so the lookups run once per
            // row view rather than once per bind.
            holder = (ViewHolder) view.getTag();
        }

        holder.SNO.setText(" :  " + data.getSNo());
        // The name is parsed as HTML, so entities and tags in it are decoded; joining the result
        // to a string then keeps only its plain text, not any styling.
        holder.NAME.setText(" :  " + Html.fromHtml(data.getNAME()));
        holder.PAYMENT.setText(" :  " + data.getPAYMENT());
        holder.PAYMENTDATE.setText(" :  " + data.getPAYMENTDATE());

        return view;
    }

    class ViewHolder {
        TextView SNO, NAME, PAYMENT, PAYMENTDATE;
    }
}
