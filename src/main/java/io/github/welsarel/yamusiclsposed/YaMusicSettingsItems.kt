/*
 * Adds six settings sections to a lazy list, in the order token, audio, download folder,
 * decryptor, updates and about. Each section object is built inside its item lambda and run there.
 * The same MutableState objects are passed in, so a section's edits show wherever those states are
 * read, and activity is shared by three sections.
 */
package io.github.welsarel.yamusiclsposed

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Fills the settings list with one item per settings section. */
internal class YaMusicSettingsItems(
    private val manualToken: MutableState<String>,
    private val autoDetectedToken: MutableState<String>,
    private val activity: Activity,
    private val audioFormat: MutableState<String>,
    private val quality: MutableState<Int>,
    private val cover: MutableState<Boolean>,
    private val folderType: MutableState<String>,
    private val isFolderPickerOpen: MutableState<Boolean>,
    private val customFolder: MutableState<String>,
    private val isDecryptorOpen: MutableState<Boolean>,
    private val updateState: MutableState<UpdateState>,
    private val isChangelogOpen: MutableState<Boolean>,
    private val updateChannel: MutableState<String>,
    private val coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The section is constructed inside the item content, so it is rebuilt whenever that item
        // composes, then run with the item scope as its argument.
        lazyColumn.item { TokenSettingsItem(manualToken, autoDetectedToken, activity)(this) }
        lazyColumn.item { AudioSettingsItem(audioFormat, quality, cover)(this) }
        lazyColumn.item { DownloadFolderItem(folderType, isFolderPickerOpen, customFolder)(this) }
        lazyColumn.item { DecryptorItem(isDecryptorOpen)(this) }
        // Unlike the other sections, this one is run through with, calling its invoke() rather
        // than passing the item scope in as an argument.
        lazyColumn.item { with(UpdatesSectionItem(updateState, activity, isChangelogOpen, updateChannel, coroutineScope)) { invoke() } }
        lazyColumn.item { AboutSettingsItem(activity)(this) }
    }
}
