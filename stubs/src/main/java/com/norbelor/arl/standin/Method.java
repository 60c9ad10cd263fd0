// Stand-in for the company's web service (MobileService.svc), which cannot be had here:
// one service method, answering a request from the stand-in's data.
package com.norbelor.arl.standin;

import org.json.JSONObject;

public interface Method {
    /** Returns the reply (a JSONObject or JSONArray); throws Refused for a {"MSG":"FAIL"} reply. */
    Object answer(JSONObject request, Data data) throws Exception;
}
