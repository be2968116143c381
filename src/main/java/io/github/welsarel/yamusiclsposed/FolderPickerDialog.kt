package io.github.welsarel.yamusiclsposed

import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * Folder picker: lists the subfolders of the folder it shows, sorted by name, from the external
 * storage directory down. It starts at [start] where that folder exists.
 */
@Composable
internal fun FolderPickerDialog(start: String, onPathSelected: (String) -> Unit, onDismiss: () -> Unit) {
    val root = Environment.getExternalStorageDirectory()
    val currentPath = remember { mutableStateOf(File(start).takeIf { it.isDirectory } ?: root) }
    val files = currentPath.value.listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(currentPath.value.absolutePath, style = MaterialTheme.typography.titleSmall) },
        text = {
            LazyColumn(
                modifier = Modifier.heightIn(max = 360.dp),
                content = FolderPickerListContent(currentPath.value == root, files, currentPath)
            )
        },
        confirmButton = { TextButton(onClick = SelectPathAction(onPathSelected, currentPath)) { Text("Выбрать") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } }
    )
}

/** The up row: opens the parent of the folder shown. */
internal fun FolderPickerParentItem(currentPath: MutableState<File>): @Composable LazyItemScope.() -> Unit = {
    Text(
        "..",
        modifier = Modifier.fillMaxWidth().clickable { currentPath.value = currentPath.value.parentFile!! }.padding(12.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

/** Opens the tapped folder. */
internal class FolderPickerOpen(
    private val file: File,
    private val currentPath: MutableState<File>
) : () -> Unit {
    override fun invoke() {
        currentPath.value = file
    }
}

/** A folder row's content: the folder's name. */
internal fun FolderPickerRowContent(file: File): @Composable () -> Unit = {
    Text(file.name, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyLarge)
}
