package com.norbelor.arl;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;
import com.norbelor.arl.utils.NotificationStoresinSqlite;

/**
 * Receives the company's pushes. A push carries the extras "sub" (subject), "message", "image"
 * (a file name under Constants.NOTIF_IMGPATH) and "url"; any of them may be absent. Each push is
 * stored and shown as a notification that opens GCMMessageView.
 */
public class GCMIntentService extends GCMBaseIntentService {

    @Override
    protected void onMessage(Context context, Intent intent) {
        String sub = getPart(intent, "sub");
        String message = getPart(intent, "message");
        String image = getPart(intent, "image");
        String url = getPart(intent, "url");
        NotificationStoresinSqlite notificationsstores = new NotificationStoresinSqlite(context);
        long sno = notificationsstores.insertNotificationData(message, sub, url, image);
        notificationsstores.close();

        // GCMMessageView reads all four extras, so an absent part goes as "".
        Intent view = new Intent(context, GCMMessageView.class);
        view.putExtra("sub", sub);
        view.putExtra("message", message);
        view.putExtra("imageName", image);
        view.putExtra("url", url);
        // The stored row's number keeps each push's notification and extras apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) sno, view, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.arl_new_logo)
                .setContentTitle(sub)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) sno, builder.build());
    }

    private String getPart(Intent intent, String name) {
        String part = intent.getStringExtra(name);
        return part == null ? "" : part;
    }
}
