/*
 * Static, app-wide list of activities and an integer limit of 3; no shown code reads either.
 */
package com.gallevik.zxkj.zxerp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<Activity> activities = new ArrayList<>();

    public static int limit = 3;
}
