// Stand-in for the company's web service, which cannot be had here: the methods for the binary plan's tree, team, eligibility and sales reports.
package com.norbelor.arl.standin;

import java.util.Map;

class BinaryMethods {
    static void register(Map<String, Method> m) {
    }
}
