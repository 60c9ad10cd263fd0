/*
 * Shows the user's invoices: each object in the JSON array from the "RESULT" extra becomes one
 * MyInvoicesRptData row with bill number, date, franchise code, net amount, PV and bill type.
 * MyInvoicesReportAdapter shows the rows in the list bound by init. The home-action receiver is
 * registered in onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.MyInvoicesReportAdapter;
import com.norbelor.arl.model.MyInvoicesRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPInvRpt extends ARLActivity {

	ListView myinvoicesListview_smart;
	String Result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spinvrpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		ArrayList<MyInvoicesRptData> salesDatas = new ArrayList<MyInvoicesRptData>();
		try {
			// A bad response or a missing key ends the loop at that row and is only logged. The
			// rows parsed before it are still handed to the adapter.
			JSONArray jsonArray = new JSONArray(Result);

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject c = jsonArray.getJSONObject(i);
				MyInvoicesRptData sdata = new MyInvoicesRptData();
				// Serial numbers start at 1 and follow array order; for example, index 0 is shown
				// as 1.
				sdata.setSNO(i + 1);
				sdata.setBillNo(c.getString("BILLNO"));
				sdata.setBillDate(c.getString("BILLDATE"));
				sdata.setFranchiseCode(c.getString("FCODE"));
				sdata.setNetAmount(c.getString("NETAMT"));
				sdata.setPV(c.getString("PV"));
				sdata.setBillType(c.getString("BILLTYPE"));
				salesDatas.add(sdata);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MyInvoicesReportAdapter adapter = new MyInvoicesReportAdapter(
				SPInvRpt.this, salesDatas);
		// The adapter is set even when the list is empty, so an empty array or a failed parse
		// gives an empty list rather than an error.
		myinvoicesListview_smart.setAdapter(adapter);

	}

	private void init() {

		myinvoicesListview_smart = (ListView) findViewById(R.id.myinvoicesrpt_repotrlist_smart);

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
