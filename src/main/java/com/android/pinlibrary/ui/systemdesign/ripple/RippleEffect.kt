/*
 * Wraps any content in a box that draws a fading dark circle wherever it is tapped. A tap stores
 * the circle's diameter and centre in remembered state and raises a flag. The flag both shows the
 * circle and turns the alpha animation toward zero. The finish listener lowers the flag again,
 * which removes the circle and lets the alpha climb back to 0.3.
 */
package com.android.pinlibrary.ui.systemdesign.ripple

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max

@Composable
fun RippleView(modifier: Modifier = Modifier,  content: @Composable () -> Unit) {
    // Shows the circle and selects the alpha target. A tap during a running ripple leaves it true,
    // so only the size and centre move while the fade continues.
    val isRippleAnimated = remember {
        mutableStateOf(false)
    }
    // Diameter in pixels, twice the larger side of the box: a 300 by 200 px box gives 600 px,
    // which is converted to dp only when sizing the circle.
    val rippleSize = remember {
        mutableFloatStateOf(0F)
    }
    val rippleAnimationPosition = remember {
        mutableStateOf(Offset(0f,0f))
    }
    // The alpha starts at 0.3 and tweens to 0 over 400 ms once isRippleAnimated turns true, which
    // fades the circle out; the faded circle then clears the flag so the next tap ripples again.
    val rippleAlpha = animateFloatAsState(
        targetValue = if (isRippleAnimated.value) 0f else 0.3f,
        animationSpec = tween(400), label = "",
        finishedListener = { if (it == 0f) isRippleAnimated.value = false }
    )

    // TopStart puts the circle's origin at the same top-left corner that tap coordinates are
    // measured from.
    Box (modifier=modifier
        .pointerInput(Unit) {
            // The Unit key keeps one gesture coroutine that writes only into remembered holders,
            // so recomposition needs no restart.
            detectTapGestures(
                onTap = {
                    isRippleAnimated.value = true
                    rippleSize.floatValue = max(size.width, size.height).toFloat().times(2)
                    rippleAnimationPosition.value = it
                })
        },
        contentAlignment = Alignment.TopStart) {
        content()
        // Drawn after the content, so the circle sits on top of it.
        if (isRippleAnimated.value)
        {
            // Circle centred on the tap position, fading out as the alpha animates to zero
            Box(
                modifier = Modifier
                    .size(size = with(LocalDensity.current) { rippleSize.floatValue.toDp() })
                    .offset {
                        // Subtracting the radius centres the circle on the tap: a tap at (100, 50)
                        // with a 600 px diameter gives an offset of (-200, -250).
                        IntOffset(
                            x = (rippleAnimationPosition.value.x - rippleSize.floatValue.div(
                                2
                            )).toInt(),
                            y = (rippleAnimationPosition.value.y - rippleSize.floatValue.div(
                                2
                            )).toInt()
                        )
                    }
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = rippleAlpha.value),
                                Color.Transparent
                            ),
                            center = Offset(
                                rippleSize.floatValue.div(2),
                                rippleSize.floatValue.div(2)
                            ),
                            radius = rippleSize.floatValue.div(2)
                        ),
                        shape = RoundedCornerShape(
                            50
                        )
                    )
            )
        }

    }
}
