// Stands in for MobSDK's com.mob.MobApplication (not served): a plain Application base class.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
