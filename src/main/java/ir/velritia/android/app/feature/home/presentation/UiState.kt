package ir.velritia.android.app.feature.home.presentation

import com.ralterel.sdk.Setting

/**
 *implements UiState class ui state of class
 */
sealed interface UiState {
    /**
     *implements Success class success case
     *@param setting is a instance of Setting class
     */
    data class Success (val setting: Setting) : UiState

    /**
     * Initial state, held until the first setting arrives.
     */
    object Loading : UiState
}
