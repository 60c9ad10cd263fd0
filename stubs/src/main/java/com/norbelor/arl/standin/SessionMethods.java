// Stand-in for the company's web service (MobileService.svc), which cannot be had here:
// the session methods LoginStatus and ForgetPassword.
package com.norbelor.arl.standin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionMethods {
    private static final String[] LOGIN_FIELDS = {"NAME", "CITY", "STATUS", "GRPTYPE", "EMAIL"};

    static void register(Map<String, Method> m) {
        m.put("LoginStatus", SessionMethods::loginStatus);
        m.put("ForgetPassword", SessionMethods::forgetPassword);
    }

    // The app reads every field with getString before MSG, so refusals carry them all too.
    static JSONObject loginStatus(JSONObject request, Data data) throws JSONException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject member = data.member(request);
            JSONObject members = data.file("members");
            for (String key : LOGIN_FIELDS) {
                reply.put(key, member.getString(key));
            }
            String photo = member.optString("MPHOTO");
            boolean noPhoto = photo.isEmpty() || photo.equals("uploadphoto.png");
            reply.put("IMGPATH", noPhoto ? "" : members.optString("photos") + photo);
            JSONArray slides = members.getJSONArray("slides");
            JSONArray images = new JSONArray();
            for (int i = 0; i < slides.length(); i++) {
                images.put(new JSONObject().put("IMAGE", slides.getString(i)));
            }
            reply.put("IMAGE", images);
            if (older(request.optString("VERSION"), members.getString("version"))) {
                reply.put("MSG", "VERSIONUPDATE").put("MESSAGE", "Please update the app to version " + members.getString("version"));
            } else {
                member.put("GCMID", request.optString("GCMID"));
                reply.put("MSG", "Ok").put("MESSAGE", "Login successfully");
            }
        } catch (Refused e) {
            reply.put("MSG", "FAIL").put("MESSAGE", e.getMessage());
            for (String key : LOGIN_FIELDS) {
                reply.put(key, "");
            }
            reply.put("IMGPATH", "").put("IMAGE", "");
        }
        return reply;
    }

    static JSONObject forgetPassword(JSONObject request, Data data) throws Exception {
        if (data.memberById(request.optString("IDNO")) == null) {
            throw new Refused("Invalid ID");
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Password sent to your registered mobile");
    }

    // True when the dotted version sent is lower than the current one ("1.0" < "1.0.1" < "1.2");
    // a request without VERSION is not checked.
    static boolean older(String sent, String current) {
        if (sent.isEmpty()) {
            return false;
        }
        String[] a = sent.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
