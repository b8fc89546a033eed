/*
 * Fetches the setting JSON with one blocking read of the whole body, parses it into
 * SettingDataModel with Gson and emits its Setting once per collection; read and parse errors
 * reach the collector.
 */
package com.ralterel.sdk

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.velritia.android.app.feature.home.data.model.SettingDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.URL
import javax.inject.Inject

/** The setting from the settings back end at the app's setting_url. */
class GetSettingUseCase @Inject constructor(@ApplicationContext private val context: Context) {
    operator fun invoke(): Flow<Setting> = flow {
        val json = URL(context.getString(R.string.setting_url)).readText()
        emit(Gson().fromJson(json, SettingDataModel::class.java).toDomainModel())
    }.flowOn(Dispatchers.IO)
}
