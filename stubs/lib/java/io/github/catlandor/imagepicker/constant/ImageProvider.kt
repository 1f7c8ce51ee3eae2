/*
 * Stand-in for io.github.catlandor:ImagePicker (not served by the Maven repository of this
 * build): the image sources the picker offers. See ImagePicker.kt.
 */
package io.github.catlandor.imagepicker.constant

enum class ImageProvider { GALLERY, CAMERA, BOTH }
