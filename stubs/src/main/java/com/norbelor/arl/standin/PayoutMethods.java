// Stand-in for the company's web service, which cannot be had here: the binary plan's bonus, ranking and payout reports.
package com.norbelor.arl.standin;

import java.util.Map;

class PayoutMethods {
    static void register(Map<String, Method> m) {
    }
}
