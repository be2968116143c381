/*
 * Invoked as a no-argument callback, this hands a fixed link and the held activity to openUrl.
 */
package io.github.welsarel.yamusiclsposed

import android.app.Activity

internal class OpenGithubAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        openUrl(activity, "https://code.example/modules/music-module")
    }
}
