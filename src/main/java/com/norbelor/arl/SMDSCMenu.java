/*
 * Shows two buttons that open detail reports from one JSON response passed in the "RESULT" extra.
 * On each tap the response is parsed again and the array under "DCOMM" or "DCFWD" is checked. A
 * non-empty array opens DSCCommRpt or DSCCarryRpt with the whole response, and an empty one shows
 * a "No Records Found" toast instead.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.norbelor.arl.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMDSCMenu extends ARLActivity implements OnClickListener {

	Button dsc_dsc, dsc_carry;
	String Result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smdscmenu);
		Result = getIntent().getStringExtra("RESULT");
		dsc_dsc = (Button) findViewById(R.id.dsc_dsc);
		dsc_carry = (Button) findViewById(R.id.dsc_carry);
		dsc_dsc.setOnClickListener(this);
		dsc_carry.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dsc_dsc:
			JSONArray jsonArray;
			// If the response cannot be parsed or lacks the key, the exception is only logged, so
			// the tap has no visible effect.
			try {
				JSONObject responseObj = new JSONObject(Result);
				jsonArray = responseObj.getJSONArray("DCOMM");

				if (jsonArray.length() > 0) {
					Intent intent = new Intent(SMDSCMenu.this, DSCCommRpt.class);
					// The whole response string is passed on, not just the checked array, under
					// the key "Result" in mixed case.
					intent.putExtra("Result", Result);
					startActivity(intent);
				} else {
					showToastMsg("No Records Found");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case R.id.dsc_carry:
			JSONArray jsonArray1;
			try {
				JSONObject responseObj = new JSONObject(Result);
				// Same check as the DCOMM branch, for the carry-forward array. For example, an
				// empty DCFWD array gives the toast even when DCOMM has rows.
				jsonArray1 = responseObj.getJSONArray("DCFWD");
				if (jsonArray1.length() > 0) {
					Intent intent = new Intent(SMDSCMenu.this, DSCCarryRpt.class);
					intent.putExtra("Result", Result);
					startActivity(intent);
				} else {
					showToastMsg("No Records Found");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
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
