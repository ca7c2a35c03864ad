package by.pellarex.devices.api.response

import androidx.annotation.Keep
import by.pellarex.devices.db.DeviceCatalogModel
import by.pellarex.devices.db.DeviceView

@Keep
data class CatalogResponse(
    val sku: String,
    val name: String,
    val brand_name: String,
    val description: String,
    val image_url: String,
    val object3d_url: String = "",
    val deleted: Boolean = false,
    val custom: Boolean = false,
    val application_versions: List<String>
) {
    /**
     * Only an exact "SV2" entry in application_versions marks the device supported.
     */
    private fun isSupported() = application_versions.contains("SV2")

    /**
     * localImagePath is prefix + "/" + sku + image extension: "/img", "A1", ".../p.png" give
     * "/img/A1.png". An image_url without a dot yields the whole URL as extension.
     */
    fun toCatalogModel(localPrefix: String = "") = DeviceCatalogModel(
        sku = sku,
        name = name,
        brand = brand_name,
        description = description,
        localImagePath = localPrefix + "/" + sku + "." + image_url.substringAfterLast("."),
        globalImageUri = image_url,
        // the server may still send null here despite the declared type
        image3d = object3d_url ?: "",
        type = if (custom) DeviceView.DeviceType.CUSTOM else DeviceView.DeviceType.VIRTUAL,
        supported = isSupported()
    )
}
