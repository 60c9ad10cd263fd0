// Stand-in for the company's web service (MobileService.svc), which cannot be had here:
// its data, read from the class path resources /standin/<name>.json and kept in memory.
package com.norbelor.arl.standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /** The members placed directly under idno (their SPONSOR), Left before Right. */
    public List<JSONObject> children(String idno) {
        List<JSONObject> children = new ArrayList<>();
        JSONArray members = members();
        for (String side : new String[] {"Left", "Right"}) {
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.optJSONObject(i);
                if (member.optString("SPONSOR").equals(idno) && member.optString("POSITION").equals(side)) {
                    children.add(member);
                }
            }
        }
        return children;
    }

    /** Everyone below idno, level by level; with a side, only the leg on that side. */
    public List<JSONObject> downline(String idno, String side) {
        List<JSONObject> downline = new ArrayList<>();
        for (JSONObject child : children(idno)) {
            if (side == null || child.optString("POSITION").equals(side)) {
                downline.add(child);
            }
        }
        for (int i = 0; i < downline.size(); i++) {
            downline.addAll(children(downline.get(i).optString("IDNO")));
        }
        return downline;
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
