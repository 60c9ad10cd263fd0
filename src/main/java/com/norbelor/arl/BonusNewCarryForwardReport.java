/*
 * Expects the "RESULT" extra to hold the full CFRpt reply object, not just its array. onCreate
 * pulls out BNCFRPT, maps each element to a BonusnewCarryForwardRptData numbered from 1, and
 * passes the list to BonusNewCarryForwarAdapter. The inherited home receiver is registered in
 * onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the BNCFRPT carry-forward rows from the CFRpt reply object in the "RESULT" extra.
 */
public class BonusNewCarryForwardReport extends ARLActivity {
	ListView CarryForwardListview;;
	String Result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusnewcarryforwardrpt);
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<BonusnewCarryForwardRptData> Bonus = new ArrayList<BonusnewCarryForwardRptData>();
		try {
			// Because the extra is parsed as an object, a bare array there throws JSONException
			// and the list stays empty.
			JSONArray jarray=new JSONObject(Result).getJSONArray("BNCFRPT");
			for(int i=0;i<jarray.length();i++)
				{
				JSONObject jobj=jarray.getJSONObject(i);
				BonusnewCarryForwardRptData BNE=new BonusnewCarryForwardRptData();
				// Serial numbers come from the array index plus one, not from the reply.
				BNE.setSNO(i+1);
				BNE.setCLOSINGNO(jobj.getString("CLOSENO"));
				BNE.setCLOSINGDATES(jobj.getString("CLOSEDATE"));
				BNE.setCFAMT(jobj.getString("CFAMT"));
				BNE.setREMARKS(jobj.getString("REMARKS"));
				Bonus.add(BNE);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BonusNewCarryForwarAdapter Report=new BonusNewCarryForwarAdapter(this,Bonus);
		CarryForwardListview.setAdapter(Report);
	}
	private void init() {
		CarryForwardListview=(ListView) findViewById(R.id.bonusnewcarryforward_repotrlist);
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
