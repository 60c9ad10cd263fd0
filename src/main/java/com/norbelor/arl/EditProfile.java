/*
 * Shows a member profile received as a JSON string in the "RESULT" extra and lets the user fill in
 * any bank details that are still empty, then submits them to the "EditProfile" web service.
 * onCreate binds the views, fills them and wires the update button. setDataToWidgets also stores
 * the five received bank values in fields that onClick reads later, so it has to run before any
 * click. onClick merges the stored values with typed ones, adds the session's credentials and
 * passes the request to PostTask, but only when ConnectionDetector reports a connection.
 * postResult toasts the server's MESSAGE and broadcasts Constants.ACTION_HOME.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the update button and as the WebserviceCallback that PostTask
 * is given.
 */
public class EditProfile extends ARLActivity implements View.OnClickListener, WebserviceCallback {

    /**
     * Read-only labels; each value is shown after a " : " prefix.
     */
    TextView sponsorid, sponsorname, firstname, dob, age, gender, mobileno, fathername, houseno, streetno, city, district, state, zipcode, panno, accountno, bankname, ifsccode, brancname, nomineename, nomineerelation, nomineeage;
    /**
     * Rows holding the read-only PAN and bank labels, made visible only when the profile already
     * has that value.
     */
    LinearLayout pannolinear, accountnolinear, banknamelinear, ifsccodelinear, branchnamelinear;
    /**
     * Input fields made visible only for bank details the profile lacks; onClick reads their text
     * only for those details.
     */
    EditText pannoedittext, accountnoedittext, branchnameedittext, ifsccodeedittext, banknameedittext;
    Button update;
    /**
     * Bank details as received, "" when the key is absent; onClick treats "" as "use the typed
     * value instead".
     */
    String PANNO, ACCNO, BANK, IFSCCODE, BRANCH;
    /**
     * Values actually sent: the received value when present, otherwise the matching field's text.
     */
    String ETPAN, ETACCOUNTNO, ETBANKNAME, ETIFSCCODE, ETBRANCHNAME;
    /**
     * Supplies the IDNO and password added to every request.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editprofile);

        sessionManager = new SessionManager(this);

        // The profile JSON handed over by the caller; setDataToWidgets parses it.
        String result = getIntent().getStringExtra("RESULT");

        // init must come first because setDataToWidgets writes into the views it looks up.
        init();
        setDataToWidgets(result);

        // The listener is attached only after setDataToWidgets has run, because onClick depends on
        // the bank fields it sets.
        update.setOnClickListener(this);
    }

    /**
     * Copies the profile into the views, each value prefixed with " : ". A missing key reads as "",
     * so a missing bank detail is asked for like an empty one.
     */
    private void setDataToWidgets(String result) {
        try {
            // Only this parse can throw. On malformed input no view is filled and the five bank
            // fields keep their default null.
            JSONObject obj = new JSONObject(result);
            sponsorid.setText(" : " + obj.optString("SPONSOR"));
            sponsorname.setText(" : " + obj.optString("SPRNAME"));
            firstname.setText(" : " + obj.optString("NAME"));
            dob.setText(" : " + obj.optString("DOB"));
            age.setText(" : " + obj.optString("AGE"));
            gender.setText(" : " + obj.optString("GENDER"));
            mobileno.setText(" : " + obj.optString("MOBILE"));
            fathername.setText(" : " + obj.optString("FATHER"));
            houseno.setText(" : " + obj.optString("ADD1"));
            streetno.setText(" : " + obj.optString("ADD2"));
            city.setText(" : " + obj.optString("CITY"));
            district.setText(" : " + obj.optString("DISTRICT"));
            state.setText(" : " + obj.optString("STATE"));
            zipcode.setText(" : " + obj.optString("PIN"));
            nomineename.setText(" : " + obj.optString("NOMNAME"));
            nomineerelation.setText(" : " + obj.optString("NOMREL"));
            nomineeage.setText(" : " + obj.optString("NOMAGE"));

            // Missing details get an input field, existing ones are shown read-only
            PANNO = obj.optString("PANNO");
            // With an empty PAN the input field is made visible and the row keeps its layout
            // visibility. With a stored PAN the row is shown with " : " and the value, and the
            // input keeps its layout visibility.
            if (PANNO.equals("")) {
                pannoedittext.setVisibility(View.VISIBLE);
            } else {
                pannolinear.setVisibility(View.VISIBLE);
                panno.setText(" : " + obj.optString("PANNO"));
            }


            // The same present/absent split repeats for the account number, bank, IFSC (key
            // "IFSC") and branch.
            ACCNO = obj.optString("ACCNO");
            if (ACCNO.equals("")) {
                accountnoedittext.setVisibility(View.VISIBLE);
            } else {
                accountnolinear.setVisibility(View.VISIBLE);
                accountno.setText(" : " + obj.optString("ACCNO"));
            }


            BANK = obj.optString("BANK");
            if (BANK.equals("")) {
                banknameedittext.setVisibility(View.VISIBLE);
            } else {
                banknamelinear.setVisibility(View.VISIBLE);
                bankname.setText(" : " + obj.optString("BANK"));
            }


            IFSCCODE = obj.optString("IFSC");
            if (IFSCCODE.equals("")) {
                ifsccodeedittext.setVisibility(View.VISIBLE);
            } else {
                ifsccodelinear.setVisibility(View.VISIBLE);
                ifsccode.setText(" : " + obj.optString("IFSC"));
            }


            BRANCH = obj.optString("BRANCH");
            if (BRANCH.equals("")) {
                branchnameedittext.setVisibility(View.VISIBLE);
            } else {
                branchnamelinear.setVisibility(View.VISIBLE);
                brancname.setText(" : " + obj.optString("BRANCH"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited myReceiver listens for Constants.ACTION_HOME from here on; onDestroy
        // unregisters it.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    /**
     * Looks up every view by id; each cast assumes the layout declares that widget type.
     */
    private void init() {
        sponsorid = (TextView) findViewById(R.id.editprofile_sponsor_id);
        sponsorname = (TextView) findViewById(R.id.editprofile_sponsorname);
        firstname = (TextView) findViewById(R.id.editprofile_firstname);
        dob = (TextView) findViewById(R.id.editprofile_dateofbirth);
        age = (TextView) findViewById(R.id.editprofile_age);
        gender = (TextView) findViewById(R.id.editprofile_gender);
        mobileno = (TextView) findViewById(R.id.editprofile_mobileno);
        fathername = (TextView) findViewById(R.id.editprofile_add_fathername);
        houseno = (TextView) findViewById(R.id.editprofile_add_houseno);
        streetno = (TextView) findViewById(R.id.editprofile_add_street);
        city = (TextView) findViewById(R.id.editprofile_add_city);
        district = (TextView) findViewById(R.id.editprofile_add_district);
        state = (TextView) findViewById(R.id.editprofile_add_state);
        zipcode = (TextView) findViewById(R.id.editprofile_add_zipcode);
        panno = (TextView) findViewById(R.id.editprofile_panno);
        accountno = (TextView) findViewById(R.id.editprofile_accountno);
        bankname = (TextView) findViewById(R.id.editprofile_bankname);
        ifsccode = (TextView) findViewById(R.id.editprofile_ifsccode);
        brancname = (TextView) findViewById(R.id.editprofile_branchname);

        pannolinear = (LinearLayout) findViewById(R.id.pannolayout);
        accountnolinear = (LinearLayout) findViewById(R.id.accountnolayout);
        banknamelinear = (LinearLayout) findViewById(R.id.banknamelayout);
        ifsccodelinear = (LinearLayout) findViewById(R.id.ifsclayout);
        branchnamelinear = (LinearLayout) findViewById(R.id.branchnamelayout);

        pannoedittext = (EditText) findViewById(R.id.ifnotexist_editprofile_panno);
        accountnoedittext = (EditText) findViewById(R.id.ifnotexist_editprofile_accountno);
        banknameedittext = (EditText) findViewById(R.id.ifnotexist_editprofile_bankname);
        ifsccodeedittext = (EditText) findViewById(R.id.ifnotexist_editprofile_ifsccode);
        branchnameedittext = (EditText) findViewById(R.id.innotexist_editprofile_branchname);

        nomineename = (TextView) findViewById(R.id.editprofile_nomineename);
        nomineerelation = (TextView) findViewById(R.id.editprofile_nominerelation);
        nomineeage = (TextView) findViewById(R.id.editprofile_nomineeage);

        update = (Button) findViewById(R.id.editprofile_edit_update);
    }

    @Override
    public void onClick(View v) {

        // For each bank detail the received value wins, and the typed text is used only when it
        // was empty. Example: PANNO "" with "X1" typed sends PAN "X1", while a stored PANNO is
        // sent unchanged whatever the field holds. Typed text is sent as entered, even when empty.
        if (PANNO.equals("")) {
            ETPAN = pannoedittext.getText().toString();
        } else {
            ETPAN = PANNO;
        }

        if (ACCNO.equals("")) {
            ETACCOUNTNO = accountnoedittext.getText().toString();
        } else {
            ETACCOUNTNO = ACCNO;
        }

        if (BANK.equals("")) {
            ETBANKNAME = banknameedittext.getText().toString();
        } else {
            ETBANKNAME = BANK;
        }

        if (IFSCCODE.equals("")) {
            ETIFSCCODE = ifsccodeedittext.getText().toString();
        } else {
            ETIFSCCODE = IFSCCODE;
        }

        if (BRANCH.equals("")) {
            ETBRANCHNAME = branchnameedittext.getText().toString();
        } else {
            ETBRANCHNAME = BRANCH;
        }


        JSONObject obj = new JSONObject();
        try {
            // The server always receives all five bank keys, including those that were already on
            // file.
            obj.put("IDNO", sessionManager.getIDNO());
            obj.put("PWD", sessionManager.getPassword());
            obj.put("PAN", ETPAN);
            obj.put("ACCNO", ETACCOUNTNO);
            obj.put("BANK", ETBANKNAME);
            obj.put("BRANCH", ETBRANCHNAME);
            obj.put("IFSC", ETIFSCCODE);
            callWebservice(obj, "EditProfile");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void callWebservice(JSONObject obj, String method) {
        // Without a connection only the Constants.NO_INTERNET toast appears and no request is
        // made.
        if (ConnectionDetector.isConnected(this)) {
            new PostTask(this, method, this).execute(obj);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }

    @Override
    public void postResult(String result, String TAG) {
        try {
            // getString throws if MSG or MESSAGE is missing, so such a reply is only printed and
            // the user sees nothing.
            JSONObject obj = new JSONObject(result);
            String msg = obj.getString("MSG");
            String message = obj.getString("MESSAGE");
            // Whatever MSG says, the user sees MESSAGE and an ACTION_HOME broadcast goes out. That
            // broadcast also reaches receivers registered for the action, including this
            // activity's myReceiver while it is registered.
            if (msg.equals("SUCCESS")) {
                showToastMsg(message);
                sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));
            } else {
                showToastMsg(message);
                sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
