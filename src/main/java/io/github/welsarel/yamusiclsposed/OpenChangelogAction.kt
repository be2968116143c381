/*
 * Invoked as a no-argument callback, this sets the shared changelog-open flag to true.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.runtime.MutableState

internal class OpenChangelogAction(
    private val isChangelogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isChangelogOpen.value = true
    }
}
