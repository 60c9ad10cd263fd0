// Stands in for the GCM client library's com.google.android.gcm.GCMBaseIntentService (Google's
// push service client, not served here): an IntentService that hands each message GCM delivers
// to onMessage. The registration callbacks are left out: GCMRegistrar's stand-in makes its id
// without calling the service.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    /**
     * A message GCM delivered; its data are the intent's extras.
     */
    protected abstract void onMessage(Context context, Intent intent);

    @Override
    public final void onHandleIntent(Intent intent) {
        onMessage(getApplicationContext(), intent);
    }
}
