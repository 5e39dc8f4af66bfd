/*
 * Shows the details for one infectious disease, chosen by an index, as pages in a ViewPager. The
 * adapter built from that index supplies both the pages and the screen title. Tabs are attached
 * only when there is more than one page; with a single page the tab row is removed and the toolbar
 * stops scrolling. The index is read from saved state first, then from the launch intent, and
 * written back on save so it survives recreation.
 */
package com.briberix.www.parentingdiary.immunization

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import kotlin.lazy
import app.disease.info.ImmunizationAdapter
import app.sync.MultiCallback
import app.ui.tabs.TabScreen

class InfectiousDiseaseDetailsActivity : ParentingDiaryBaseActivity() {

    val bindingLazy = lazy { TabScreen(this) }

    val binding get() = bindingLazy.value

    var tabLayoutMediator: TabLayoutMediator? = null

    var diseaseIndex = DEFAULT_INDEX

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Saved state wins over the launch extras; if both are missing, the index is 0.
        val bundle = savedInstanceState ?: intent.extras
        diseaseIndex = bundle?.getInt("com.briberix.www.parentingdiary.ARGUMENT_INFECTIOUS_DISEASE_INDEX", DEFAULT_INDEX) ?: DEFAULT_INDEX

        val adapter = ImmunizationAdapter(this, diseaseIndex)
        title = adapter.title
        binding.viewPager.adapter = adapter

        if (adapter.itemCount > 1) {
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, MultiCallback(adapter)).apply { attach() }
        } else {
            binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
            binding.appBarLayout.removeView(binding.tabLayout)

            val toolbarLayout = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            toolbarLayout.scrollFlags = 0
            binding.toolbar.layoutParams = toolbarLayout
        }
    }

    override fun onDestroy() {
        // Detaches the tab mediator before destruction; it is null on the single-page path, so
        // nothing is detached there.
        tabLayoutMediator?.detach()

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putInt("com.briberix.www.parentingdiary.ARGUMENT_INFECTIOUS_DISEASE_INDEX", diseaseIndex)
        super.onSaveInstanceState(outState)
    }
}
