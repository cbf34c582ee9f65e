// Stand-in for the Unity engine's player activity; the engine is not rebuilt here.
package com.Bririnex.SchoolGirl.Makeover.DressUp.Hair.Makeup;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
