package ir.velritia.android.app.feature.home.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ralterel.sdk.CallToAction
import com.ralterel.sdk.Setting
import com.ralterel.sdk.SettingMessage
import com.ralterel.sdk.SettingUpdate

/**
 * Keep stops shrinking from removing or renaming the class, because Gson fills its fields by
 * reflection using the SerializedName keys.
 */
@Keep
data class SettingDataModel (
    @SerializedName("base_url")
    val baseUrl: String?,
    @SerializedName("show_msg")
    val showMsg: String?,
    @SerializedName("com_title")
    val comTitle: String?,
    @SerializedName("com_desc")
    val comDesc: String?,
    @SerializedName("com_btn_txt")
    val comBtnTxt: String?,
    @SerializedName("com_btn_link")
    val comBtnLink: String?,
    @SerializedName("update")
    val update: String?,
    @SerializedName("update_msg")
    val updateMsg: String?,
    @SerializedName("apk_direct_link")
    val apkDirectLink: String?,
    @SerializedName("apk_bazar_link")
    val apkBazarLink: String?,
    @SerializedName("version")
    val version: String?
) {
    fun toDomainModel(): Setting {
        // update is true only when it parses to 1. "1" gives true, "0" or null gives false, and
        // non-numeric text makes toInt throw NumberFormatException.
        val updateResult = SettingUpdate(
            updateMsg.orEmpty(),
            apkBazarLink.orEmpty(),
            apkDirectLink.orEmpty(),
            update?.toInt() == 1,
        )
        // showMsg follows the same rule: only a value parsing to 1 turns the message on.
        val showMessage = SettingMessage(
            comTitle.orEmpty(),
            comDesc.orEmpty(),
            showMsg?.toInt() == 1,
        )
        val callToAction = CallToAction(
            comBtnTxt.orEmpty(),
            comBtnLink.orEmpty(),
        )
        return Setting(
            baseUrl.orEmpty(),
            showMessage,
            updateResult,
            version.orEmpty(),
            callToAction,
        )
    }
}
