/*
 * Renders the offline cache decryptor section: a bold heading, a short description and a
 * full-width button inside an Md3SectionCard. The button's only effect is to set the
 * caller-supplied isDecryptorOpen state to true, so whoever owns that MutableState decides what
 * opening means and when to close it. The class is itself the item content: an instance can be
 * passed wherever a LazyItemScope composable lambda is expected.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Offline cache decryptor Section
 */
internal class DecryptorItem(
    private val isDecryptorOpen: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Like the other list items, this class is the item content itself; itemScope is not
     * used.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Md3SectionCard(title = "Дешифратор оффлайн-кэша (AES-128)") {
            Text("YaMusicCacheDecryptor", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(4.dp))
            Text("Позволяет извлечь и расшифровать сохраненные оффлайн-треки из локального кэша Яндекс Музыки в FLAC, M4A или MP3 с использованием API-токена аккаунта.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(10.dp))
            // remember keeps one lambda instance across recompositions, so the button gets a
            // stable onClick. It only ever writes true. Nothing in this item sets the flag back to
            // false.
            val handleClick = remember { { isDecryptorOpen.value = true } }
            // The button's inner content is the shared openCacheDecryptorButtonContent value
            // rather than an inline lambda.
            FilledTonalButton(
                onClick = handleClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                content = openCacheDecryptorButtonContent
            )
        }
    }
}
