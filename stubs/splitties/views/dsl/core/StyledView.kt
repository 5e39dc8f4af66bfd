// Stand-in for Splitties' styledView (splitties-views-dsl), not served here.
package splitties.views.dsl.core

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Creates a view of class V styled by the theme attribute styleAttr. */
inline fun <reified V : View> Context.styledView(id: Int = View.NO_ID, styleAttr: Int, initView: V.() -> Unit = {}): V =
    view({
        V::class.java.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType)
            .newInstance(it, null, styleAttr)
    }, id, initView)
