/*
 * Shows the member dashboard from the "RESULT" extra. That JSON object's fields fill the labels,
 * and its MPHOTO value chooses the profile image. Tapping the latest-news label posts the
 * session's ID and password as task "News", and postResult opens LatestNews with the raw response
 * as its "RESULT" extra. Network calls go through callWebservice, which checks connectivity first.
 * The ACTION_HOME receiver is registered in onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends ARLActivity implements WebserviceCallback
{
    TextView sponsponsorid,status,activationdate,accountno,ifsccode,panno,mobileno,ewalletamount,latestnews;
    ImageView imageView;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        sessionManager=new SessionManager(this);
        String Result=getIntent().getStringExtra("RESULT");

        init();
        setDatatoWidgets(Result);

        // Each tap builds a new request, so the session credentials are read at the moment of the
        // tap.
        latestnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("IDNO",sessionManager.getIDNO());
                    jsonObject.put("PWD",sessionManager.getPassword());

                    callWebservice(jsonObject,"News");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts only when a connection is detected; otherwise it shows NO_INTERNET and sends nothing.
     * The reply reaches postResult together with the task name.
     */
    private void callWebservice(JSONObject jsonObject,String task){
        if (ConnectionDetector.isConnected(DashBoard.this)) {
            new PostTask(DashBoard.this, task, DashBoard.this).execute(jsonObject);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }
    private void setDatatoWidgets(String Result) {
        try
        {
            // A missing key throws at its getString and stops the filling; labels set earlier keep
            // their text. For example, a missing PANNO leaves the PAN, mobile and e-wallet labels
            // unset and the photo unloaded.
            JSONObject jsonObject=new JSONObject(Result);

            sponsponsorid.setText(":  "+jsonObject.getString("SPONSOR"));
            status.setText(":  "+jsonObject.getString("STATUS"));
            activationdate.setText(":  " + jsonObject.getString("ACTIVATION"));
            accountno.setText(":  " + jsonObject.getString("ACCNO"));
            ifsccode.setText(":  " + jsonObject.getString("IFSCCODE"));
            accountno.setText(":  " + jsonObject.getString("ACCNO"));
            panno.setText(":  " + jsonObject.getString("PANNO"));
            mobileno.setText(":  " + jsonObject.getString("MOBILE"));
            ewalletamount.setText(":  " + jsonObject.getString("EWALBAL"));

            String photo = jsonObject.getString("MPHOTO");

            // "uploadphoto.png" is treated as no photo, so the bundled no-image drawable is shown
            // instead.
            if(photo.equals("uploadphoto.png"))
            {
                Picasso.with(this).load(R.drawable.arl_noimage).resize(150,120).placeholder(R.drawable.arl_noimage).error(R.drawable.arl_noimage).into(imageView);
            }
            else
            {
                // Any other name is appended to a fixed remote folder and loaded at 150x120. The
                // no-image drawable shows while it loads and if the load fails.
                String url = "https://www.photos-host.example/Members_Photos/" + photo;
                Picasso.with(this).load(url).resize(150, 120).placeholder(R.drawable.arl_noimage).error(R.drawable.arl_noimage).into(imageView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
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

    private void init() {

        imageView=(ImageView)findViewById(R.id.dashboard_photo);
        sponsponsorid=(TextView)findViewById(R.id.dashboard_sponsorid);
        status=(TextView)findViewById(R.id.dashboard_status);
        activationdate=(TextView)findViewById(R.id.dashboard_activationdate);
        accountno=(TextView)findViewById(R.id.dashboard_accountno);
        ifsccode=(TextView)findViewById(R.id.dashboard_ifsccode);
        panno=(TextView)findViewById(R.id.dashboard_panno);
        mobileno=(TextView)findViewById(R.id.dashboard_mobileno);
        ewalletamount=(TextView)findViewById(R.id.dashboard_ewalletamount);
        latestnews=(TextView)findViewById(R.id.dashboard_latesthappenings);

        // Underline the news link
        latestnews.setPaintFlags(latestnews.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // This text replaces whatever the layout gave the label.
        latestnews.setText("Click here for  Latest News");

    }

    @Override
    public void postResult(String response,String task) {
        // Only "News" is handled. The response is forwarded unparsed as the "RESULT" extra.
        if(task.equals("News")){
            Intent intent=new Intent(getApplicationContext(),LatestNews.class);
            intent.putExtra("RESULT",response);
            startActivity(intent);
        }
    }
}
