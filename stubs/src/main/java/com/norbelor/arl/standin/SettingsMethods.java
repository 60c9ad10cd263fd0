// Stand-in for the company's web service, which cannot be had here: the methods for notification settings and Clear Settings.
package com.norbelor.arl.standin;

import java.util.Map;

class SettingsMethods {
    static void register(Map<String, Method> m) {
    }
}
