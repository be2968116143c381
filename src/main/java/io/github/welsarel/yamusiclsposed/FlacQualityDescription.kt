package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val flacQualityDescription: @Composable () -> Unit = {
    Text(
        "Прямой поток FLAC Lossless студийного качества (до 1411+ kbps, без сжатия)",
        modifier = Modifier.padding(10.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
