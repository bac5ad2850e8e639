package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** AppCompatResources.getDrawable under the name the player service uses. */
object DrawableLoader {
    fun load(context: Context, id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!
}
