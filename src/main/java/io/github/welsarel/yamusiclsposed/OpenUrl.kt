package io.github.welsarel.yamusiclsposed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the link in whatever app handles it, usually the browser. */
internal fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
