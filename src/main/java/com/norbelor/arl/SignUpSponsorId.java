/*
 * Asks for a sponsor id, checks it with the SponserId web service and, when the sponsor is found,
 * opens the SignUp form. The button handler rejects an empty id with a field error. Otherwise it
 * wraps the id as SPID in a JSON object and sends it through PostTask via callWebservice.
 * postResult then forwards the whole raw reply to SignUp, which parses SPID, SPNAME and STATES
 * from it itself.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpSponsorId extends ARLActivity implements WebserviceCallback {

	SessionManager sessionManager;
	EditText sponsorid;
	Button validateBT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsorid_signup);
		sessionManager = new SessionManager(this);
		init();

		validateBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Only empty text is rejected; whitespace is sent unchanged.
				if (sponsorid.getText().toString().equals("")) {
					sponsorid.setError("Please Enter SponsorID");
				} else {
					JSONObject jobject = new JSONObject();
					try {
						jobject.put("SPID", sponsorid.getText().toString());
						callWebservice(jobject, "SponserId");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	private void callWebservice(JSONObject obj, String servicename) {
		// When offline, no request is made and the toast shows Constants.NO_INTERNET.
		if (ConnectionDetector.isConnected(SignUpSponsorId.this)) {
			new PostTask(SignUpSponsorId.this, servicename,
					SignUpSponsorId.this).execute(obj);
		} else {
			showToastMsg(Constants.NO_INTERNET);
		}
	}

	private void init() {
		sponsorid = (EditText) findViewById(R.id.sponsorid_signup);
		validateBT = (Button) findViewById(R.id.sponsorid_signupbtn);
	}

	@Override
	public void postResult(String result, String servicename) {
		if (servicename.equals("SponserId")) {
			try {
				JSONObject jobject = new JSONObject(result);
				// Both MSG and MESSAGE must be present, or the reply is only logged. The literal
				// "Exit" in MSG marks a sponsor that was found.
				String msg = jobject.getString("MSG");
				String message = jobject.getString("MESSAGE");
				if (msg.equals("Exit")) {
					Intent intent = new Intent(SignUpSponsorId.this,
							SignUp.class);
					// The unparsed reply is passed on, so SignUp relies on it also holding SPID,
					// SPNAME and STATES.
					intent.putExtra("RESULT", result);
					startActivity(intent);
				} else {
					showToastMsg(message);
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

}
