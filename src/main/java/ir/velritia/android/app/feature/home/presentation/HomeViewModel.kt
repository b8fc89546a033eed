package ir.velritia.android.app.feature.home.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterel.sdk.GetSettingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 *implements HomeViewModel class view model of compose class home screen
 *@param getSettingUseCase is a app setting use case instance
 *@property uiState is a state flow of home ui state
 */
@HiltViewModel
class HomeViewModel @Inject constructor(getSettingUseCase: GetSettingUseCase) : ViewModel() {
    /**
     * Upstream stays active for 5 seconds after the last collector leaves, so a brief unsubscribe
     * skips the restart and its delay. An upstream error is logged and the setting is fetched again
     * after the start delay, so the state stays Loading until one fetch succeeds.
     */
    val uiState = getSettingUseCase()
        .map { UiState.Success(it) }
        // waits 1.5 seconds before the setting is collected
        .onStart { delay(1500) }
        .retry { Log.i("HomeViewModel", "$it"); true }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            UiState.Loading
        )
}
