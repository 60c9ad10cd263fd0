/*
 * Feeds a list of DSCCommRptData rows to an AdapterView, one rounded card per row with eight
 * fields, each shown after " :  ". getView inflates a row only when nothing is recycled and caches
 * its eight TextViews in a ViewHolder stored as the view's tag. When a row is reused, it fetches
 * that holder and rewrites all eight texts for the new position.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.DSCCommRptData;

import java.util.ArrayList;

public class DSCCommRptAdap extends BaseAdapter {
    /**
     * Holds the caller's list, not a copy. It must be non-null, and after changing it the owner
     * must call notifyDataSetChanged before the view sees the new count.
     */
    ArrayList<DSCCommRptData> arraydata;
    Context context;

    public DSCCommRptAdap(Context context, ArrayList<DSCCommRptData> arraydata) {
        this.arraydata = arraydata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arraydata.size();
    }

    @Override
    public Object getItem(int i) {
        return arraydata.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift when items are inserted or removed: after an
        // insert at index 0, the row that had id 3 gets id 4.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DSCCommRptData data = arraydata.get(i);
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // Passing false lets the parent supply layout params while the AdapterView, not the
            // inflater, attaches the row.
            view = LayoutInflater.from(context).inflate(R.layout.dsccommrptadapter, viewGroup, false);
            holder.dsccomm_sno = (TextView) view.findViewById(R.id.dsccomm_sno);
            holder.dsccomm_payno = (TextView) view.findViewById(R.id.dsccomm_payno);
            holder.dsccomm_closingdates = (TextView) view.findViewById(R.id.dsccomm_closingdates);
            holder.dsccomm_dsccomm = (TextView) view.findViewById(R.id.dsccomm_dsccomm);
            holder.dsccomm_bfamt = (TextView) view.findViewById(R.id.dsccomm_bfamt);
            holder.dsccomm_grossamt = (TextView) view.findViewById(R.id.dsccomm_grossamt);
            holder.dsccomm_tds = (TextView) view.findViewById(R.id.dsccomm_tds);
            holder.dsccomm_netpaid = (TextView) view.findViewById(R.id.dsccomm_netpaid);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each call because a recycled row still shows the old item's
        // text; a null getter value prints as " :  null".
        holder.dsccomm_sno.setText(" :  " + data.getSno());
        holder.dsccomm_payno.setText(" :  " + data.getPayno());
        holder.dsccomm_closingdates.setText(" :  " + data.getClosingDates());
        holder.dsccomm_dsccomm.setText(" :  " + data.getDSCComm());
        holder.dsccomm_bfamt.setText(" :  " + data.getBFAmt());
        holder.dsccomm_grossamt.setText(" :  " + data.getGrossAmt());
        holder.dsccomm_tds.setText(" :  " + data.getTDS());
        holder.dsccomm_netpaid.setText(" :  " + data.getNetPaid());

        return view;
    }

    class ViewHolder {
        TextView dsccomm_sno, dsccomm_payno, dsccomm_closingdates, dsccomm_dsccomm,
                dsccomm_bfamt, dsccomm_grossamt, dsccomm_tds, dsccomm_netpaid;
    }
}
