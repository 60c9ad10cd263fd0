/*
 * Callback contract through which a string result is delivered with a type label.
 */
package com.norbelor.arl.utils;

public interface WebserviceCallback {
    void postResult(String data, String type);
}
