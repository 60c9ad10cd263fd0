/*
 * Lets the user open either the bonus report or the carry-forward report from one reply already
 * held in this screen's "RESULT" extra; no request is made here. Each button parses that extra
 * again and checks that MSG is SUCCESS. It also checks that its own array, BNSRPT or BCFRPT, is
 * non-empty. It then forwards the same string to BonusReportForSelf or BonusReportForCarryForward,
 * which read their array from it. Failures show as a toast with MESSAGE or a no-records notice.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusReport extends ARLActivity implements View.OnClickListener{

	Button BonusReport,CarryForwardReport;
	SessionManager sessionManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusreoprtview);
		sessionManager=new SessionManager(this);
		BonusReport=(Button) findViewById(R.id.bonusreport_button);
		CarryForwardReport=(Button) findViewById(R.id.carryforwardreport_button);
		BonusReport.setOnClickListener(this);
		CarryForwardReport.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bonusreport_button:
			try {
				// The extra is parsed on every click. A reply without MSG or MESSAGE throws here,
				// and the click then shows nothing.
				JSONObject jobj = new JSONObject(getIntent().getStringExtra("RESULT"));
				String Res=jobj.getString("MSG");
				String Message=jobj.getString("MESSAGE");
				if(Res.equals("SUCCESS")){
					JSONArray BonuReportjarray=jobj.getJSONArray("BNSRPT");
					if(BonuReportjarray.length()>0){
						Intent intent=new Intent(this, BonusReportForSelf.class);
						// The original string is forwarded because the next screen expects the
						// whole object.
						intent.putExtra("RESULT", getIntent().getStringExtra("RESULT"));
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
			break;
		case R.id.carryforwardreport_button:
			try {
				JSONObject jobj = new JSONObject(getIntent().getStringExtra("RESULT"));
				String Res=jobj.getString("MSG");
				String Message=jobj.getString("MESSAGE");
				if(Res.equals("SUCCESS")){
					// Same checks as the bonus button, but against BCFRPT. One reply can open a
					// report for one button and show No Records Found for the other.
					JSONArray BonuReportjarray=jobj.getJSONArray("BCFRPT");
					if(BonuReportjarray.length()>0){
						Intent intent=new Intent(this, BonusReportForCarryForward.class);
						intent.putExtra("RESULT", getIntent().getStringExtra("RESULT"));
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
