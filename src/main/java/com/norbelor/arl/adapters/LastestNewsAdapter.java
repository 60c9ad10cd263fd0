/*
 * Presents LastestNewsData items as rounded cards holding one TextView with the item's news
 * message rendered from HTML. getView inflates and tags a ViewHolder only for new rows and reuses
 * it for recycled ones.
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
import com.norbelor.arl.model.LastestNewsData;

import java.util.ArrayList;

public class LastestNewsAdapter extends BaseAdapter {
    /**
     * The caller's list of news items, not a copy; it must be non-null.
     */
    ArrayList<LastestNewsData> lastestHappeningsDatas;
    Context context;

    public LastestNewsAdapter(Context context, ArrayList<LastestNewsData> lastestHappeningsDatas) {
        this.lastestHappeningsDatas = lastestHappeningsDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lastestHappeningsDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return lastestHappeningsDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LastestNewsData data = lastestHappeningsDatas.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_latestnews, viewGroup, false);
            holder.newsItem = (TextView) view.findViewById(R.id.lastestnews_item);
            view.setBackgroundResource(R.drawable.rounded_corners);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Unlike the other report adapters, this passes the Spanned from Html.fromHtml straight to
        // setText, so styling such as bold stays and there is no " :  " prefix.
        holder.newsItem.setText(Html.fromHtml(data.getNEWSMSG()));
        return view;
    }

    class ViewHolder {
        TextView newsItem;
    }
}
