// Stand-in for the company's web service, which cannot be had here: the methods for E-Wallet and Tools.
package com.norbelor.arl.standin;

import java.util.Map;

class WalletToolsMethods {
    static void register(Map<String, Method> m) {
    }
}
