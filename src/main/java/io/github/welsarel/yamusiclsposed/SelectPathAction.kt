/*
 * A click action that passes the absolute path of the folder in currentPath to onPathSelected.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.runtime.MutableState
import java.io.File

internal class SelectPathAction(
    private val onPathSelected: (String) -> Unit,
    private val currentPath: MutableState<File>
) : () -> Unit {
    override fun invoke() {
        // The state is read when the action runs, not when it is built, so it reports the folder
        // shown at click time.
        onPathSelected(currentPath.value.absolutePath)
    }
}
