package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val aacQualityDescription: @Composable () -> Unit = {
    Text(
        "Прямой поток AAC/M4A HQ (256-320 kbps, кристальный звук и максимальная совместимость)",
        modifier = Modifier.padding(10.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
