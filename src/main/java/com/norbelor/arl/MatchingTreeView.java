/*
 * Splits the JSON array passed in the RESULT extra into a left and a right list by each entry's
 * POSITION, and shows each list in its own ListView. Tapping a row posts that member's id, with
 * the session credentials, to the MatchingTree web method. A non-empty reply opens a new instance
 * of this same activity with the reply as its RESULT, so each drill-down step stacks another
 * screen and Back returns to the previous level. The home receiver inherited from the base
 * activity is registered on resume and released on destroy.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norbelor.arl.adapters.MatchingTreeviewAdapter;
import com.norbelor.arl.model.MatchingTreeViewData;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchingTreeView extends ARLActivity implements AdapterView.OnItemClickListener, WebserviceCallback{
	ArrayList<MatchingTreeViewData> reportViewLeftList;
	ArrayList<MatchingTreeViewData> reportViewRightList;
	/**
	 * Per-side running serial numbers. Each starts at 0 and is incremented before use, so for
	 * entries Left, Right, Left the left rows get SNo 1 and 2 and the right row gets 1.
	 */
	int leftIndex=0, rightIndex=0;
	MatchingTreeViewData matchingTreeViewData;
	
	SessionManager sessionManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matchingtreeview);
		sessionManager = new SessionManager(MatchingTreeView.this);
		// JSON array text handed over by the launching screen; postResult fills the same key when
		// drilling one level deeper.
		String result = getIntent().getStringExtra("RESULT");
		ListView leftlv = (ListView) findViewById(R.id.matchingtreeview_LeftListView);
		ListView rightlv = (ListView) findViewById(R.id.matchingtreeview_RightListView);
		// Both lists share this activity as listener; onItemClick reads the row from whichever
		// list was tapped.
		leftlv.setOnItemClickListener(MatchingTreeView.this);
		rightlv.setOnItemClickListener(MatchingTreeView.this);
		
		reportViewLeftList = new ArrayList<MatchingTreeViewData>();
		reportViewRightList = new ArrayList<MatchingTreeViewData>();
		// A malformed entry or a missing key throws and ends the loop. Rows parsed before it stay
		// in the lists, and the adapters below are still set with whatever was collected.
		try {
			JSONArray joArray = new JSONArray(result);
			for (int i = 0; i < joArray.length(); i++) {
				JSONObject joResult = joArray.getJSONObject(i);
				String side = joResult.getString("POSITION");
				// Only the exact string Left goes left; any other POSITION value, including a
				// different letter case, lands in the right list.
				if(side.equals("Left"))
				{
					MatchingTreeViewData data = new MatchingTreeViewData();
					leftIndex = leftIndex+1;
					data.setSNo(leftIndex);
					data.setUSERID(joResult.getString("INDO"));
					data.setNAME(joResult.getString("NAME"));
					data.setSPONSORID(joResult.getString("SPONSOR"));
					data.setDOJ(joResult.getString("DOJ"));
					data.setSTATUS(joResult.getString("STATUS"));
					data.setLeftGreenCount(joResult.getString("LEFTGCNT"));
					data.setLeftOrangeCount(joResult.getString("LEFTOCNT"));
					data.setRightGreenCount(joResult.getString("RIGHTGCNT"));
					data.setRightOrangeCount(joResult.getString("RIGHTOCNT"));
					data.setLeftBVGreenCount(joResult.getString("LEFTBVGCNT"));
					data.setLeftBVOrangeCount(joResult.getString("LEFTBVOCNT"));
					data.setRightBVGreenCount(joResult.getString("RIGHTBVGCNT"));
					data.setRightBVOrangeCount(joResult.getString("RIGHTBVOCNT"));
					reportViewLeftList.add(data);
				}
				else
				{
					MatchingTreeViewData data = new MatchingTreeViewData();
					rightIndex = rightIndex+1;
					data.setSNo(rightIndex);
					data.setUSERID(joResult.getString("INDO"));
					data.setNAME(joResult.getString("NAME"));
					data.setSPONSORID(joResult.getString("SPONSOR"));
					data.setDOJ(joResult.getString("DOJ"));
					data.setSTATUS(joResult.getString("STATUS"));
					data.setLeftGreenCount(joResult.getString("LEFTGCNT"));
					data.setLeftOrangeCount(joResult.getString("LEFTOCNT"));
					data.setRightGreenCount(joResult.getString("RIGHTGCNT"));
					data.setRightOrangeCount(joResult.getString("RIGHTOCNT"));
					data.setLeftBVGreenCount(joResult.getString("LEFTBVGCNT"));
					data.setLeftBVOrangeCount(joResult.getString("LEFTBVOCNT"));
					data.setRightBVGreenCount(joResult.getString("RIGHTBVGCNT"));
					data.setRightBVOrangeCount(joResult.getString("RIGHTBVOCNT"));
					reportViewRightList.add(data);
				}
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		showToastMsg("click on Id to get IDTreeView");
		// Adapters are attached after parsing, so each ListView starts with its complete list.
		MatchingTreeviewAdapter leftAdapter = new MatchingTreeviewAdapter(MatchingTreeView.this, reportViewLeftList);
		leftlv.setAdapter(leftAdapter);
	   MatchingTreeviewAdapter rightAdapter = new MatchingTreeviewAdapter(MatchingTreeView.this, reportViewRightList);
	   rightlv.setAdapter(rightAdapter);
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
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		
		// arg0 is the ListView that was tapped, so the item comes from the matching left or right
		// adapter and is cast to the row model.
		matchingTreeViewData = (MatchingTreeViewData) arg0.getItemAtPosition(position);
		String Id = matchingTreeViewData.getUSERID();
		JSONObject postData = new JSONObject();
		try {
			// The session's login id and password identify the caller; TVIEWIDNO names the member
			// whose level is requested.
			postData.put("IDNO", sessionManager.getIDNO());
			postData.put("PWD", sessionManager.getPassword());
			postData.put("TVIEWIDNO", Id);
			this.callWebservice(postData, "MatchingTree");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void callWebservice(JSONObject postData, String webmethod) {
		// Sends only when a connection is detected; otherwise a toast appears and postResult is
		// never reached. The activity is passed as the task's callback, and the webmethod name
		// comes back to postResult to route the reply.
		if (ConnectionDetector.isConnected(this)) {
			new PostTask(MatchingTreeView.this, webmethod, MatchingTreeView.this).execute(postData);
		} else
			showToastMsg(Constants.NO_INTERNET);
	}
	
	@Override
	public void postResult(String result, String methodName) {
		if (methodName.equals("MatchingTree")) {
			try {
				JSONArray jsonArray = new JSONArray(result);
				// An empty array means there is nothing to show for the tapped member, so the user
				// stays on this screen and gets a toast.
				if (jsonArray.length() > 0) {
					// Opens another copy of this activity rather than refreshing this one, so each
					// level stays on the back stack.
					Intent intent = new Intent(MatchingTreeView.this,MatchingTreeView.class);
					intent.putExtra("RESULT", result);
					startActivity(intent);
				}
				else
					showToastMsg("No Records Found");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} 
	}
}
