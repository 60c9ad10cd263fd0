/*
 * Lets the member switch two notification settings and save them to the webservice. onCreate sets
 * the toggles from the "REGISTRATION" and "COMPNYNOTIFY" extras. The update button builds a
 * request from the session credentials and the toggle states and posts it through PostTask with
 * tag "SetNotification". postResult toasts the server's MESSAGE and broadcasts
 * Constants.ACTION_HOME.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettings extends ARLActivity implements View.OnClickListener,WebserviceCallback {

	private ToggleButton notifReg,notifycompanynotifications;
	private Button notifUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify_settings);
		initWidgets();
		setListenersToWidgets();
		
		String notifRegSet = getIntent().getStringExtra("REGISTRATION");

		String companyNotifySet = getIntent().getStringExtra("COMPNYNOTIFY");

		// Both extras must be present, since isNotifChecked calls equalsIgnoreCase on the value
		// and a null would throw.
		notifReg.setChecked(isNotifChecked(notifRegSet));
		notifycompanynotifications.setChecked(isNotifChecked(companyNotifySet));
	}

	private void initWidgets() {
		notifReg = (ToggleButton) findViewById(R.id.arl_notif_reg);

		notifycompanynotifications = (ToggleButton) findViewById(R.id.arl_notif_companynotify);
		
		notifUpdate = (Button) findViewById(R.id.arl_notif_update);
	}

	/**
	 * Case-insensitive, so "YES", "yes" and "Yes" check the toggle; any other string, including
	 * "1", leaves it unchecked.
	 */
	public boolean isNotifChecked(String checkValue) {
		return checkValue.equalsIgnoreCase("YES");
	}
	
	private void setListenersToWidgets() {
		notifUpdate.setOnClickListener(this);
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
	public void onClick(View view) {
		if(view.getId()==R.id.arl_notif_update){
			try {
				callWebservice(getFormatedJsonObj(),"SetNotification");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Posts only when connected; otherwise shows the no-internet toast and the settings are not
	 * sent.
	 */
	private void callWebservice(JSONObject jobj,String tag) {
		boolean isConnected = ConnectionDetector.isConnected(this);
		if(isConnected){
			PostTask connectionPostTask = new PostTask(this,tag,this);
			connectionPostTask.execute(jobj);

		}else{
			showToastMsg(Constants.NO_INTERNET);
		}		
	}
	private JSONObject getFormatedJsonObj() throws JSONException {
		JSONObject jsonObj =new JSONObject();
		SessionManager sessionManager=new SessionManager(this);
		jsonObj.put("IDNO",sessionManager.getIDNO());
		jsonObj.put("PWD",sessionManager.getPassword());

		// Toggle states go out as "1" or "0" through getCheckedValue, not in the YES form read
		// from the extras.
		jsonObj.put("REGISTRATION",getCheckedValue(notifReg.isChecked()));
		jsonObj.put("COMPNYNOTIFY", getCheckedValue(notifycompanynotifications.isChecked()));
		return jsonObj;
	}

	@Override
	public void postResult(String result, String tag) {
        JSONObject jObj;
		try {
			jObj = new JSONObject(result);
			jObj.getString("MSG");
			showToastMsg(jObj.getString("MESSAGE"));
			// The broadcast reaches every receiver registered for ACTION_HOME, including those
			// these screens register in onResume.
			Intent intent = new Intent().setAction(Constants.ACTION_HOME);
			sendBroadcast(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	public String getCheckedValue(boolean isChecked){
		return isChecked?"1":"0";
	}
}
