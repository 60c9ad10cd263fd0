/*
 * Fills a spinner with pay numbers from the JSON array in the "RESULT" extra, after a prompt
 * entry. Tapping the report button posts the chosen pay number, with the session ID and password,
 * to "LstMnthNetworkSelf". When postResult gets SUCCESS, it opens LastMonthNetwork with the raw
 * reply and the pay number. Any other MSG is toasted. sessionManager is created after the spinner
 * is filled but before any click can read it.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPayNo extends ARLActivity implements WebserviceCallback  {

	Spinner getPayno;
	Button getReport;
	String PAYNO;

	ArrayList<String> arrayList;

	SessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getpayno);
		init();

		String Result = getIntent().getStringExtra("RESULT");

		arrayList = new ArrayList<String>();

		// The prompt sits at index 0, and the click handler recognises it only by comparing this
		// exact text.
		arrayList.add("Select Payno");
		getData(Result);

		sessionManager = new SessionManager(GetPayNo.this);

		getReport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A selection still equal to the prompt blocks the request and shows a toast
				// instead.
				if (getPayno.getSelectedItem().toString()
						.equals("Select Payno")) {

					showToastMsg("Please Select Pay No");
				} else {
					try {
						JSONObject jsonObj = new JSONObject();
						// IDNO and LIDNO both carry the session's ID number.
						jsonObj.put("IDNO", sessionManager.getIDNO());
						jsonObj.put("PWD", sessionManager.getPassword());
						jsonObj.put("PAYNO", getPayno.getSelectedItem()
								.toString());
						jsonObj.put("LIDNO", sessionManager.getIDNO());

						// The service name is also the type tested in postResult, which routes the
						// reply.
						callWebservice(jsonObj, "LstMnthNetworkSelf");
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}
		});

	}

	private void callWebservice(JSONObject jsonObj, String serviceName) {
		if (ConnectionDetector.isConnected(GetPayNo.this)) {
			// PostTask gets this activity both as the context and as the callback that receives
			// postResult.
			new PostTask(GetPayNo.this, serviceName, GetPayNo.this)
					.execute(jsonObj);
		} else {
			showToastMsg(Constants.NO_INTERNET);

		}
	}

	private void getData(String Result) {

		try {
			
			// If parsing fails, the spinner still gets an adapter, holding the prompt plus any pay
			// numbers read before the error.
			JSONArray jsonArray = new JSONArray(Result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectresult = jsonArray.getJSONObject(i);
				arrayList.add(jsonObjectresult.getString("PAYNO"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter wraps arrayList, so the prompt and pay numbers appear in the order they were
		// added.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, arrayList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getPayno.setAdapter(adapter);

	}

	private void init() {
		getPayno = (Spinner) findViewById(R.id.getpayno_payno);
		getReport = (Button) findViewById(R.id.getpayno_getreport);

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
	public void postResult(String result, String type) {
		if (type.equals("LstMnthNetworkSelf")) {
			try {
				JSONObject jsonObject = new JSONObject(result);

				String MSG = jsonObject.getString("MSG");
				String MESSAGE = jsonObject.getString("MESSAGE");
				// Only an exact "SUCCESS" opens the report. Any other MSG shows MESSAGE and stays
				// on this screen.
				if (MSG.equals("SUCCESS")) {
					Intent in = new Intent(getApplicationContext(),
							LastMonthNetwork.class);
					in.putExtra("RESULT", result);
					// The pay number is read from the spinner when the reply arrives, not from the
					// request that was sent.
					in.putExtra("PAYNO", getPayno.getSelectedItem().toString());
					startActivity(in);

				} else {
					showToastMsg(MESSAGE);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
}
