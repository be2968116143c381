/*
 * Each call launches one coroutine in the given scope. The coroutine marks the shared state as
 * Checking and then replaces it with whatever fetchLatestRelease returns.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UpdateCheckAction(
    private val coroutineScope: CoroutineScope,
    private val updateState: MutableState<UpdateState>,
    private val updateChannel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // This is set before the switch to the IO dispatcher, so Checking shows for the whole
            // lookup.
            updateState.value = UpdateState.Checking
            // The release lookup runs off the main thread
            withContext(Dispatchers.IO) {
                // The channel is read when the lookup runs, so the current selection is used; the
                // other two arguments are fixed.
                updateState.value = fetchLatestRelease(
                    6,
                    "1.4.1",
                    updateChannel.value
                )
            }
        }
    }
}
