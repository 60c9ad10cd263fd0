// Stand-in for the company's web service, which cannot be had here: the methods for Dashboard, News, profile, photo, mobile and email changes.
package com.norbelor.arl.standin;

import java.util.Map;

class ProfileMethods {
    static void register(Map<String, Method> m) {
    }
}
