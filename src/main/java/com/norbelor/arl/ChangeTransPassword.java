/*
 * Changes the transaction password of the signed-in user. A click reads the old, new and confirm
 * boxes, applies the same checks as the login password screen, and posts the user id, the session
 * password as PWD, and the old and new transaction passwords under the ChangeTranPassword method.
 * A SUCCESS reply shows the message and broadcasts the home action without writing to the session.
 * Any other reply shows the message and closes the screen.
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

public class ChangeTransPassword extends ARLActivity implements
		View.OnClickListener, WebserviceCallback {

	private TextView userId, name, city;
	String oldPwd, newPwd, cnfPwd;
	private EditText oldPwdEt, newPwdEt, cnfPwdEt;
	private Button update;
	SessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changetranspassword);
		sessionManager = new SessionManager(this);
		initWidgets();
		setTextToWidgets();
		setListenersToWidgets();
	}

	private void initWidgets() {
		userId = (TextView) findViewById(R.id.ctp_userid);
		name = (TextView) findViewById(R.id.ctp_name);
		city = (TextView) findViewById(R.id.ctp_city);
		oldPwdEt = (EditText) findViewById(R.id.ctp_oldpwd);
		newPwdEt = (EditText) findViewById(R.id.ctp_newpwd);
		cnfPwdEt = (EditText) findViewById(R.id.ctp_cnfpwd);
		update = (Button) findViewById(R.id.ctp_login_pwdbtn);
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
	 * The first failure wins and is the only message shown. The old value just has to be
	 * non-empty, with its correctness left to the server. The minimum is six characters after
	 * trimming, so a five-character entry is rejected. New and confirm must match exactly as
	 * typed, so a trailing space in only one box fails.
	 */
	private boolean isValidate() {
		boolean result = false;
		if (oldPwd.trim().equals("")) {
			showToastMsg("Please Enter Old Trans Password");
		} else if (newPwd.trim().equals("")) {
			showToastMsg("Please Enter New Trans Password");
		} else if (newPwd.trim().length() <= 5) {
			showToastMsg("Please Enter Atleast 6 Characters ");
		} else if (cnfPwd.trim().equals("")) {
			showToastMsg("Please Enter Confirm Trans Password");
		} else if (!newPwd.equals(cnfPwd)) {
			showToastMsg("New Trans Password and Confirm Trans Password didn't match");

		} else {
			result = true;
		}
		return result;
	}

	private void getValuesFromWidgets() {
		oldPwd = oldPwdEt.getText().toString();
		newPwd = newPwdEt.getText().toString();
		cnfPwd = cnfPwdEt.getText().toString();
	}

	@Override
	public void onClick(View v) {
		getValuesFromWidgets();
		if (isValidate()) {
			JSONObject json = new JSONObject();
			try {
				json.put("IDNO", sessionManager.getIDNO());
				// PWD comes from the session, so it reflects a login password changed earlier
				// through the login password screen.
				json.put("PWD", sessionManager.getPassword());
				json.put("OLDPWD", oldPwd);
				json.put("NEWPWD", newPwd);
				callWebservice(json, "ChangeTranPassword");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Without a connection the request is skipped and only the no-internet toast appears.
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
				// The new transaction password is not stored in the session.
				showToastMsg(description);
				sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));

			} else {
				showToastMsg(description);
				finish();
			}
		} catch (JSONException e) {
			// Unparseable replies or missing keys are only logged.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
