// Stand-in for the company's web service, which cannot be had here: the methods for the Repurchase reports.
package com.norbelor.arl.standin;

import java.util.Map;

class RepurchaseMethods {
    static void register(Map<String, Method> m) {
    }
}
