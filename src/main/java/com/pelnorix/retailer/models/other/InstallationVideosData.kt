/*
 * Holds a status and message envelope around a list of video entries, each with a title, thumbnail
 * and video URL.
 */
package com.pelnorix.retailer.models.other

data class InstallationVideosData(
    val action: Any,
    val `data`: List<Data>,
    val message: String,
    val status: String
) {
    data class Data(
        val created_at: Any,
        val id: Int,
        val is_active: Int,
        val thumbnail: String,
        val title: String,
        val updated_at: Any,
        val video_url: String
    )
}
