package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val openCacheDecryptorButtonContent: @Composable RowScope.() -> Unit = {
    Text("Открыть дешифратор оффлайн-кэша", style = MaterialTheme.typography.labelLarge)
}
