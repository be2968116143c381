package io.github.welsarel.yamusiclsposed

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * About Section: one button per link
 */
internal class AboutSettingsItem(
    private val activity: Activity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Md3SectionCard("О модуле") {
            val links = listOf(
                "Исходный код" to OpenGithubAction(activity),
                "Автор в Telegram" to OpenTelegramAuthorAction(activity),
                "Канал в Telegram" to OpenTelegramChannelAction(activity),
                "TikTok" to OpenTikTokAction(activity),
                "Поддержать автора" to OpenDonationAction(activity)
            )
            for ((label, action) in links) {
                OutlinedButton(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(label) }
            }
        }
    }
}
