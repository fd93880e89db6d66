// Stand-in for the Crashlytics kit of Fabric (not served): handed to Fabric.with, does nothing.
package com.crashlytics.android;

/**
 * Empty here; Fabric's Crashlytics is a kit class.
 */
public class Crashlytics {}
