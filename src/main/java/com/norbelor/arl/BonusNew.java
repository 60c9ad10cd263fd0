/*
 * Offers two buttons that each post the stored login ID and password to a web service through
 * PostTask, tagged EligibleRpt or CFRpt. PostTask reports back through postResult with the same
 * tag, and the tag decides how the reply is read. The eligible reply is a bare JSON array; the
 * carry-forward reply is an object with MSG, MESSAGE and a BNCFRPT array. A non-empty result opens
 * the matching report screen with the raw reply in the "RESULT" extra; otherwise a toast says why
 * nothing opened.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusNew extends ARLActivity implements View.OnClickListener,WebserviceCallback {

	Button EligibleReport,CarryForwardReport;
	SessionManager sessionManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusnew);
		sessionManager=new SessionManager(this);
		EligibleReport=(Button) findViewById(R.id.bonusnew_eligiblereport);
		CarryForwardReport=(Button) findViewById(R.id.bonusnew_carryforwardreport);
		EligibleReport.setOnClickListener(this);
		CarryForwardReport.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Both buttons send the same request body; only the tag passed to callWebservice differs.
		JSONObject jobj=new JSONObject();
		switch (v.getId()) {
		case R.id.bonusnew_eligiblereport:
			try {
				jobj.put("IDNO", sessionManager.getIDNO());
				jobj.put("PWD", sessionManager.getPassword());
				callWebservice(jobj, "EligibleRpt");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case R.id.bonusnew_carryforwardreport:
			try {
				jobj.put("IDNO", sessionManager.getIDNO());
				jobj.put("PWD", sessionManager.getPassword());
				callWebservice(jobj, "CFRpt");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * TAG comes back as the type argument of postResult, so it must match the strings tested
	 * there. Without a connection nothing is sent and only a toast shows.
	 */
	private void callWebservice(JSONObject jobj,String TAG) {
		if (ConnectionDetector.isConnected(this))
			new PostTask(this,TAG,this).execute(jobj);
		else 
			showToastMsg(Constants.NO_INTERNET);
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
	public void postResult(String result,String type) {
	// The eligible reply is parsed as a top-level array. The whole string, not the parsed array,
	// is forwarded, so BonusNewEligibleReport parses it again the same way.
	if(type.equals("EligibleRpt"))	{
		try {
			JSONArray Bonusnew=new JSONArray(result);
			if(Bonusnew.length()>0){
				Intent intent=new Intent(this, BonusNewEligibleReport.class);
				intent.putExtra("RESULT", result);
				startActivity(intent);
			}else {
				showToastMsg("No Records Found");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}}
	
	else if (type.equals("CFRpt")) {
		try {
			JSONObject jobj=new JSONObject(result);
			String Res=jobj.getString("MSG");
			String Message=jobj.getString("MESSAGE");
			// Only MSG equal to SUCCESS counts as data; any other value shows the server's MESSAGE
			// text. Both keys must be present, or getString throws before this check is reached.
			if(Res.equals("SUCCESS")){
				JSONArray Bonusnew=jobj.getJSONArray("BNCFRPT");
				if(Bonusnew.length()>0){
					Intent intent=new Intent(this, BonusNewCarryForwardReport.class);
					// The full object is passed on because BonusNewCarryForwardReport extracts
					// BNCFRPT itself.
					intent.putExtra("RESULT", result);
					startActivity(intent);
				}else {
					showToastMsg("No Records Found");
				}
			}else {
				showToastMsg(Message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	}
}
