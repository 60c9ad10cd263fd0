/*
 * Shows a level promotion report: each object in the JSON array from the "RESULT" extra becomes
 * one LevelPromoRptData row with a serial number, bonus type and effective pay number.
 * SMLvlPromoRptAdap then puts the rows in the list. The home-action receiver is registered in
 * onResume and released in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.SMLvlPromoRptAdap;
import com.norbelor.arl.model.LevelPromoRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMLVLPromoRpt extends ARLActivity {

	ListView lvlpromotionrpt_listview;
	String Result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smlvlpromorpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		ArrayList<LevelPromoRptData> lvlSalesDatas = new ArrayList<LevelPromoRptData>();
		try {
			// A parse failure, or a row without COMMTYPE or EPAYNO, ends the loop and is only
			// logged. The rows built so far are still shown.
			JSONArray jsonArray = new JSONArray(Result);
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject c = jsonArray.getJSONObject(i);
				LevelPromoRptData sdata = new LevelPromoRptData();
				// Serial numbers start at 1 and follow array order, so the element at index 2 is
				// shown as 3.
				sdata.setSno(i + 1);
				sdata.setBonusType(c.getString("COMMTYPE"));
				sdata.setEffPayno(c.getString("EPAYNO"));
				lvlSalesDatas.add(sdata);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SMLvlPromoRptAdap adapter = new SMLvlPromoRptAdap(SMLVLPromoRpt.this,
				lvlSalesDatas);
		lvlpromotionrpt_listview.setAdapter(adapter);

	}

	private void init() {
		lvlpromotionrpt_listview = (ListView) findViewById(R.id.lvlpromotionrpt_listview);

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
