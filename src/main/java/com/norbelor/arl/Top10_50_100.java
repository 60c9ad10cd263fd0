/*
 * Collects the criteria for a top-members report and requests it. Two spinners supply the place
 * and the top count, and two text fields hold the from and to dates, filled through
 * DatePickerDialog instances built in onCreateDialog. Clicking the report button runs validate,
 * then posts the stored ID, the password and the four criteria through a PostTask tagged "Top10".
 * postResult opens Top10_50_100_Report with the raw reply when the reply is a non-empty JSON
 * array; otherwise it says no records were found.
 */
package com.norbelor.arl;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.MyDatePickerListener;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Top10_50_100 extends ARLActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, WebserviceCallback {
	Spinner chooseposition, choosetop10_50_100;

	EditText fromdate, todate;
	
	Button getreport;
	ImageButton fromdateImageButton,todateImageButton;
	
	MyDatePickerListener datePickerListener;
	/**
	 * These ids are passed to showDialog and matched in onCreateDialog to choose which date field
	 * a picker fills.
	 */
	static final int DATE_DIALOG_ID_FROMDATE = 1;
	static final int DATE_DIALOG_ID_TODATE = 2;
	SessionManager sessionManager;
	/**
	 * onItemSelected updates these fields, but the request reads the spinners directly.
	 */
	String POSITION,TOP10_50_100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top10_50_100);

		sessionManager = new SessionManager(Top10_50_100.this);

		init();
		setListeners();
	}

	private void setListeners() {
		
		// Only the report button and the two spinners receive listeners here.
		getreport.setOnClickListener(this);
		chooseposition.setOnItemSelectedListener(this);
		choosetop10_50_100.setOnItemSelectedListener(this);
	}

	private void init() {
		chooseposition = (Spinner) findViewById(R.id.top10_chooseposition);
		choosetop10_50_100 = (Spinner) findViewById(R.id.top10_choosetop10);
		fromdate = (EditText) findViewById(R.id.top10_fromdate);
		todate = (EditText) findViewById(R.id.top10_todate);
		fromdateImageButton = (ImageButton) findViewById(R.id.top10_fromdate_datepicker);
		todateImageButton = (ImageButton) findViewById(R.id.top10_todate_datepicker);
		getreport = (Button) findViewById(R.id.top10_getreport);
	}

	private void callWebservice(JSONObject postObj, String TAG) {

		// Without a connection, nothing is sent and only the toast appears.
		if (ConnectionDetector.isConnected(Top10_50_100.this)) {

			new PostTask(Top10_50_100.this, TAG, Top10_50_100.this).execute(postObj);
		}

		else {
			showToastMsg(Constants.NO_INTERNET);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top10_fromdate_datepicker:
			showDialog(DATE_DIALOG_ID_FROMDATE);
			break;
		case R.id.top10_todate_datepicker:
			showDialog(DATE_DIALOG_ID_TODATE);
			break;
		case R.id.top10_getreport:
			if (validate()) {
				JSONObject postObj = new JSONObject();
				if (v.getId() == R.id.top10_getreport) {
					try {
						postObj.put("IDNO", sessionManager.getIDNO());
						postObj.put("PWD", sessionManager.getPassword());
						// The selected spinner entries are sent as the text they show in the list.
						postObj.put("PLACE", chooseposition.getSelectedItem().toString());
						postObj.put("TOPCNT", choosetop10_50_100.getSelectedItem().toString());
						// The dates are sent as whatever text is in the fields; nothing checks
						// that the from date comes before the to date.
						postObj.put("FRMDATE", fromdate.getText().toString());
						postObj.put("TODATE", todate.getText().toString());
						
						callWebservice(postObj, "Top10");
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}

			break;

		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		switch (id) {
		case DATE_DIALOG_ID_TODATE:
			datePickerListener = new MyDatePickerListener(todate);
			dialog = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			break;
		case DATE_DIALOG_ID_FROMDATE:
			datePickerListener = new MyDatePickerListener(fromdate);
			dialog = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			break;
			
		}
		return dialog;
	}

	private boolean validate() {
		boolean flag = false;
		// The from date is checked first, so when both fields are empty only its message appears.
		if (fromdate.getText().toString().equals("")) {
			showToastMsg("Please Select Date Range ");
		}
		
		else if (todate.getText().toString().equals("")) {
			showToastMsg("Please Select To Date ");
		}
		
		else {
			flag = true;
		}

		return flag;
	}

	@Override
	public void postResult(String Result, String TAG) 
	{
		// Replies with any other tag are ignored.
		if (TAG.equals("Top10")) {
			try {
				// A reply that is not a JSON array throws here and is only logged, so the user
				// sees no message.
				JSONArray jsonarr = new JSONArray(Result);
				if(jsonarr.length()>0){
					Intent intent = new Intent(Top10_50_100.this,Top10_50_100_Report.class);
					intent.putExtra("RESULT", Result);
					startActivity(intent);
				}else{
					showToastMsg("No Records Found");
				}		
			} catch (JSONException e) {
				e.printStackTrace();
			}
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
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The spinner itself, not the selected row view, identifies which choice changed
		switch (parent.getId()) {

		case R.id.top10_chooseposition:
			POSITION = chooseposition.getSelectedItem().toString();
			break;
		case R.id.top10_choosetop10:
			TOP10_50_100 = choosetop10_50_100.getSelectedItem().toString();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
