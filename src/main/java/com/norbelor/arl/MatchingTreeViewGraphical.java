/*
 * Draws one member of the matching tree from the JSON array in the RESULT extra: a root button,
 * plus one image-and-id tile per child in a left or a right row. Tapping a child posts its id to
 * the MatchingTree web method, and postResult then opens a new instance of this activity centred
 * on that child, with the child's id, name and status carried as extras. Long-pressing a child
 * shows a detail dialog filled from the already loaded array. Long-pressing the root asks the
 * TreeviewToolTip web method and shows the same dialog from its reply. onClick leaves the tapped
 * tile's JSON and name in fields that postResult reads when the reply arrives.
 */
package com.norbelor.arl;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchingTreeViewGraphical extends ARLActivity implements
		View.OnClickListener, View.OnLongClickListener, WebserviceCallback {
	ImageButton firstib;
	TextView rightteam, leftteam, name_tv, heading_tv, userid_tv;
	LinearLayout secondow_layout, third_layout;
	/**
	 * The parsed RESULT array, kept so onLongClick can look a child up by INDO without a network
	 * call.
	 */
	JSONArray jsonArray;

	String Result, Name, IDNO, Status;

	ImageButton dialogclose;
	/**
	 * Bound to the views of the most recently built dialog by initDialogWidgets; each new dialog
	 * rebinds them.
	 */
	TextView dialog_name, dialog_userid, dialog_joindate, dialog_sponsorid,
			dialog_status, dialog_leftgreencount, dialog_leftorangecount,
			dialog_rightgreencount, dialog_rightorangecount;
	/**
	 * All three hold the same tag object of the last tapped tile. postResult reads the id and
	 * status from them after the MatchingTree reply, so a second tap before that reply arrives
	 * changes which member the next screen is built for.
	 */
	JSONObject dataJsonObject, dataJsonName, statusObj;

	SessionManager sessionManager;
	
	List<TextView> alltextviews;
	int leftcount = 0, rightcount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matching_treeview_graphical);
		sessionManager = new SessionManager(MatchingTreeViewGraphical.this);
		// init must run after setContentView so findViewById resolves against this layout, and
		// before the extras are written into its text views.
		init();

		Result = getIntent().getStringExtra("RESULT");
		Status = getIntent().getStringExtra("STATUS");
		// IDNO is appended to whatever text the heading already holds from the layout.
		heading_tv.append(getIntent().getStringExtra("IDNO"));
		name_tv.setText(getIntent().getStringExtra("NAME"));
		userid_tv.setText(getIntent().getStringExtra("IDNO"));

		firstib.setOnLongClickListener(this);

		alltextviews = new ArrayList<TextView>();
		try {
			jsonArray = new JSONArray(Result);

			// When the screen shows the logged-in member's own tree, the root is green whatever
			// STATUS says. Otherwise PAID is green, UNPAID is blue, BLOCK uses the block image,
			// and any other value keeps the layout's default background.
			if (getIntent().getStringExtra("IDNO").equals(
					sessionManager.getIDNO())) {
				firstib.setBackgroundResource(R.drawable.greenimage);
			} else {
				if (Status.equals("PAID"))
					firstib.setBackgroundResource(R.drawable.greenimage);
				else if (Status.equals("UNPAID"))
					firstib.setBackgroundResource(R.drawable.blueimage);
				else if (Status.equals("BLOCK"))
					firstib.setBackgroundResource(R.drawable.block);
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// Left entries go into the second-row layout and all others into the third-row
				// layout; both branches build the same tile.
				if (jsonObject.getString("POSITION").equals("Left")) {

					LinearLayout innerLayout;
					innerLayout = new LinearLayout(this);
					innerLayout.setOrientation(LinearLayout.VERTICAL);

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					innerLayout.setLayoutParams(lp);

					final ImageView iview = new ImageView(this);
					iview.setPadding(25, 15, 15, 25);
					iview.setLayoutParams(lp);
					// The entry's JSON object travels on the view as its tag; onClick and
					// onLongClick read INDO, NAME and STATUS back from it.
					iview.setTag(jsonObject);

					innerLayout.addView(iview);
					
					TextView iTextView = new TextView(MatchingTreeViewGraphical.this);
					iTextView.setLayoutParams(lp);
					iTextView.setText("" + jsonObject.getString("INDO"));
					iTextView.setPadding(12, 10, 90, 0);
					alltextviews.add(iTextView);
					innerLayout.addView(iTextView);

					secondow_layout.addView(innerLayout);
					iview.setOnClickListener(this);
					iview.setOnLongClickListener(this);
					firstib.setOnLongClickListener(this);

					// Unlike the root, a child whose status is anything other than PAID or UNPAID
					// gets the block image.
					String gstatus = jsonObject.getString("STATUS");
					if (gstatus.equals("PAID")) {
						iview.setBackgroundResource(R.drawable.greenimage);
					} else if (gstatus.equals("UNPAID")) {
						iview.setBackgroundResource(R.drawable.blueimage);
					} else {
						iview.setBackgroundResource(R.drawable.block);
					}
				} else {
					LinearLayout innerLayout;
					innerLayout = new LinearLayout(this);
					innerLayout.setOrientation(LinearLayout.VERTICAL);

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					innerLayout.setLayoutParams(lp);

					final ImageView iview = new ImageView(this);
					iview.setPadding(25, 15, 15, 25);
					iview.setLayoutParams(lp);
					iview.setTag(jsonObject);
					innerLayout.addView(iview);
					
					TextView iTextView = new TextView(MatchingTreeViewGraphical.this);
					iTextView.setLayoutParams(lp);
					iTextView.setText("" + jsonObject.getString("INDO"));
					iTextView.setPadding(12, 10, 90, 0);
					alltextviews.add(iTextView);
					innerLayout.addView(iTextView);
					third_layout.addView(innerLayout);
					iview.setOnClickListener(this);
					iview.setOnLongClickListener(this);
					firstib.setOnLongClickListener(this);

					String gstatus = jsonObject.getString("STATUS");
					if (gstatus.equals("PAID")) {
						iview.setBackgroundResource(R.drawable.greenimage);
					} else if (gstatus.equals("UNPAID")) {
						iview.setBackgroundResource(R.drawable.blueimage);
					} else {
						iview.setBackgroundResource(R.drawable.block);
					}
				}
			}
		} catch (JSONException e) {
			// A parse failure stops building tiles; tiles added before it stay on screen.
			e.printStackTrace();
		}
	}

	private void init() {
		firstib = (ImageButton) findViewById(R.id.firstib);
		name_tv = (TextView) findViewById(R.id.name_tv);
		heading_tv = (TextView) findViewById(R.id.heading_tv);
		userid_tv = (TextView) findViewById(R.id.userid_tv);
		leftteam = (TextView) findViewById(R.id.leftteam);
		rightteam = (TextView) findViewById(R.id.rightteam);
		secondow_layout = (LinearLayout) findViewById(R.id.secondow_layout);
		third_layout = (LinearLayout) findViewById(R.id.third_layout);
	}

	@Override
	public void onClick(View v) {
		// In this code only the child tiles register this listener, and the root button has just a
		// long-click listener, so the view here is a tile built in onCreate.
		ImageView iview = (ImageView) v;
		dataJsonObject = ((JSONObject) iview.getTag());
		dataJsonName = ((JSONObject) iview.getTag());
		statusObj = ((JSONObject) iview.getTag());
		
			try {
				// Name is only assigned when NAME parses, so a missing NAME leaves the previous
				// tap's value in place for postResult.
				Name = dataJsonName.getString("NAME");
				IDNO = dataJsonObject.getString("INDO");
			} catch (JSONException e) {
				
				e.printStackTrace();
			}

			JSONObject postData = new JSONObject();
			try {
				postData.put("IDNO", sessionManager.getIDNO());
				postData.put("PWD", sessionManager.getPassword());
				// TVIEWIDNO is the tapped child's id; the reply is that child's own level, which
				// postResult hands to the next screen.
				postData.put("TVIEWIDNO", dataJsonObject.getString("INDO"));
				this.callWebservice(postData, "MatchingTree");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		
	}

	@Override
	public boolean onLongClick(View v) {
		// firstib is an ImageButton, which extends ImageView, so this cast works for the root as
		// well as for the tiles.
		ImageView iView = (ImageView) v;
		if (v.getId() == R.id.firstib) {
			// root node: details come from the tooltip service
			if (getIntent().getStringExtra("IDNO").equals(
					sessionManager.getIDNO())) {
				try {
					JSONObject postData = new JSONObject();
					postData.put("Idno", sessionManager.getIDNO());
					postData.put("Pwd", "");
					callWebservice(postData, "TreeviewToolTip");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {

				JSONObject postData = new JSONObject();
				try {
					postData.put("Idno", getIntent().getStringExtra("IDNO"));
					postData.put("Pwd", "");
					this.callWebservice(postData, "TreeviewToolTip");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			// Child details come from the local array by matching the tag's INDO against every
			// entry; if two entries share an id, one dialog opens for each.
			String id = null;
			JSONObject iTagObj = (JSONObject) iView.getTag();
			try {
				id = iTagObj.getString("INDO");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			for (int i = 0; i < jsonArray.length(); i++) {

				try {
					JSONObject jObject = jsonArray.getJSONObject(i);
					String idno = jObject.getString("INDO");
					if (id.equals(idno)) {
						final Dialog dialog = new Dialog(
								MatchingTreeViewGraphical.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_genealogy);

						// Attributes are copied from the dialog's window and widened to fill the
						// screen; they are applied after show().
						WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
						lp.copyFrom(dialog.getWindow().getAttributes());
						lp.width = WindowManager.LayoutParams.MATCH_PARENT;
						lp.height = WindowManager.LayoutParams.MATCH_PARENT;

						// Must follow setContentView so the lookups find the dialog_genealogy
						// views before the texts are set.
						initDialogWidgets(dialog);

						dialog_name.setText(" : "
								+ jObject.getString("NAME"));
						dialog_userid
								.setText(" : " + jObject.getString("INDO"));
						dialog_joindate
								.setText(" : " + jObject.getString("DOJ"));
						dialog_sponsorid.setText(" : "
								+ jObject.getString("SPONSOR"));
						dialog_status.setText(" : "
								+ jObject.getString("STATUS"));
						// Each count is followed by its BV figure in brackets: LEFTGCNT 3 and
						// LEFTBVGCNT 150 give " : 3 (150 BV)".
						dialog_leftgreencount.setText(" : "
								+ jObject.getString("LEFTGCNT") + " ("
								+ jObject.getString("LEFTBVGCNT") + " BV)");
						dialog_rightgreencount.setText(" : "
								+ jObject.getString("RIGHTGCNT") + " ("
								+ jObject.getString("RIGHTBVGCNT") + " BV)");
						dialog_leftorangecount.setText(" : "
								+ jObject.getString("LEFTOCNT") + " ("
								+ jObject.getString("LEFTBVOCNT") + " BV)");
						dialog_rightorangecount.setText(" : "
								+ jObject.getString("RIGHTOCNT") + " ("
								+ jObject.getString("RIGHTBVOCNT") + " BV)");

						dialogclose.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						dialog.show();
						dialog.getWindow().setAttributes(lp);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			
		}
		// Returning true consumes the long press, so no click, and therefore no MatchingTree
		// request, follows it.
		return true;
	}

	private void callWebservice(JSONObject postData, String webmethod) {
		// With no connection only a toast appears and postResult is not called.
		if (ConnectionDetector.isConnected(this)) {
			new PostTask(MatchingTreeViewGraphical.this, webmethod,MatchingTreeViewGraphical.this)
					.execute(postData);
		} else
			showToastMsg(Constants.NO_INTERNET);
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
	public void postResult(String result, String methodName) {
		if (methodName.equals("MatchingTree")) {
			try {
				Intent intent = new Intent(MatchingTreeViewGraphical.this,
						MatchingTreeViewGraphical.class);
				// Carries the tapped child's id, name and status so the next screen can title
				// itself and colour its root, with the reply as its RESULT. No emptiness check is
				// made here, so an empty reply still opens a screen.
				intent.putExtra("IDNO", dataJsonObject.getString("INDO"));
				intent.putExtra("NAME", Name);
				intent.putExtra("STATUS", statusObj.getString("STATUS"));
				intent.putExtra("RESULT", result);
				startActivity(intent);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (methodName.equals("TreeviewToolTip")) {

			try {
				JSONObject joResult = new JSONObject(result);

				// Any MSG other than SUCCESS shows nothing. This reply gives the join date under
				// JOINDATE, where the loaded array uses DOJ.
				if (joResult.getString("MSG").equals("SUCCESS")) {
					final Dialog dialog = new Dialog(
							MatchingTreeViewGraphical.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_genealogy);

					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = WindowManager.LayoutParams.MATCH_PARENT;

					initDialogWidgets(dialog);

					dialog_name.setText(" : "
							+ joResult.getString("NAME"));
					dialog_userid.setText(" : " + joResult.getString("INDO"));
					dialog_joindate.setText(" : "
							+ joResult.getString("JOINDATE"));
					dialog_sponsorid.setText(" : "
							+ joResult.getString("SPONSOR"));
					dialog_status.setText(" : " + joResult.getString("STATUS"));
					dialog_leftgreencount.setText(" : "
							+ joResult.getString("LEFTGCNT") + " ("
							+ joResult.getString("LEFTBVGCNT") + " BV)");
					dialog_rightgreencount.setText(" : "
							+ joResult.getString("RIGHTGCNT") + " ("
							+ joResult.getString("RIGHTBVGCNT") + " BV)");
					dialog_leftorangecount.setText(" : "
							+ joResult.getString("LEFTOCNT") + " ("
							+ joResult.getString("LEFTBVOCNT") + " BV)");
					dialog_rightorangecount.setText(" : "
							+ joResult.getString("RIGHTOCNT") + " ("
							+ joResult.getString("RIGHTBVOCNT") + " BV)");

					dialogclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
					dialog.getWindow().setAttributes(lp);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Rebinds the shared dialog fields to the given dialog's views; it must be called after that
	 * dialog's setContentView.
	 */
	private void initDialogWidgets(Dialog dialog) {
		dialogclose = (ImageButton) dialog.findViewById(R.id.closeimage);
		dialog_name = (TextView) dialog.findViewById(R.id.dialog_name);
		dialog_userid = (TextView) dialog.findViewById(R.id.dialog_userid);
		dialog_joindate = (TextView) dialog.findViewById(R.id.dialog_joindate);
		dialog_sponsorid = (TextView) dialog
				.findViewById(R.id.dialog_sponsorid);
		dialog_status = (TextView) dialog.findViewById(R.id.dialog_status);
		dialog_leftgreencount = (TextView) dialog
				.findViewById(R.id.dialog_leftgreencount);
		dialog_rightgreencount = (TextView) dialog
				.findViewById(R.id.dialog_rightgreencount);
		dialog_leftorangecount = (TextView) dialog
				.findViewById(R.id.dialog_leftorangecount);
		dialog_rightorangecount = (TextView) dialog
				.findViewById(R.id.dialog_rightorangecount);

	}
	
	private void LongClickPopUp() {
		
	}
}
