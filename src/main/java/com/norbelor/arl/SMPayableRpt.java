/*
 * Shows a payable report: each object in the JSON array from the "RESULT" extra is mapped to one
 * PaybleRptData row holding bonus, gross, tax and net amounts. SMPayableAdap then displays the
 * rows in the list. The home-action receiver is registered in onResume and unregistered in
 * onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.SMPayableAdap;
import com.norbelor.arl.model.PaybleRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMPayableRpt extends ARLActivity {

	ListView payablerpt_listview;
	String Result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smpayable_rpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		ArrayList<PaybleRptData> salesDatas = new ArrayList<PaybleRptData>();
		try {
			// Any JSONException here stops the loop at the failing row and is only logged. The
			// rows built before it are kept and displayed.
			JSONArray jsonArray = new JSONArray(Result);

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject c = jsonArray.getJSONObject(i);
				PaybleRptData sdata = new PaybleRptData();
				// Serial numbers start at 1 and follow array order; for example, the first element
				// gets 1.
				sdata.setSno(i + 1);
				sdata.setPayno(c.getString("PAYNO"));
				sdata.setClosingDates(c.getString("CLOSEDATE"));
				sdata.setRetBonus(c.getString("RB"));
				sdata.setTeamBonus(c.getString("TB"));
				sdata.setLShipBonus(c.getString("LB"));
				sdata.setDiamondBonus(c.getString("DB"));
				// "BFAmt" is mixed case, unlike the other keys. JSONObject keys are
				// case-sensitive, so this exact spelling must appear in every row.
				sdata.setBFAmt(c.getString("BFAmt"));
				sdata.setGrossAmt(c.getString("GROSS"));
				sdata.setTDS(c.getString("TDS"));
				sdata.setNetAmt(c.getString("NETAMT"));
				salesDatas.add(sdata);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SMPayableAdap adapter = new SMPayableAdap(SMPayableRpt.this, salesDatas);
		payablerpt_listview.setAdapter(adapter);

	}

	private void init() {

		payablerpt_listview = (ListView) findViewById(R.id.payablerpt_listview);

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
