// Stand-in for the company's web service, which cannot be had here: the password, sign-up and wallet summary methods.
package com.norbelor.arl.standin;

import java.util.Map;

class AccountMethods {
    static void register(Map<String, Method> m) {
    }
}
