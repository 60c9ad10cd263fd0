/*
 * Lets the user ask for a business report either over all time or over a chosen from/to range,
 * then opens SPBussRpt with the service's reply. Checking a radio button records the choice in
 * selectedid. Tapping a date field opens a DatePickerDialog that writes into that field. The
 * submit click reads selectedid to pick the two dates sent. postPrintViewData keeps those dates in
 * Fdate and tdate, because postResult runs later through the WebserviceCallback handed to PostTask
 * and forwards them along with the raw response.
 */
package com.norbelor.arl;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.MyDatePickerListener;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class DateSelection extends ARLActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener,WebserviceCallback{

    EditText fromedittext, Toedittext;
    RadioButton radioButtonAll, radioButtonFrom;
    Button submit_btn;
    /**
     * Layout id of the chosen radio button. onClick only compares it with R.id.allRadioBtn, so any
     * other value is taken as the custom range.
     */
    int selectedid;
    SessionManager sessionManager;
    /**
     * Today's date as MM/dd/yyyy. It is computed once in init and sent as the end date of the
     * all-time request.
     */
    String presentDate;
    static final int DATE_DIALOG_ID_ON = 3;
    MyDatePickerListener datePickerListener;

    static final int DATE_DIALOG_ID_FROM = 1;
    static final int DATE_DIALOG_ID_TO = 2;

    TextView title_txt;
    View genrationprintview_view;
    String type;
    /**
     * Dates of the last request, set by postPrintViewData and read back in postResult to pass on
     * to the report screen.
     */
    String tdate, Fdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dateselection);
        type = getIntent().getStringExtra("Type");

        sessionManager=new SessionManager(getApplicationContext());

        // init looks views up in the layout set above, so it must run after setContentView.
        init();
    }

    private void init() {

        fromedittext =  findViewById(R.id.fromedittext);
        Toedittext = findViewById(R.id.Toedittext);

        radioButtonAll=findViewById(R.id.allRadioBtn);
        radioButtonFrom=findViewById(R.id.fromRadioBtn);
        submit_btn = findViewById(R.id.submit_btn);

        // Starts on the all-time option until a radio button reports being checked.
        selectedid=R.id.allRadioBtn;

        Calendar calendar=Calendar.getInstance();
        System.out.println("Current time => "+calendar.getTime());
        SimpleDateFormat formatStartDate=new SimpleDateFormat("MM/dd/yyyy");
        // The all-time request pairs the fixed start string 01/01/2000 with this value, so both
        // ends use the same MM/dd/yyyy pattern.
        presentDate=formatStartDate.format(calendar.getTime());

        fromedittext.setOnClickListener(this);
        Toedittext.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        radioButtonAll.setOnCheckedChangeListener(this);
        radioButtonFrom.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // The two radio buttons are kept exclusive by hand: checking one unchecks the other. That
        // uncheck calls back here with isChecked false, which is ignored, so selectedid only
        // follows the newly checked button.
        if (isChecked) {

            if (view.getId() == R.id.allRadioBtn) {

                selectedid=R.id.allRadioBtn;
                radioButtonFrom.setChecked(false);

            }
            if (view.getId() == R.id.fromRadioBtn) {
                selectedid=R.id.fromRadioBtn;
                radioButtonAll.setChecked(false);

            }
        }
    }

    @Override
    public void onClick(View v) {


        if (v.getId()==R.id.fromedittext){
            showDialog(DATE_DIALOG_ID_FROM);
        }
          else  if (v.getId()==R.id.Toedittext){
                showDialog(DATE_DIALOG_ID_TO);
            }
            else if (v.getId()==R.id.submit_btn){

                // The all-time choice skips validation and sends the fixed start date with today's
                // date. Any other choice must first pass isValidateFrom.
                if (selectedid==R.id.allRadioBtn){

                    postPrintViewData("rball", "01/01/2000", presentDate);

                }
                else
                {
                    if (isValidateFrom()) {
                        // Dates go out as the text the picker listener wrote into the two fields.
                        postPrintViewData("FromTo",fromedittext.getText().toString(), Toedittext.getText().toString());
                    }
                }
            }
        }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected Dialog onCreateDialog(int id) {

        // Each dialog opens on today's date. Its listener is bound to the field that should
        // receive the pick, and any other id returns null.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        switch (id) {
            case DATE_DIALOG_ID_FROM:
                datePickerListener =new MyDatePickerListener(fromedittext);
                return new DatePickerDialog(this, datePickerListener, year, month, day);
            case DATE_DIALOG_ID_TO:
                datePickerListener =new MyDatePickerListener(Toedittext);
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }



    private void postPrintViewData(String status,String Fromdate,String todate) {

        JSONObject obj=new JSONObject();

        try {
            // The logged-in id from the session fills both IDNO and TVIEWIDNO, with the stored
            // password alongside.
            obj.put("IDNO",sessionManager.getIDNO());
            obj.put("PWD",sessionManager.getPassword());
            obj.put("TVIEWIDNO",sessionManager.getIDNO());
            obj.put("FDATE",Fromdate);
            obj.put("TDATE",todate);
            // These are saved only once every put has succeeded, ready for postResult.
            Fdate= Fromdate;
            tdate= todate;

            callWebservice(obj,"SmBusinessRpt");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks From before To and shows only the first missing field's message. It returns false if
     * either field is empty.
     */
    private boolean isValidateFrom() {

        boolean isVerified = true;

         if (fromedittext.length() == 0) {
            isVerified = false;
            showToastMsg("Please select FromDate");
        } else if (Toedittext.length() == 0) {
            isVerified = false;
            showToastMsg("Please select ToDate");
        }

        return isVerified;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // myReceiver, inherited from ARLActivity, is registered for Constants.ACTION_HOME
        // broadcasts on each resume and unregistered in onDestroy.
        registerReceiver(myReceiver,new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    private void callWebservice(JSONObject json, String methodName) {
        // With no connection nothing is sent and postResult is never called. Otherwise PostTask
        // gets this activity as its callback, so the reply comes back to postResult.
        if (ConnectionDetector.isConnected(DateSelection.this)) {
            new PostTask(DateSelection.this, methodName, this).execute(json);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }

    @Override
    public void postResult(String result, String tag) {
        try {
            // The reply must be a JSON object with a MSG field. On SUCCESS the whole raw string is
            // forwarded; otherwise MSG itself is shown as the toast. Malformed JSON or a missing
            // MSG only prints a stack trace, and the user stays on this screen.
            JSONObject object = new JSONObject(result);
            String msg = object.getString("MSG");

            if (msg.equals("SUCCESS")) {

                Intent intent = new Intent(getApplicationContext(), SPBussRpt.class);
                intent.putExtra("RESULT", result);
                intent.putExtra("Fdate", Fdate);
                intent.putExtra("tdate", tdate);
                startActivity(intent);
            }
            else
            {
                showToastMsg(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
