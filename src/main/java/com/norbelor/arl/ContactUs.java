/*
 * Shows a contact screen with two tappable text views, one that places a phone call and one that
 * opens an email chooser. onCreate routes clicks from both views to this activity's onClick, which
 * picks the action by view id. Between onResume and onDestroy the activity listens for the
 * Constants.ACTION_HOME broadcast through the inherited myReceiver.
 */
package com.norbelor.arl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;

public class ContactUs extends ARLActivity implements View.OnClickListener {
    TextView calling, mailing;
    private Intent mailIntent;
    private int reqCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);

        calling = (TextView) findViewById(R.id.calling);
        mailing = (TextView) findViewById(R.id.mailing);
        calling.setOnClickListener(this);
        mailing.setOnClickListener(this);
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
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.calling:
                callNumber("01100000000");

                break;
            case R.id.mailing:
                startEmailIntent();
                break;
        }
    }

    private void startEmailIntent() {
        // ACTION_SEND with the message/rfc822 type narrows the candidates to mail apps, and the
        // chooser makes the user pick one each time; EXTRA_EMAIL takes a string array, so the
        // single recipient is wrapped in one.
        mailIntent = new Intent(Intent.ACTION_SEND);
        String emailId = "sales@retailer.example";

        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
        mailIntent.setType("message/rfc822");

        try {
            startActivityForResult(Intent.createChooser(mailIntent, "Choose an email client"), reqCode);
        } catch (ActivityNotFoundException e) {
            showToastMsg("There is no email client installed.");
        }


    }

    private void callNumber(String number) {
        // ACTION_CALL starts the call at once instead of opening the dialer, which on Android
        // requires the CALL_PHONE permission.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:"+number));
        startActivity(callIntent);
    }
}
