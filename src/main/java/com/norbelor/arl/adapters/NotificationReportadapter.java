/*
 * Builds the rows of a notifications list from the caller's NotificationsRptData list, one row per
 * entry. getView inflates a row only when no recycled one is offered and keeps its text views,
 * image view and image container in a ViewHolder stored as the row's tag. It then fills the four
 * text fields and either hides the image area or loads the entry's image into it with Picasso.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.arl.R;
import com.norbelor.arl.model.NotificationsRptData;
import com.norbelor.arl.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationReportadapter extends BaseAdapter
{
    Context context;
    /**
     * The caller's list, held by reference; position ids and counts follow it directly.
     */
    ArrayList<NotificationsRptData> notificationsList;

    public NotificationReportadapter(Context context,ArrayList<NotificationsRptData> notificationsList)
    {
        this.context=context;
        this.notificationsList=notificationsList;
    }

    @Override
    public int getCount()
    {
        return notificationsList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return notificationsList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View row = convertView;

        // This goes through getItem, so the cast only holds while the list contains
        // NotificationsRptData.
        NotificationsRptData data=(NotificationsRptData) getItem(position);
        if(row==null)
        {
            holder = new ViewHolder();
            LayoutInflater inflater=LayoutInflater.from(context);
            row=inflater.inflate(R.layout.adapter_notificationreport_report , null);
            holder.sno=(TextView)row.findViewById(R.id.adapter_notifications_sno);
            holder.message=(TextView)row.findViewById(R.id.adapter_notifications_message);
            holder.subject =(TextView)row.findViewById(R.id.adapter_notifications_subject);
            holder.date =(TextView)row.findViewById(R.id.adapter_notifications_date);
            holder.image=(ImageView)row.findViewById(R.id.notification_image);
            holder.linearLayout=(LinearLayout)row.findViewById(R.id.no_image);

            row.setBackgroundResource(R.drawable.rounded_corners);
            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) row.getTag();
        }

        // Each text gets a " : " prefix, and a null value shows " : null".
        holder.sno.setText(" : "+data.getSNO());
        holder.message.setText(" : "+data.getMessage());
        holder.subject.setText(" : "+data.getSubject());
        holder.date.setText(" : "+data.getDate());
        // An empty image name hides the whole image area rather than just the picture. getImage()
        // must not return null, because equals is called on it.
        if(data.getImage().equals("")){
            holder.linearLayout.setVisibility(View.GONE);
        }else {
            // a recycled row may have had its image area hidden
            holder.linearLayout.setVisibility(View.VISIBLE);
            // The URL is NOTIF_IMGPATH followed by the image name; the loading drawable shows
            // while it is fetched and the no-image drawable shows if the load fails.
            Picasso.with(context).load(Constants.NOTIF_IMGPATH + data.getImage()).placeholder(R.drawable.loading).
                    error(R.drawable.arl_noimage).into(holder.image);
        }
        return row;
    }

    class ViewHolder
    {
        TextView sno,subject,message,date;
        ImageView image;
        LinearLayout linearLayout;
    }
}
