/*
 * Shows a business wallet statement built from a JSON string passed in the launching intent under
 * the RESULT key. onCreate binds the views, writes the balance, added and deducted totals, turns
 * each entry of the DATE array into a numbered row object, then hands the list to an adapter for
 * the list view. An empty array shows a no-records message instead. While resumed, the screen
 * listens for the home action broadcast, and it stops listening when destroyed.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.BusinessWalletAdapter;
import com.norbelor.arl.model.BusinessWalletData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessEwalletSummary extends ARLActivity {

	ListView commissionwalletListView;
	TextView TotalAvailableamount, addedamount, deductedamount,norecords;

	String Result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_businessewalletsummary);
		init();
		Result=getIntent().getStringExtra("RESULT");

		ArrayList<BusinessWalletData> businesswalletDatas = new ArrayList<BusinessWalletData>();

		try {
			// Totals are set before the array is read, so they still show if a later key is
			// missing.
			JSONObject jsonObject = new JSONObject(Result);
			TotalAvailableamount.setText(" : "+jsonObject.getString("BALANCE"));
			addedamount.setText(" : "+jsonObject.getString("INAMT"));
			deductedamount.setText(" : "+jsonObject.getString("OUTAMT"));
			JSONArray jsonArray = jsonObject.getJSONArray("DATE");
			if(jsonArray.length()>0){
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				BusinessWalletData data = new BusinessWalletData();
				// Rows are numbered from 1, so the entry at index 2 gets serial 3.
				data.setSNO(i + 1);
				data.setDATED(obj.getString("DATE"));
				data.setADDEDAMOUNT(obj.getString("CREDITAMT"));
				data.setBALANCE(obj.getString("BALANCEAMT"));
				data.setDEDUCTEDAMOUNT(obj.getString("DEBITAMT"));
				data.setDESCRIPTION(obj.getString("DESCRIPTION"));

				businesswalletDatas.add(data);
			} }
			else {
				// These repeat the totals already written above; the no-results view is looked up
				// here because init does not bind it.
				TotalAvailableamount.setText(" : "+jsonObject.getString("BALANCE"));
				addedamount.setText(" : "+jsonObject.getString("INAMT"));
				deductedamount.setText(" : "+jsonObject.getString("OUTAMT"));
				final TextView textView = (TextView) this.findViewById(R.id.noResultsFoundView); 
				textView.setVisibility(View.VISIBLE); textView.setText("No Records Found");


			}


		} catch (JSONException e) {
			// A missing key ends parsing here; rows built so far stay in the list and are still
			// shown below.
			e.printStackTrace();
		}

		// This runs whether or not parsing succeeded, so the list view always gets an adapter,
		// possibly an empty one.
		BusinessWalletAdapter BusinessWalletAdapter = new BusinessWalletAdapter(
				this, businesswalletDatas);
		commissionwalletListView.setAdapter(BusinessWalletAdapter);
	}

	private void init() {
		commissionwalletListView = (ListView) findViewById(R.id.businessewalletsummary_listview);
		TotalAvailableamount = (TextView) findViewById(R.id.ewalletsummary_totalavailableamount);
		addedamount = (TextView) findViewById(R.id.ewalletsummary_addedamount);
		deductedamount = (TextView) findViewById(R.id.ewalletsummary_deductedamount);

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
