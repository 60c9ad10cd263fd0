// Stand-in for the company's web service, which cannot be had here: the methods for Dashboard, News, profile, photo, mobile and email changes.
package com.norbelor.arl.standin;

import java.io.File;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileMethods {
    private static final String[] PROFILE_FIELDS = {"NAME", "DOB", "GENDER", "MOBILE", "FATHER", "ADD1", "ADD2",
            "CITY", "DISTRICT", "STATE", "PIN", "PANNO", "ACCNO", "BANK", "IFSC", "BRANCH"};
    private static final String[] NOMINEE_FIELDS = {"NOMNAME", "NOMREL", "NOMAGE"};
    // EditProfile's request keys and the member fields they fill.
    private static final String[][] BANK_FIELDS = {{"PAN", "PANNO"}, {"ACCNO", "ACCNO"}, {"BANK", "BANK"},
            {"BRANCH", "BRANCH"}, {"IFSC", "IFSC"}};
    private static final String NO_PHOTO = "uploadphoto.png";

    static void register(Map<String, Method> m) {
        m.put("Dashboard", ProfileMethods::dashboard);
        m.put("News", ProfileMethods::news);
        m.put("MyProfile", ProfileMethods::myProfile);
        m.put("EditProfileChk", ProfileMethods::editProfileChk);
        m.put("EditProfile", ProfileMethods::editProfile);
        m.put("UploadPhotoChk", ProfileMethods::uploadPhotoChk);
        m.put("UploadPhoto", ProfileMethods::uploadPhoto);
        m.put("ChangeMobile", ProfileMethods::changeMobile);
        m.put("ChangeEmail", ProfileMethods::changeEmail);
    }

    static JSONObject dashboard(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        // Members signed up since the data was written have no activation.
        JSONObject extra = data.file("profile").getJSONObject("members").optJSONObject(member.getString("IDNO"));
        if (extra == null) {
            extra = new JSONObject();
        }
        return success("Dashboard")
                .put("SPONSOR", member.optString("SPONSOR"))
                .put("STATUS", member.optString("STATUS"))
                .put("ACTIVATION", extra.optString("ACTIVATION"))
                .put("ACCNO", member.optString("ACCNO"))
                .put("IFSCCODE", member.optString("IFSC"))
                .put("PANNO", member.optString("PANNO"))
                .put("MOBILE", member.optString("MOBILE"))
                .put("EWALBAL", AccountMethods.balance(data, member.getString("IDNO")))
                .put("MPHOTO", photo(member));
    }

    static JSONArray news(JSONObject request, Data data) throws Exception {
        data.member(request);
        return new JSONArray(data.file("profile").getJSONArray("news").toString());
    }

    static JSONObject myProfile(JSONObject request, Data data) throws Exception {
        return profile(data.member(request), success("Profile"));
    }

    static JSONObject editProfileChk(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject sponsor = data.memberById(member.optString("SPONSOR"));
        JSONObject reply = profile(member, success("Profile"))
                .put("SPONSOR", member.optString("SPONSOR"))
                .put("SPRNAME", sponsor == null ? "" : sponsor.optString("NAME"));
        for (String key : NOMINEE_FIELDS) {
            reply.put(key, member.optString(key));
        }
        return reply;
    }

    // Fills only the bank details the member had not given; those already given stay as they are.
    static JSONObject editProfile(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        for (String[] field : BANK_FIELDS) {
            String value = request.optString(field[0]).trim();
            if (member.optString(field[1]).isEmpty() && !value.isEmpty()) {
                member.put(field[1], value);
            }
        }
        return success("Profile updated successfully");
    }

    static JSONObject uploadPhotoChk(JSONObject request, Data data) throws Exception {
        return success("Photo").put("MPHOTO", photo(data.member(request)));
    }

    // The photo is kept only once its file has arrived by FTP.
    static JSONObject uploadPhoto(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        String name = request.optString("PHOTO");
        File file = new File(data.file("members").getString("ftpRoot"), name);
        if (name.isEmpty() || !file.getName().equals(name) || !file.isFile()) {
            throw new Refused("Photo " + name + " was not received");
        }
        member.put("MPHOTO", name);
        return success("Profile picture changed");
    }

    static JSONObject changeMobile(JSONObject request, Data data) throws Exception {
        data.member(request).put("MOBILE", request.getString("NEWMOB"));
        return success("Mobile number changed successfully");
    }

    static JSONObject changeEmail(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        if (!member.optString("EMAIL").equalsIgnoreCase(request.optString("OLDEMAIL"))) {
            throw new Refused("Old email does not match");
        }
        member.put("EMAIL", request.getString("NEWEMAIL"));
        return success("Email changed successfully");
    }

    private static JSONObject success(String message) throws JSONException {
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", message);
    }

    private static JSONObject profile(JSONObject member, JSONObject reply) throws JSONException {
        for (String key : PROFILE_FIELDS) {
            reply.put(key, member.optString(key));
        }
        return reply.put("AGE", age(member.optString("DOB")));
    }

    private static String photo(JSONObject member) {
        String photo = member.optString("MPHOTO");
        return photo.isEmpty() ? NO_PHOTO : photo;
    }

    // Whole years from a DOB in MM/dd/yyyy to today; "" when the DOB is missing or malformed.
    static String age(String dob) {
        try {
            LocalDate born = LocalDate.parse(dob, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            return String.valueOf(Period.between(born, LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }
}
