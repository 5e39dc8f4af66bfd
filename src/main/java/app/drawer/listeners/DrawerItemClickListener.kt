/*
 * Handles a click by reading the IDrawerItem stored under R.id.material_drawer_item on the view
 * and passing it to DateConverter2.onDrawerItemClick; a null view or wrong tag throws.
 */
package app.drawer.listeners

import android.view.View
import app.nav.listeners.SettingsDrawer
import app.ui.DateConverter2
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.briberix.www.parentingdiary.R

class DrawerItemClickListener(val owner: SettingsDrawer) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = v!!.getTag(R.id.material_drawer_item) as IDrawerItem<*>
        DateConverter2.onDrawerItemClick(owner, item, v, true)
    }

}
