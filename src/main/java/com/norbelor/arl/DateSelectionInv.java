/*
 * Collects one of three date choices (all time, a single day, or a from/to range) and requests an
 * invoice report, opening SPInvRpt when rows come back. Checking a radio button records the choice
 * in selectedid, and each of the three date fields opens a DatePickerDialog that fills it. The
 * submit click turns the choice into a from/to pair for postPrintViewData. callWebservice sends
 * that pair through PostTask with this activity as callback, so the JSON array reply arrives in
 * postResult.
 */
package com.norbelor.arl;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateSelectionInv extends ARLActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,WebserviceCallback{

    EditText fromedittext,onEdittext, Toedittext;
    RadioButton radioButtonAll,radioButtonFrom,radioButtonOn;
    Button submit_btn;
    /**
     * Layout id of the chosen radio button. onClick tests for the all and on ids, and any other
     * value means the from/to range.
     */
    int selectedid;
    SessionManager sessionManager;
    /**
     * Today's date as MM/dd/yyyy, fixed when init runs and used as the end of the all-time range.
     */
    String presentDate;
    static final int DATE_DIALOG_ID_ON = 3;
    MyDatePickerListener datePickerListener;

    static final int DATE_DIALOG_ID_FROM = 1;
    static final int DATE_DIALOG_ID_TO = 2;

    TextView title_txt;
    View genrationprintview_view;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dateselection_invoice);

        sessionManager = new SessionManager(getApplicationContext());
        init();

    }

    private void init() {

        fromedittext = findViewById(R.id.fromedittext_inv);
        Toedittext = findViewById(R.id.Toedittext_inv);
        onEdittext=findViewById(R.id.onEditText_inv);


        radioButtonAll=findViewById(R.id.allRadioBtn_inv);
        radioButtonOn=findViewById(R.id.onradiobutton_inv);
        radioButtonFrom=findViewById(R.id.fromRadioBtn_inv);
        submit_btn = findViewById(R.id.submit_btn_inv);

        // Defaults to all time until a radio button reports being checked.
        selectedid=R.id.allRadioBtn_inv;

        Calendar calendar=Calendar.getInstance();
        System.out.println("Current time => "+calendar.getTime());
        SimpleDateFormat formatStartDate=new SimpleDateFormat("MM/dd/yyyy");
        presentDate=formatStartDate.format(calendar.getTime());


        fromedittext.setOnClickListener(this);
        Toedittext.setOnClickListener(this);
        onEdittext.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        radioButtonAll.setOnCheckedChangeListener(this);
        radioButtonFrom.setOnCheckedChangeListener(this);
        radioButtonOn.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Three buttons are kept exclusive by hand: checking one unchecks the other two. Those
        // unchecks call back with isChecked false and are ignored, so only the newly checked
        // button sets selectedid.
        if (isChecked) {

            if (view.getId() == R.id.allRadioBtn_inv) {

                selectedid=R.id.allRadioBtn_inv;
                radioButtonFrom.setChecked(false);
                radioButtonOn.setChecked(false);

            }
            if (view.getId() == R.id.onradiobutton_inv) {

                selectedid=R.id.onradiobutton_inv;
                radioButtonAll.setChecked(false);
                radioButtonFrom.setChecked(false);


            }
            if (view.getId() == R.id.fromRadioBtn_inv) {
                selectedid=R.id.fromRadioBtn_inv;
                radioButtonAll.setChecked(false);
                radioButtonOn.setChecked(false);

            }
        }
    }

    @Override
    public void onClick(View v) {


        if (v.getId()==R.id.fromedittext_inv){
            showDialog(DATE_DIALOG_ID_FROM);
        }
        else  if (v.getId()==R.id.Toedittext_inv){
            showDialog(DATE_DIALOG_ID_TO);
        }
        else  if (v.getId()==R.id.onEditText_inv){
            // The single-day field shares onCreateDialog with the range fields, using its own id
            // 3.
            showDialog(DATE_DIALOG_ID_ON);
        }

        else if (v.getId()==R.id.submit_btn_inv){


            // The all-time choice needs no input and pairs the fixed start string with today's
            // date.
            if (selectedid==R.id.allRadioBtn_inv) {
                postPrintViewData("rball", "01/01/2000", presentDate);
            }
            else  if (selectedid==R.id.onradiobutton_inv){
           // A single day is sent as a zero-length range: the picked text goes out as both
           // fromdate and todate.
           if(isValidateOn()){
               String selectedon=onEdittext.getText().toString();
               postPrintViewData("rbon",selectedon,selectedon); }
            }
            else {
                // Reached for the from/to button, or any selectedid not matched above.
                if (isValidateFrom()) {
                    postPrintViewData("FromTo",fromedittext.getText().toString(), Toedittext.getText().toString());
                }
            }
            }
        }

    private void postPrintViewData(String status,String Fromdate,String todate) {

        JSONObject obj=new JSONObject();

        try {
            // Unlike the business report, the date keys here are lowercase and there is no
            // TVIEWIDNO. The dates are not kept in fields because postResult forwards only the raw
            // reply.
            obj.put("IDNO",sessionManager.getIDNO());
            obj.put("PWD",sessionManager.getPassword());
            obj.put("fromdate",Fromdate);
            obj.put("todate",todate);
            callWebservice(obj,"SmInvoiceRpt");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callWebservice(JSONObject json, String methodName) {
        // Nothing is sent offline. Otherwise PostTask reports back to postResult on this activity.
        if (ConnectionDetector.isConnected(DateSelectionInv.this)) {
            new PostTask(DateSelectionInv.this, methodName, this).execute(json);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }

    private boolean isValidateFrom() {

        boolean isVerified = true;

        // From is checked before To, and only one message is shown even when both are empty.
        if (fromedittext.length() == 0) {
            isVerified = false;
            showToastMsg("Please select FromDate");
        }else if (Toedittext.length() == 0) {
            isVerified = false;
            showToastMsg("Please select ToDate");
        }
        return isVerified;
    }

    private boolean isValidateOn() {

        boolean isVerified = true;

        // Returns false and shows a prompt when no single day has been picked.
        if (onEdittext.length() == 0) {
            isVerified = false;
            showToastMsg("Please select OnDate");
        }
        return isVerified;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected Dialog onCreateDialog(int id) {

        // Every dialog opens on today's date. The case decides which field MyDatePickerListener
        // writes the chosen date into, and an unmatched id returns null.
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
            case DATE_DIALOG_ID_ON:
                datePickerListener =new MyDatePickerListener(onEdittext);
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    @Override
    public void postResult(String result, String tag) {
        try {
            // The reply must be a JSON array. Its raw string goes to SPInvRpt only when it holds
            // at least one element; an empty array shows the no-records toast instead.
            JSONArray array=new JSONArray(result);
            if (array.length()>0){
                Intent intent=new Intent(DateSelectionInv.this,SPInvRpt.class);
                intent.putExtra("RESULT",result);
                startActivity(intent);
            }
            else
            {
                showToastMsg("No Records Found");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // myReceiver from ARLActivity is registered for Constants.ACTION_HOME on each resume and
        // unregistered in onDestroy.
        registerReceiver(myReceiver,new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    /**
     * Empty override, so pointer capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
