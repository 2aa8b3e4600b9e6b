/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.galtelin.android.ILoveIndiaClockandAlarmLWP;

/** Permission definitions go here. */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.galtelin.android.ILoveIndiaClockandAlarmLWP.permission.C2D_MESSAGE";
  }
}
