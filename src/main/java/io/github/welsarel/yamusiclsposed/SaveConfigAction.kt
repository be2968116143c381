/*
 * Reads all eight settings states into one Config and passes it to the save callback when invoked;
 * because it is a plain () -> Unit, it can be handed over anywhere a no-argument action is
 * expected.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.runtime.MutableState

/** Builds a [Config] from the current settings values and hands it to [onSave]. */
internal class SaveConfigAction(
    private val onSave: (Config) -> Unit,
    private val quality: MutableState<Int>,
    private val cover: MutableState<Boolean>,
    private val coverSize: MutableState<String>,
    private val folderType: MutableState<String>,
    private val customFolder: MutableState<String>,
    private val manualToken: MutableState<String>,
    private val updateChannel: MutableState<String>,
    private val audioFormat: MutableState<String>,
) : () -> Unit {
    /**
     * Values are read at call time, so the saved Config reflects the latest edits. The positional
     * order must match Config's constructor.
     */
    override fun invoke() {
        onSave(Config(
            quality.value,
            cover.value,
            coverSize.value,
            folderType.value,
            customFolder.value,
            manualToken.value,
            updateChannel.value,
            audioFormat.value))
    }
}
