/*
 * Stand-in for Anko (not served on the reachable registries): the one extension that the app calls.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    // Outside an Activity, Android starts an activity only in a new task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
