/*
 * Builds a numbered list of Form 16 entries from the JSON in the "RESULT" extra and opens the
 * tapped entry's FOLDERNAME as a URI with ACTION_VIEW. The list is filled before the adapter is
 * created. If parsing fails partway, the entries read so far are still shown. The home-broadcast
 * receiver lives from onResume to onDestroy.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norbelor.arl.adapters.Form16Adapter;
import com.norbelor.arl.model.Form16Data;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Form16 extends ARLActivity {
	String Result, foldername;
	ListView form16Listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form16);

		init();

		Result = getIntent().getStringExtra("RESULT");

		final ArrayList<Form16Data> form16Datas = new ArrayList<Form16Data>();

		try {
			JSONObject jsonObject = new JSONObject(Result);

			// The payload must be an object holding a FORM16 array. A missing key throws before
			// any entry is added, which leaves the list empty.
			JSONArray jsonArray = jsonObject.getJSONArray("FORM16");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonNewObject = jsonArray.getJSONObject(i);

				Form16Data formData = new Form16Data();

				// foldername is overwritten on each pass, so after the loop it holds the last
				// entry's value.
				foldername = jsonNewObject.getString("FOLDERNAME");

				// Numbering starts at 1, so the third array element gets Sno 3.
				formData.setSno(i + 1);
				formData.setFORM16PATH(foldername);
				form16Datas.add(formData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Form16Adapter adapter = new Form16Adapter(Form16.this, form16Datas);
		form16Listview.setAdapter(adapter);

		showToastMsg("Click here to get Form 16");

		form16Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long id) {
				// pos indexes form16Datas directly, because the adapter was built from this same
				// list in the same order.
				Form16Data formData = form16Datas.get(pos);

				Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(formData
						.getFORM16PATH()));
				startActivity(in);
			}
		});

	}

	private void init() {
		form16Listview = (ListView) findViewById(R.id.form16_repotrlist);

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
