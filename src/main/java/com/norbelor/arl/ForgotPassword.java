/*
 * Asks for a user ID and posts it to the "ForgetPassword" web service, then shows the server's
 * reply. onClick runs Validate first, and callWebservice checks connectivity before starting a
 * PostTask. PostTask reports back through postResult with the same type string. The server's
 * MESSAGE is toasted on success and on failure alike, and the home broadcast is sent after either
 * outcome.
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

public class ForgotPassword extends ARLActivity implements View.OnClickListener,
		WebserviceCallback {

	EditText userid;
	Button Submit;

	SessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpassword);

		init();
		setListeners();

	}

	private void setListeners() {
		Submit.setOnClickListener(this);
	}

	private void init() {
		userid = (EditText) findViewById(R.id.forgotpass_userid);
		Submit = (Button) findViewById(R.id.forgotpass_submit);

		sessionManager = new SessionManager(this);
	}

	@Override
	public void onClick(View v) {
		if (Validate()) {

			JSONObject jsonObj = new JSONObject();
			try {
				// The request carries the entered ID and a fixed TYPE value.
				jsonObj.put("IDNO", userid.getText().toString());
				jsonObj.put("TYPE", "Lpwd");
				// This service name must match the string tested in postResult, or the reply is
				// ignored.
				callWebservice(jsonObj, "ForgetPassword");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	private void callWebservice(JSONObject jsonObj, String type) {
		if (ConnectionDetector.isConnected(ForgotPassword.this)) {
			new PostTask(ForgotPassword.this, type, ForgotPassword.this)
					.execute(jsonObj);
		} else {
			showToastMsg(Constants.NO_INTERNET);

		}
	}

	/**
	 * Only an exactly empty field fails, so an ID of just spaces is still sent.
	 */
	private boolean Validate() {
		boolean returnVal = true;
		if (userid.getText().toString().equals("")) {
			showToastMsg("Please Enter User ID");
			returnVal = false;
		}
		return returnVal;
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
		if (type.equals("ForgetPassword")) {
			try {
				// Both MSG and MESSAGE must be present, because getString throws if either is
				// missing. In that case nothing is shown and no broadcast is sent.
				JSONObject jsonObject = new JSONObject(result);
				String MSG = jsonObject.getString("MSG");
				String MESSAGE=jsonObject.getString("MESSAGE");
				// Both branches toast MESSAGE and send the home broadcast, so MSG only decides
				// which branch runs.
				if(MSG.equals("SUCCESS")){
					showToastMsg(MESSAGE);
					Intent homeScreen = new Intent().setAction(Constants.ACTION_HOME);
					sendBroadcast(homeScreen);
				}else{
					showToastMsg(MESSAGE);
					Intent homeScreen = new Intent().setAction(Constants.ACTION_HOME);
					sendBroadcast(homeScreen);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
