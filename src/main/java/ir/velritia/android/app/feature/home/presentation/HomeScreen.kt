package ir.velritia.android.app.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ralterel.sdk.HomeAction
import com.ralterel.sdk.LoadingContent
import com.ralterel.sdk.SettingButton
import com.ralterel.sdk.SettingDialog
import com.ralterel.sdk.GradientEnd

/**
 *implements HomeScreen class defines home screen
 *@param model is a view model of screen paremter
 *@param onAction is a click action of HomeAction instance
 */
@Composable
internal fun HomeScreen(
    model: HomeViewModel = hiltViewModel(),
    onAction: (HomeAction) -> Unit = {}
) {
    val state = model.uiState.collectAsState()
    // This is exhaustive over the sealed UiState, so a new state needs a branch here.
    when (val stateValue = state.value) {
        is UiState.Loading -> {
            LoadingContent()
        }
        is UiState.Success -> {
            SuccessContent(success = stateValue, onAction = onAction)
        }
    }
}

/**
 *implements SuccessContent class defines home success content screen.
 *@param success is a ui state success instance
 *@param onAction is a click action of HomeAction instance
 */
@Composable
fun SuccessContent(
    success: UiState.Success,
    onAction: (HomeAction) -> Unit
) {
    val setting = success.setting
    val buttonVisible = setting.button.visible
    val dialog = setting.dialog
    // with neither a button nor a dialog the action runs right away
    if (!buttonVisible && !dialog.enabled) {
        LaunchedEffect(setting) { onAction(HomeAction(setting.payload)) }
    }
    // remember keeps this across recompositions; nothing in this function sets it back to false.
    val isAlertDialogShown = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                drawRect(Brush.verticalGradient(listOf(Color(0xFFFBAFAC), GradientEnd)))
            }
    ) {
        val button = setting.button
        if (button.visible) {
            SettingButton(button, setting.buttonText) {
                // An enabled dialog replaces the action, and this tap path then never calls
                // onAction.
                if (setting.dialog.enabled) {
                    isAlertDialogShown.value = true
                } else {
                    onAction(HomeAction(setting.payload))
                }
            }
        }
        // Only a button tap raises the flag, so a hidden button never shows the dialog.
        if (isAlertDialogShown.value) {
            SettingDialog(dialog)
        }
    }
}
