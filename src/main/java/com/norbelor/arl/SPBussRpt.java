/*
 * Shows one member's own business figures and the members of their network, and lets the user step
 * down one level per tap. onCreate parses the "RESULT" extra: the "SELF" entry fills the header
 * text views, and each "NETWORK" entry becomes a BussRptSmart row in salesDatas. Tapping a row
 * posts a "SmBusinessRpt" request for that member, using the stored login and the intent's date
 * range. On success postResult opens a new copy of this screen with the reply and the same dates,
 * so each level is one more screen on the back stack.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.SPBusRPtAdap;
import com.norbelor.arl.model.BussRptSmart;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPBussRpt extends ARLActivity implements OnItemClickListener,
		WebserviceCallback {

	ListView buss_smart_list;
	/**
	 * Rows in list order. onItemClick looks them up by position, so this list must match what the
	 * adapter shows.
	 */
	ArrayList<BussRptSmart> salesDatas;
	String Result;
	TextView selfdetailsof_smart, userid_buss_smart, name_buss_smart,
			city_buss_smart, regdate_buss_smart, actdate_buss_smart,
			selfbv_buss_smart, downbv_buss_smart, totbv_buss_smart,
			networkof, norecords;
	SessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spbussrpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		salesDatas = new ArrayList<BussRptSmart>();
		try {

			JSONObject jsonObj = new JSONObject(Result);
			selfdetailsof_smart.setText("Self Details Of "
					+ jsonObj.getString("NIDNO"));
			JSONArray selfArray = jsonObj.getJSONArray("SELF");
			// The header is filled only when exactly one SELF entry arrives. With zero or several
			// entries it keeps the layout's own text, and when it is filled the loop runs once.
			if (selfArray.length() == 1) {
				for (int i = 0; i < selfArray.length(); i++) {
					JSONObject responseObj = selfArray.getJSONObject(i);
					userid_buss_smart.setText(": "
							+ responseObj.getString("IDNO"));
					name_buss_smart.setText(": "
							+ responseObj.getString("NAME"));
					city_buss_smart.setText(": "
							+ responseObj.getString("CITY"));
					regdate_buss_smart.setText(": "
							+ responseObj.getString("REGDATE"));
					actdate_buss_smart.setText(": "
							+ responseObj.getString("ACTDATE"));
					selfbv_buss_smart.setText(": "
							+ responseObj.getString("SELFPV"));
					downbv_buss_smart.setText(": "
							+ responseObj.getString("GRPPV"));
					totbv_buss_smart.setText(": "
							+ responseObj.getString("TOTPV"));
				}
			}
			JSONArray networkArray = jsonObj.getJSONArray("NETWORK");
			// This title is set after the NETWORK lookup, so a missing NETWORK key leaves it
			// unset.
			networkof.setText("My Network Report " + jsonObj.getString("NIDNO"));
			if (networkArray.length() > 0) {
				for (int i = 0; i < networkArray.length(); i++) {
					JSONObject c = networkArray.getJSONObject(i);
					BussRptSmart sdata = new BussRptSmart();
					sdata.setSNo(i + 1);
					sdata.setUserId(c.getString("IDNO"));
					sdata.setName(c.getString("NAME"));
					sdata.setCity(c.getString("CITY"));
					sdata.setRegDate(c.getString("REGDATE"));
					sdata.setActDate(c.getString("ACTDATE"));
					sdata.setSelfBV(c.getString("SELFPV"));
					sdata.setDownBV(c.getString("GRPPV"));
					sdata.setTotBV(c.getString("TOTPV"));
					salesDatas.add(sdata);
				}

				// The hint toast appears only when there are rows to tap.
				showToastMsg("Click Here to get Network Report");

				SPBusRPtAdap adapter = new SPBusRPtAdap(SPBussRpt.this,
						salesDatas);
				buss_smart_list.setAdapter(adapter);
			} else {
				// This looks up the norecords_smart view into a local variable, not the norecords
				// field that init binds to R.id.norecords.
				TextView norecords = (TextView) findViewById(R.id.norecords_smart);
				norecords.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void init() {
		buss_smart_list = (ListView) findViewById(R.id.buss_smart_list);
		selfdetailsof_smart = (TextView) findViewById(R.id.selfdetailsof_smart);
		userid_buss_smart = (TextView) findViewById(R.id.userid_buss_smart);
		name_buss_smart = (TextView) findViewById(R.id.name_buss_smart);
		city_buss_smart = (TextView) findViewById(R.id.city_buss_smart);
		regdate_buss_smart = (TextView) findViewById(R.id.regdate_buss_smart);
		actdate_buss_smart = (TextView) findViewById(R.id.actdate_buss_smart);
		selfbv_buss_smart = (TextView) findViewById(R.id.selfbv_buss_smart);
		downbv_buss_smart = (TextView) findViewById(R.id.downbv_buss_smart);
		totbv_buss_smart = (TextView) findViewById(R.id.totbv_buss_smart);
		networkof = (TextView) findViewById(R.id.networkof);
		norecords = (TextView) findViewById(R.id.norecords);

		// Registering the listener here routes every row tap to onItemClick.
		buss_smart_list.setOnItemClickListener(this);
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

	// Requests the business report of the tapped network member
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject jsonObj = new JSONObject();
		// The stored IDNO and password go with each request, and TVIEWIDNO names the tapped member
		// whose report is fetched.
		sessionManager = new SessionManager(this);
		BussRptSmart busSmart = salesDatas.get(position);
		try {
			jsonObj.put("IDNO", sessionManager.getIDNO());
			jsonObj.put("PWD", sessionManager.getPassword());
			jsonObj.put("TVIEWIDNO", busSmart.getUserId());
			// The extras are read as "Fdate" and "tdate" exactly. If one is absent, JSONObject.put
			// receives null and removes that key, so the request is sent without it.
			jsonObj.put("FDATE", getIntent()
					.getStringExtra("Fdate"));
			jsonObj.put("TDATE", getIntent().getStringExtra("tdate"));
			callWebservice(jsonObj, "SmBusinessRpt");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void callWebservice(JSONObject obj, String method) {
		// When offline, only a toast is shown and no request starts, so postResult is never
		// called. Otherwise PostTask gets this activity as its WebserviceCallback.
		if (ConnectionDetector.isConnected(SPBussRpt.this)) {

			PostTask postTask = new PostTask(SPBussRpt.this, method, this);
			postTask.execute(obj);
		} else {
			showToastMsg(Constants.NO_INTERNET);
		}
	}

	@Override
	public void postResult(String result, String method) {
		try {
			JSONObject resultObj = new JSONObject(result);
			// Both MSG and MESSAGE must be present. If either is missing, the exception is logged
			// and the tap has no visible result.
			String msgCode = resultObj.getString("MSG");
			String msgString = resultObj.getString("MESSAGE");

			// Only the exact code "SUCCESS" opens the next level. Any other code shows MESSAGE as
			// a toast, and the current screen stays.
			if (msgCode.equals("SUCCESS")) {
				// Opens this same screen with the new response passed as "RESULT", and this
				// screen's dates for the level after it.
				Intent intent = new Intent(getApplicationContext(),
						SPBussRpt.class);
				intent.putExtra("RESULT", result);
				intent.putExtra("Fdate", getIntent().getStringExtra("Fdate"));
				intent.putExtra("tdate", getIntent().getStringExtra("tdate"));
				startActivity(intent);
			} else {
				showToastMsg(msgString);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
