/*
 * Base activity for the report screens. It supplies a long toast helper and inflates one shared
 * options menu. Any menu selection becomes a Constants.ACTION_HOME broadcast, so every subclass
 * screen that registered myReceiver finishes when the broadcast arrives.
 */
package com.norbelor.arl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.norbelor.arl.utils.Constants;

public class ARLActivity extends Activity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	// Closes the activity when the home action is broadcast
	public BroadcastReceiver myReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};
	
	
	public void showToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Whichever menu item was picked, the same home broadcast is sent; the item's id is never
		// inspected.
		sendBroadcast(new Intent().setAction(Constants.ACTION_HOME));
		return super.onOptionsItemSelected(item);
	}
}
