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
) : Function0<Unit> {
    override fun invoke() {
        // Values are read when the action runs, not at construction. Arguments are positional and
        // several are Strings, so reordering them still compiles but stores fields swapped.
        this.onSave.invoke(Config(
            this.quality.value,
            this.cover.value,
            this.coverSize.value,
            this.folderType.value,
            this.customFolder.value,
            this.manualToken.value,
            this.updateChannel.value,
            this.audioFormat.value))
    }
}
