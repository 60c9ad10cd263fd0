/*
 * Lists the invoices passed as a JSON array in the RESULT extra. Each entry becomes a
 * MyInvoicesRptData row with a 1-based serial number and its bill fields, and the finished list is
 * handed to MyInvoicesReportAdapter for the ListView.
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

public class MyInvoicesReport extends ARLActivity {
	ListView myinvoicesListview;
	String Result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinvoicesrpt);
		// init looks the ListView up, so it must follow setContentView.
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<MyInvoicesRptData> list=new ArrayList<MyInvoicesRptData>();
		// A bad entry or missing key stops parsing; rows built before it are still shown.
		try {
			JSONArray jsonArray=new JSONArray(Result);
			for(int i=0;i<jsonArray.length();i++)
			{
				JSONObject jobj=jsonArray.getJSONObject(i);
				MyInvoicesRptData data=new MyInvoicesRptData();
				// Serial numbers follow array order, so the third entry shows 3.
				data.setSNO(i+1);
				data.setBillNo(jobj.getString("BILLNO"));
				data.setBillDate(jobj.getString("BILLDATE"));
				data.setFranchiseCode(jobj.getString("FCODE"));
				data.setNetAmount(jobj.getString("NETAMT"));
				data.setPV(jobj.getString("PV"));
				data.setBillType(jobj.getString("BILLTYPE"));
				list.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MyInvoicesReportAdapter adapter=new MyInvoicesReportAdapter(MyInvoicesReport.this,list);
		myinvoicesListview.setAdapter(adapter);
	}
	
	private void init() {
		myinvoicesListview=(ListView) findViewById(R.id.myinvoicesrpt_repotrlist);
		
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
