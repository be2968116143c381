/*
 * This renders the updates section as a lazy list item inside a section card with a fixed heading.
 * It only keeps the shared states, activity and scope and forwards them unchanged to
 * UpdatesSectionContent. Any change that content makes to the states reaches whoever created them.
 */
package io.github.welsarel.yamusiclsposed

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class UpdatesSectionItem(
    private val updateState: MutableState<UpdateState>,
    private val activity: Activity,
    private val isChangelogOpen: MutableState<Boolean>,
    private val updateChannel: MutableState<String>,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Md3SectionCard("Обновления") {
            UpdatesSectionContent(
                updateState = updateState,
                activity = activity,
                isChangelogOpen = isChangelogOpen,
                updateChannel = updateChannel,
                coroutineScope = coroutineScope
            )
        }
    }
}
