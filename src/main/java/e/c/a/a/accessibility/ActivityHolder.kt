/*
 * Pairs an activity with a theme resource id, both exposed as fields.
 */
package e.c.a.a.accessibility

import android.app.Activity

class ActivityHolder(@JvmField val activity: Activity, @JvmField val themeRes: Int) : Activity()
