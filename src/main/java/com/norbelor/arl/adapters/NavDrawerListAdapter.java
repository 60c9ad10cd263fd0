package com.norbelor.arl.adapters;

/**
 * Named only by an unused field in MainActivity. The drawer uses ExpandListAdapter.
 */
public class NavDrawerListAdapter {
}
