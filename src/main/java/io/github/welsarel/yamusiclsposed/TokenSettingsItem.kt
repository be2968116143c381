package io.github.welsarel.yamusiclsposed

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * API token Section: the manual token is edited here, the auto-detected one is only shown.
 */
internal class TokenSettingsItem(
    private val manualToken: MutableState<String>,
    private val autoDetectedToken: MutableState<String>,
    activity: Activity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Md3SectionCard("API-токен") {
            OutlinedTextField(
                value = manualToken.value,
                onValueChange = { manualToken.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Токен вручную") },
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            Text(
                if (autoDetectedToken.value.isEmpty()) "Автоматически токен не найден" else "Найден автоматически: " + autoDetectedToken.value,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
