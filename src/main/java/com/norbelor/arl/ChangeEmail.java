/*
 * Lets the signed-in user replace the stored email address. onCreate fills the header from the
 * session and wires the update button. A click copies both inputs into fields, validates them, and
 * posts the user id, stored password, current email and new email under the ChangeEmail method.
 * postResult reads MSG and MESSAGE from the reply; on SUCCESS it saves the new email into the
 * session and broadcasts the home action, and for any other MSG it shows the message and closes
 * the screen.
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

public class ChangeEmail extends ARLActivity implements View.OnClickListener,
		WebserviceCallback {

	private TextView userId, name, city, email;
	String oldemail, newemail, cnfemail;
	private EditText newemailEt, cnfemailEt;
	private Button update;
	SessionManager sessionManager;
	String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeemail);
		sessionManager = new SessionManager(this);
		initWidgets();
		setTextToWidgets();
		setListenersToWidgets();
	}

	private void initWidgets() {
		userId = (TextView) findViewById(R.id.changeemail_userid);
		name = (TextView) findViewById(R.id.changeemail_name);
		city = (TextView) findViewById(R.id.changeemail_city);
		email = (TextView) findViewById(R.id.changeemail_email);
		newemailEt = (EditText) findViewById(R.id.changeemail_newemail);
		cnfemailEt = (EditText) findViewById(R.id.changeemail_cnfemail);
		update = (Button) findViewById(R.id.changeemail_update);
	}

	private void setTextToWidgets() {
		userId.setText(":  " + sessionManager.getIDNO());
		name.setText(":  " + sessionManager.getNAME());
		city.setText(":  " + sessionManager.getCITY());
		email.setText(": " + sessionManager.getEMAIL());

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
	 * Checks run in order and only the first failure is toasted. Because matches must cover the
	 * whole string, a new email with surrounding spaces fails the pattern. The confirmation must
	 * then equal it exactly, so a trailing space in the confirm box gives the mismatch message.
	 */
	private boolean isValidate() {
		boolean result = false;
		if (newemail.trim().equals("")) {
			showToastMsg("Please Enter New Email Password");
		} else if (!newemail.matches(emailPattern)) {
			showToastMsg("Please Enter Correct New Email");
		} else if (cnfemail.trim().equals("")) {
			showToastMsg("Please Enter Confirm Email ");
		} else if (!newemail.trim().equals(cnfemail)) {
			showToastMsg("New Email  and Confirm Email didn't match");

		} else {
			result = true;
		}
		return result;
	}

	private void getValuesFromWidgets() {
		newemail = newemailEt.getText().toString();
		cnfemail = cnfemailEt.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Must run before isValidate, which reads the fields it sets.
		getValuesFromWidgets();
		if (isValidate()) {
			JSONObject json = new JSONObject();
			try {
				json.put("IDNO", sessionManager.getIDNO());
				json.put("PWD", sessionManager.getPassword());
				json.put("OLDEMAIL", sessionManager.getEMAIL());
				json.put("NEWEMAIL", newemail);
				callWebservice(json, "ChangeEmail");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Without a connection nothing is sent, so postResult is never reached from this click.
	 */
	private void callWebservice(JSONObject json, String methodName) {
		/** if the user is connected to the Internet */
		if (ConnectionDetector.isConnected(this)) {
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
			if (msg.equals("SUCCESS")) {
				// Keeps the session copy in step, so the next request from this screen sends the
				// new address as OLDEMAIL.
				sessionManager.setEMAILID(newemail);
				showToastMsg(description );
				sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));

			} else {
				showToastMsg(description);
				finish();
			}
		} catch (JSONException e) {
			// A reply missing MSG or MESSAGE lands here; it is only logged and no toast is shown.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
