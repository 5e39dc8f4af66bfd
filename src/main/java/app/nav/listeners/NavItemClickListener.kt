/*
 * Turns a click into DateConverter2.onDrawerItemClick for the IDrawerItem tagged on the view; a
 * null view or wrong tag throws.
 */
package app.nav.listeners

import android.view.View
import app.ui.DateConverter2
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.briberix.www.parentingdiary.R

class NavItemClickListener(val owner: SettingsDrawer) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = v!!.getTag(R.id.material_drawer_item) as IDrawerItem<*>
        DateConverter2.onDrawerItemClick(owner, item, v, true)
    }

}
