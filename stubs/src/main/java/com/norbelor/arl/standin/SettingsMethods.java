// Stand-in for the company's web service, which cannot be had here: the methods for notification settings and Clear Settings.
package com.norbelor.arl.standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SettingsMethods {
    static void register(Map<String, Method> m) {
        m.put("GetNotification", SettingsMethods::getNotification);
        m.put("SetNotification", SettingsMethods::setNotification);
        m.put("CompanyNotifyRpt", SettingsMethods::companyNotifyRpt);
        m.put("ClearSettings", SettingsMethods::clearSettings);
    }

    // The member's two switches as settings.json keeps them ("YES"/"NO"), its "default" when the
    // member has none yet. The app reads both switches before MSG, so refusals carry them too.
    static JSONObject getNotification(JSONObject request, Data data) throws JSONException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject settings = data.file("settings");
            JSONObject kept = settings.getJSONObject("notifications").optJSONObject(data.member(request).getString("IDNO"));
            if (kept == null) {
                kept = settings.getJSONObject("default");
            }
            reply.put("REGISTRATION", kept.getString("REGISTRATION")).put("COMPNYNOTIFY", kept.getString("COMPNYNOTIFY"));
            reply.put("MSG", "SUCCESS").put("MESSAGE", "");
        } catch (Refused e) {
            reply.put("MSG", "FAIL").put("MESSAGE", e.getMessage()).put("REGISTRATION", "").put("COMPNYNOTIFY", "");
        }
        return reply;
    }

    // The app sends "1" for on and "0" for off; they are kept as GetNotification answers them.
    static JSONObject setNotification(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONObject kept = new JSONObject();
        kept.put("REGISTRATION", request.optString("REGISTRATION").equals("1") ? "YES" : "NO");
        kept.put("COMPNYNOTIFY", request.optString("COMPNYNOTIFY").equals("1") ? "YES" : "NO");
        data.file("settings").getJSONObject("notifications").put(idno, kept);
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Notification settings updated");
    }

    // The notifications the company has sent to all members, newest first.
    static JSONArray companyNotifyRpt(JSONObject request, Data data) throws Exception {
        data.member(request);
        return data.file("settings").getJSONArray("company");
    }

    // Forgets the device the member logged in from: its GCM id, so no more pushes go to it.
    static JSONObject clearSettings(JSONObject request, Data data) throws Exception {
        data.member(request).put("GCMID", "");
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Settings cleared for this device");
    }
}
