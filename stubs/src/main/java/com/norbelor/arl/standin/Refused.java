// Stand-in for the company's web service (MobileService.svc), which cannot be had here:
// a refused request, answered as {"MSG":"FAIL","MESSAGE":message}.
package com.norbelor.arl.standin;

public class Refused extends Exception {
    public Refused(String message) {
        super(message);
    }
}
