package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val checkButtonContent: @Composable RowScope.() -> Unit = {
    Text("Проверить", style = MaterialTheme.typography.labelMedium)
}
