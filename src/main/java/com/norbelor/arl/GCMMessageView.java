/*
 * Displays one notification from the intent extras "sub", "message", "imageName" and "url". The
 * header is always shown in upper case. The message, image and link views become visible only when
 * their extra is a non-empty string. The image is fetched by Picasso from NOTIF_IMGPATH plus the
 * image name, with placeholder and error drawables. Tapping the link opens the stored url with
 * ACTION_VIEW.
 */
package com.norbelor.arl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.NotificationStoresinSqlite;
import com.squareup.picasso.Picasso;

public class GCMMessageView extends ARLActivity implements View.OnClickListener{

	TextView txtmsg,txtHeader,notif_url;

	ImageView notifImage;
	NotificationStoresinSqlite notificationsstores;
	long data;
	/**
	 * Kept as a field so onClick can open the same address that made the link visible.
	 */
	String url;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messageview);

		txtmsg = (TextView) findViewById(R.id.notif_message);
		txtHeader = (TextView) findViewById(R.id.notif_header);
		notifImage = (ImageView) findViewById(R.id.notif_image);
		notif_url=(TextView)findViewById(R.id.notif_url);
		notif_url.setOnClickListener(this);
		String subTitle = getIntent().getStringExtra("sub");
		String notifMess = getIntent().getStringExtra("message");
		String imageName = getIntent().getStringExtra("imageName");
		url=getIntent().getStringExtra("url");
		// The path is built even when imageName is empty, but it is used only when the name is
		// non-empty.
		String absolutePath = Constants.NOTIF_IMGPATH + imageName;
		txtHeader.setText(subTitle.toUpperCase());
		if(!notifMess.equals("")){
			txtmsg.setVisibility(View.VISIBLE);
			txtmsg.setText(notifMess);
		}
		if (!imageName.equals("")) {

			notifImage.setVisibility(View.VISIBLE);
			Picasso.with(GCMMessageView.this).load(absolutePath).placeholder(R.drawable.notif_placeholder).error(R.drawable.notif_error)
			.into(notifImage);

		}
		if(!url.equals("")){
			notif_url.setVisibility(View.VISIBLE);
			// OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags and adds the
			// underline.
			notif_url.setPaintFlags(notif_url.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
			notif_url.setText("Click here");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}

	@Override
	public void onClick(View v) {
		try {
			Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		      startActivity(in);
		} catch (android.content.ActivityNotFoundException ex) {
			ex.printStackTrace();
		}
		
	}

}
