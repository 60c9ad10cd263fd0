package com.norbelor.arl.model;

/**
 * Named only by an unused field in MainActivity. The drawer is built from Group and Child.
 */
public class NavDrawerItem {
}
