// Stand-in for the company's web service (MobileService.svc), which cannot be had here:
// its data, read from the class path resources /standin/<name>.json and kept in memory.
package com.norbelor.arl.standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Data {
    private final Map<String, JSONObject> files = new HashMap<>();

    /** The object in /standin/<name>.json, loaded once; changes to it are kept. */
    public synchronized JSONObject file(String name) {
        JSONObject file = files.get(name);
        if (file == null) {
            try (InputStream in = Data.class.getResourceAsStream("/standin/" + name + ".json")) {
                if (in == null) {
                    throw new IllegalArgumentException("No data file " + name + ".json");
                }
                file = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + name + ".json", e);
            }
            files.put(name, file);
        }
        return file;
    }

    public JSONArray members() {
        return file("members").optJSONArray("members");
    }

    public JSONObject memberById(String idno) {
        JSONArray members = members();
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member.optString("IDNO").equals(idno)) {
                return member;
            }
        }
        return null;
    }

    /** The member whose IDNO and PWD the request carries. */
    public JSONObject member(JSONObject request) throws Refused {
        JSONObject member = memberById(request.optString("IDNO"));
        if (member == null || !member.optString("PWD").equals(request.optString("PWD"))) {
            throw new Refused("Invalid ID or Password");
        }
        return member;
    }
}
