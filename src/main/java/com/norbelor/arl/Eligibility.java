/*
 * Shows a member's incentive eligibility from the JSON in the "RESULT" extra and lets the user
 * open the left or right sponsored list. Both buttons send the same "EligibilityLR" request with
 * the session's IDNO and password. The button only sets POSITION, which postResult later reads to
 * choose between the "LEFT" and "RIGHT" arrays and the screen that lists them. A non-empty array
 * opens EligibilitySponsorLeft or EligibilitySponsorRight with the whole reply string.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Eligibility extends ARLActivity implements View.OnClickListener, WebserviceCallback {

    TextView name, payment, Registrationdate, activationdate, eligibilitydate,eligibilitymessage;
    Button sponsorLeft, sponsorRight;

    SessionManager sessionManager;

    /**
     * Raw profile JSON taken from the intent.
     */
    String Result;

    /**
     * Side of the last button pressed. It stays "" until a button is pressed, and postResult does
     * nothing while it is "".
     */
    String POSITION = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility);

        sessionManager = new SessionManager(this);

        Result = getIntent().getStringExtra("RESULT");

        init();
        getandSetToWidgets(Result);
    }

    private void getandSetToWidgets(String result) {
        try {
            // getString throws on any missing key, which skips every later line. Example: a reply
            // without PAYMENT leaves the payment, message and date views unset.
            JSONObject obj = new JSONObject(result);
            name.setText(" :  " + obj.getString("NAME"));
            payment.setText(" :  " + obj.getString("PAYMENT"));

            // A missing count jumps to the catch before the eligibility message is written.
            String LCNTELG = obj.getString("LCNTELG");
            String RCNTELG = obj.getString("RCNTELG");

            // Eligible only when both counts are whole numbers above zero. Example: 2 and 1 is
            // eligible; 3 and 0, or an empty count, is not.
            if(obj.optInt("LCNTELG")>0 && obj.optInt("RCNTELG")>0 ){
                eligibilitymessage.setText("You are Eligible for the Incentives.");
            }else{
                eligibilitymessage.setText("You are Not Eligible for the Incentives.");
            }

            // The dates are shown exactly as the server formats them.
            Registrationdate.setText(" :  " + obj.getString("JOINDATE"));
            activationdate.setText(" :  " + obj.getString("ACTDATE"));
            eligibilitydate.setText(" :  " + obj.getString("ELGDATE"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        name = (TextView) findViewById(R.id.eligibility_name);
        payment = (TextView) findViewById(R.id.eligibility_payment);
        Registrationdate = (TextView) findViewById(R.id.eligibility_registrationdate);
        activationdate = (TextView) findViewById(R.id.eligibility_activationdate);
        eligibilitydate = (TextView) findViewById(R.id.eligibility_eligibilitydate);
        eligibilitymessage = (TextView) findViewById(R.id.eligibility_message);

        sponsorLeft = (Button) findViewById(R.id.eligibilty_sprpersonleft);
        sponsorRight = (Button) findViewById(R.id.eligibilty_sprpersonright);

        // Both buttons share onClick, which tells them apart by view id.
        sponsorLeft.setOnClickListener(this);
        sponsorRight.setOnClickListener(this);
    }


    private void callWebservice(JSONObject obj, String method) {
        // When offline, a NO_INTERNET toast appears and POSITION keeps the side just chosen.
        if (ConnectionDetector.isConnected(this)) {
            new PostTask(this, method, this).execute(obj);
        } else {
            showToastMsg(Constants.NO_INTERNET);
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
        JSONObject obj = new JSONObject();
        switch (v.getId()) {
            case R.id.eligibilty_sprpersonleft:
                // POSITION is set before the request so postResult knows which array to read; a
                // later press overwrites it.
                POSITION = "LEFT";
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "EligibilityLR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.eligibilty_sprpersonright:
                // Same request body as the left button; only POSITION differs.
                POSITION = "RIGHT";
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "EligibilityLR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void postResult(String result, String TAG) {


        // The side is chosen by POSITION, which holds whichever button was pressed last.
        if (POSITION.equals("LEFT")) {
            try {
                JSONObject obj = new JSONObject(result);
                String msg = obj.getString("MSG");
                String message = obj.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {

                    JSONArray left = obj.getJSONArray("LEFT");
                    // Example: "LEFT": [] gives the "No Records Found" toast, while a reply with
                    // no "LEFT" key throws and is only printed.
                    if (left.length() > 0) {
                        Intent intent = new Intent(getApplicationContext(), EligibilitySponsorLeft.class);
                        // The next screen receives the full reply, not just the array, and reads
                        // "LEFT" from it.
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (POSITION.equals("RIGHT")) {
            try {
                JSONObject obj = new JSONObject(result);
                String msg = obj.getString("MSG");
                String message = obj.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {

                    // Mirrors the left branch, using the "RIGHT" array and
                    // EligibilitySponsorRight.
                    JSONArray right = obj.getJSONArray("RIGHT");
                    if (right.length() > 0) {
                        Intent intent = new Intent(getApplicationContext(), EligibilitySponsorRight.class);
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }
}
