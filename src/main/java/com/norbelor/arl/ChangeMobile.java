/*
 * Lets the signed-in user set a new mobile number. A click reads the new and confirm boxes,
 * validates them, and posts the user id, stored password, an empty old number and the new number
 * under the ChangeMobile method. A SUCCESS reply shows the server message and broadcasts the home
 * action. Any other reply shows the message but, unlike the password and email screens, keeps this
 * screen open.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobile extends ARLActivity implements View.OnClickListener,
		WebserviceCallback {

	private TextView userId, name, city;
	String oldmobile, newmobile, cnfmobile;
	private EditText oldmobileEt, newmobileEt, cnfmobileEt;
	private Button update;
	SessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changemobile);
		sessionManager = new SessionManager(this);
		initWidgets();
		setTextToWidgets();
		setListenersToWidgets();
	}

	private void initWidgets() {
		userId = (TextView) findViewById(R.id.changemobile_userid);
		name = (TextView) findViewById(R.id.changemobile_name);
		city = (TextView) findViewById(R.id.changemobile_city);
		newmobileEt = (EditText) findViewById(R.id.changemobile_newmobile);
		cnfmobileEt = (EditText) findViewById(R.id.changemobile_cnfmobile);
		update = (Button) findViewById(R.id.changemobile_update);
	}

	private void setTextToWidgets() {
		userId.setText(":  " + sessionManager.getIDNO());
		name.setText(":  " + sessionManager.getNAME());
		city.setText(":  " + sessionManager.getCITY());
	}

	private void setListenersToWidgets() {
		update.setOnClickListener(this);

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

	/**
	 * Only length and equality are checked: a trimmed value of 9 characters is rejected, any of 10
	 * or more passes, and characters are not limited to digits here. The confirmation is compared
	 * without trimming, so a stray space in it yields the mismatch message.
	 */
	private boolean isValidate() {
		boolean result = false;
		if (newmobile.trim().equals("")) {
			showToastMsg("Please Enter New Mobile No");
		} else if (newmobile.trim().length() < 10) {
			showToastMsg("Please Enter 10 Digits ");
		} else if (cnfmobile.trim().equals("")) {
			showToastMsg("Please Enter Confirm Mobile No");
		} else if (!newmobile.trim().equals(cnfmobile)) {
			showToastMsg("New Mobile No and Confirm Mobile No didn't match");

		} else {
			result = true;
		}
		return result;
	}

	private void getValuesFromWidgets() {
		newmobile = newmobileEt.getText().toString();
		cnfmobile = cnfmobileEt.getText().toString();
	}

	@Override
	public void onClick(View v) {
		getValuesFromWidgets();
		if (isValidate()) {
			JSONObject json = new JSONObject();
			try {
				json.put("IDNO", sessionManager.getIDNO());
				json.put("PWD", sessionManager.getPassword());
				// The old number goes out as an empty string; nothing on this screen reads one.
				json.put("OLDMOB","");
				json.put("NEWMOB", newmobile);
				callWebservice(json, "ChangeMobile");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private void callWebservice(JSONObject json, String methodName) {
		/** if the user is connected to the Internet */
		if (ConnectionDetector.isConnected(this)) {
			// When offline, no request is made and the reply handler does not run.
			new PostTask(this, methodName, this).execute(json);

		} else {
			showToastMsg(Constants.NO_INTERNET);
		}

	}

	@Override
	public void postResult(String result, String methodName) {
		try {
			JSONObject jObj = new JSONObject(result);
			String msg = jObj.getString("MSG");
			String description = jObj.getString("MESSAGE");
			// Nothing is written to the session on success, unlike the email and login password
			// screens.
			if (msg.equals("SUCCESS")) {
				showToastMsg(description);
				sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));

			} else {
				showToastMsg(description);
			}
		} catch (JSONException e) {
			// A reply with missing MSG or MESSAGE is only logged; no toast appears.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
