/*
 * Binds one list row per commission record, showing pay number, closing dates, four bonus amounts
 * and a total, and makes the four bonus amounts tappable links. Tapping one builds a JSON request
 * from the row's PAYNO and REGID plus a COMMNO that selects the bonus. The request goes through
 * PostTask, with this adapter handed over as the WebserviceCallback. postResult then either opens
 * SPCommLinkRpt with the raw reply or shows the server's message in a toast. The list given to the
 * constructor is kept by reference and read on every call.
 */
package com.norbelor.arl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.norbelor.arl.R;
import com.norbelor.arl.SPCommLinkRpt;
import com.norbelor.arl.model.SMCommRptData;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SMCommRptAdap extends BaseAdapter implements WebserviceCallback {

	Context context;
	/**
	 * The caller's list is held, not copied, and getCount, getItem and getView read it directly,
	 * so it must not be null and later changes to it show up in the rows.
	 */
	ArrayList<SMCommRptData> arraydata;

	public SMCommRptAdap(Context ctx, ArrayList<SMCommRptData> data) {
		this.arraydata = data;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return arraydata.size();
	}

	@Override
	public Object getItem(int position) {
		return arraydata.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position doubles as its id, so ids follow list order rather than the records
		// themselves.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SMCommRptData rowData = arraydata.get(position);
		final ViewHolder holder;
		// A row is inflated only when the ListView offers no recycled view. Its TextViews are
		// looked up once and cached in a ViewHolder stored as the view's tag, which the else
		// branch reads back.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.smcommrpt_adap, parent,false);
			holder.comm_payno = convertView.findViewById(R.id.comm_payno);
			holder.comm_closingdates = convertView.findViewById(R.id.comm_closingdates);
			holder.comm_retbonus = convertView.findViewById(R.id.comm_retbonus);
			holder.comm_teambonus = convertView.findViewById(R.id.comm_teambonus);
			holder.comm_lshipbonus = convertView.findViewById(R.id.comm_lshipbonus);
			holder.comm_diamondbonus = convertView.findViewById(R.id.comm_diamondbonus);
			holder.comm_totalbonus = convertView.findViewById(R.id.comm_totalbonus);
			
			// The underline is set only at creation because paint flags stay on the view when it
			// is recycled for another row.
			holder.comm_retbonus.setPaintFlags(holder.comm_retbonus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			holder.comm_teambonus.setPaintFlags(holder.comm_teambonus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			holder.comm_lshipbonus.setPaintFlags(holder.comm_lshipbonus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			holder.comm_diamondbonus.setPaintFlags(holder.comm_diamondbonus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			convertView.setBackgroundResource(R.drawable.rounded_corners);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every value is set again on each bind because a recycled view still shows its previous
		// row. A null field appears as " :  null" through string concatenation.
		holder.comm_payno.setText(" :  "+rowData.getPayno());
		// Html.fromHtml resolves tags and entities, but joining the result to a String keeps only
		// its plain characters, so no styling reaches the view.
		holder.comm_closingdates.setText(" :  "+Html.fromHtml(rowData.getClosingDates()));
		holder.comm_retbonus.setText(" :  "+rowData.getRetailBonus());
		holder.comm_teambonus.setText(" :  "+rowData.getTeamBonus());
		holder.comm_lshipbonus.setText(" :  "+rowData.getLeadershipBonus());
		holder.comm_diamondbonus.setText(" :  "+rowData.getDiamondBonus());
		holder.comm_totalbonus.setText(" :  "+rowData.getTotBonus());
		
		// Listeners are replaced on every bind because each captures this row's rowData; otherwise
		// a recycled view would send its old row's PAYNO. The four listeners differ only in
		// COMMNO: 1 for retail, 2 for team, 3 for leadership and 4 for diamond bonus. The total
		// bonus gets no listener.
		holder.comm_retbonus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject json = new JSONObject();
				
				try {
					json.put("PAYNO", rowData.getPayno());
					json.put("REGID", rowData.getRegId());
					json.put("COMMNO", "1");
					callWebservice(json, "SmLinkBonusRpt");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
		holder.comm_teambonus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject json = new JSONObject();
				
				try {
					json.put("PAYNO", rowData.getPayno());
					json.put("REGID", rowData.getRegId());
					json.put("COMMNO", "2");
					callWebservice(json, "SmLinkBonusRpt");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
		holder.comm_lshipbonus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject json = new JSONObject();
				
				try {
					json.put("PAYNO", rowData.getPayno());
					json.put("REGID", rowData.getRegId());
					json.put("COMMNO", "3");
					callWebservice(json, "SmLinkBonusRpt");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		holder.comm_diamondbonus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject json = new JSONObject();
				
				try {
					json.put("PAYNO", rowData.getPayno());
					json.put("REGID", rowData.getRegId());
					json.put("COMMNO", "4");
					callWebservice(json, "SmLinkBonusRpt");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}

	/**
	 * Connectivity is checked before anything is sent. When offline, the user sees
	 * Constants.NO_INTERNET and no request is made. All four bonus links pass the same tag,
	 * SmLinkBonusRpt.
	 */
	private void callWebservice(final JSONObject json, String TAG) {
		if(ConnectionDetector.isConnected(context)) {
			PostTask httpPost = new PostTask(context,TAG, this);
			httpPost.execute(json);
		}
		else {
			showToastMsg(Constants.NO_INTERNET);
		}
	}
	
	public void showToastMsg(String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	public void postResult(String result, String TAG) {
		try {
			// A reply that is not JSON, or lacks MSG, raises JSONException. It is only printed and
			// the user sees nothing.
			JSONObject resultObj = new JSONObject(result);
			String msg = resultObj.getString("MSG");
			// A success reply may come without MESSAGE.
			String message = resultObj.optString("MESSAGE");
			// Only an exact, case-sensitive SUCCESS opens SPCommLinkRpt, which receives the whole
			// reply string under the RESULT extra. Any other MSG toasts MESSAGE, and that toast is
			// empty when MESSAGE is absent.
			if (msg.equals("SUCCESS")) {
				Intent intent = new Intent(context, SPCommLinkRpt.class);
				intent.putExtra("RESULT", result);
				context.startActivity(intent);    
			} else {
				showToastMsg(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Caches a row's TextViews so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	class ViewHolder {
		TextView comm_payno;
		TextView comm_closingdates;
		TextView comm_retbonus;
		TextView comm_teambonus;
		TextView comm_lshipbonus;
		TextView comm_diamondbonus;
		TextView comm_totalbonus;
	}
}
