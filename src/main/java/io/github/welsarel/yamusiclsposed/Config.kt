package io.github.welsarel.yamusiclsposed

import android.content.SharedPreferences

/** The settings that the save button stores, in the argument order of [SaveConfigAction]. */
internal data class Config(
    val quality: Int,
    val cover: Boolean,
    val coverSize: String,
    val folderType: String,
    val customFolder: String,
    val manualToken: String,
    val updateChannel: String,
    val audioFormat: String,
)

internal fun SharedPreferences.loadConfig() = Config(
    getInt("quality", 2),
    getBoolean("cover", true),
    getString("coverSize", "1000x1000")!!,
    getString("folderType", "Music")!!,
    getString("customFolder", "")!!,
    getString("manualToken", "")!!,
    getString("updateChannel", "stable")!!,
    getString("audioFormat", "FLAC")!!,
)

internal fun SharedPreferences.saveConfig(config: Config) {
    edit()
        .putInt("quality", config.quality)
        .putBoolean("cover", config.cover)
        .putString("coverSize", config.coverSize)
        .putString("folderType", config.folderType)
        .putString("customFolder", config.customFolder)
        .putString("manualToken", config.manualToken)
        .putString("updateChannel", config.updateChannel)
        .putString("audioFormat", config.audioFormat)
        .apply()
}
