/*
 * Shows diary pages in a tabbed pager and saves a chosen set of page views as a PDF, then shows an
 * interstitial ad. onRestoreAccountState sets the layout, prepares chart utilities, gives the
 * presenter a weak reference to this activity and registers the selected account; addAccountButton
 * fills the pager. startCreateDocument stores the views and file name and opens the system picker.
 * onActivityResult turns each still-living view into a cropped JPEG page of an iText document.
 * onDestroy clears and releases the presenter's state.
 */
package com.briberix.www.parentingdiary.exportToPdf

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfWriter
import com.briberix.www.parentingdiary.AccountActivity
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity.PermissionCategory
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import app.diary.ui.ChartDataSource
import app.diary.ui.DiaryPagerAdapter
import app.diary.ui.PdfLayoutUtils
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdfexport.ExportAccountDelegate
import pdfexport.ExportBinding
import pdfexport.Refreshable

class ExportToPdfActivity : AccountActivity(), ChartDataSource, Refreshable {

    /**
     * Request code for the create-document picker; onActivityResult handles only results carrying
     * this code.
     */
    private val createDocumentRequestCode: Int = 1000

    private val binding: ExportBinding by lazy { ExportBinding(this@ExportToPdfActivity) }
    private val presenter: ExportAccountDelegate by lazy { ExportAccountDelegate() }

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Held weakly so pending exports do not keep views alive; any view collected before the picker
     * returns is skipped.
     */
    private var pageViews: List<WeakReference<View>> = listOf()
    private var pdfFileName: String = ""

    override fun refresh() {
        with(presenter) {
            entryDateWrapper.disableDataSaver()
        }

    }

    override fun addAccountButton() {
        super.addAccountButton()

        with(binding) {
            val adapter = DiaryPagerAdapter(this@ExportToPdfActivity)
            viewPager.adapter = adapter

            // Kept so onDestroy can detach it; each tab's title is the second value of the
            // adapter's matching tab entry.
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = adapter.tabs[position].second
            }.also { it.attach() }
        }
    }

    override fun onAccountSelected(account: Account) {
        presenter.updateAccount(account)
    }

    override fun onRestoreAccountState(savedInstanceState: Bundle?) {
        permissionCategory = PermissionCategory.Export
        setContentView(binding.root)

        // Initialize MPAndroidChart's Utils when it has not been initialized yet.
        try {
            Utils.convertDpToPixel(1.0f)
        } catch (_: Exception) {
            Utils.init(applicationContext)
        }

        with(presenter) {
            // Set before account registration and cleared in onDestroy, so the presenter never
            // holds this activity past its lifetime.
            activity = WeakReference(this@ExportToPdfActivity)
        }
        try {
            with(presenter) {
                val uid = selectedAccount.uid
                // Registers again only when nothing is registered or the uid changed, so a restore
                // with the same account does not register twice.
                if (!accountWrapper.isRegistered || accountWrapper.uid != uid) {
                    accountWrapper.register(uid)
                }
                updateAccount(selectedAccount)
            }
        } catch (e: Exception) {
            // On any setup failure the uids and index are logged, the activity finishes, and the
            // return skips loading an ad.
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("auth uid", FirebaseAuth.getInstance().uid ?: "-")
                setCustomKey("account uid", selectedAccount.uid)
                setCustomKey("account index", selectedAccount.index.toString())
                recordException(e)
            }
            finish()
            return
        }
        // preload the interstitial ad
        loadInterstitialAd()
    }

    fun startCreateDocument(pageViews: List<WeakReference<View>>, pdfFileName: String) {
        this.pageViews = pageViews
        this.pdfFileName = pdfFileName
        // A blank name makes ifBlank yield null, so run logs it and returns before the picker
        // opens; the views and name are still stored.
        pdfFileName.ifBlank { null } ?: run {
            FirebaseCrashlytics.getInstance().recordException(Exception("PDF file name is empty."))
            return
        }
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, pdfFileName)
            startActivityForResult(this, createDocumentRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == createDocumentRequestCode && resultCode == RESULT_OK) {
            // Logs a missing URI; the let below then does nothing.
            data?.data ?: run { FirebaseCrashlytics.getInstance().recordException(Exception("Data is null.")) }
            data?.data?.let { uri ->
                showMessage(R.string.progress_msg_saving)
                val document = Document()
                // The writer must be bound to the document before open() for the added images to
                // reach the output stream.
                PdfWriter.getInstance(document, contentResolver.openOutputStream(uri))
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        document.open()
                    }
                    // Half of 32, which is 16, is scaled to pixels and trimmed from every edge of
                    // each captured view.
                    val paddingPx = PdfLayoutUtils.scaledWidth(this@ExportToPdfActivity, 32 / 2)
                    pageViews.forEach { pageView ->
                        pageView.get()?.let { view ->
                            val bitmap = withContext(Dispatchers.Main) { view.drawToBitmap() }
                            // For example, a 1000x1500 bitmap with paddingPx 40 becomes a 920x1420
                            // bitmap starting at (40, 40).
                            val bitmap1 = Bitmap.createBitmap(
                                bitmap,
                                paddingPx,
                                paddingPx,
                                bitmap.width - 2 * paddingPx,
                                bitmap.height - 2 * paddingPx
                            )
                            // Each bitmap is recycled once it has been copied or encoded, keeping
                            // at most two per view in memory.
                            bitmap.recycle()
                            val stream = ByteArrayOutputStream()
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            bitmap1.recycle()
                            val image = Image.getInstance(stream.toByteArray())
                            // Fits the image to the width between margins: usable width 523 with
                            // an image 1046 wide gives 50 percent.
                            image.scalePercent(
                                (document.pageSize.width - document.leftMargin() - document.rightMargin()) / image.width * 100
                            )
                            image.alignment = Element.ALIGN_MIDDLE
                            // Images are added in the order of pageViews; iText starts a new page
                            // when one no longer fits.
                            document.add(image)
                        }
                    }
                    withContext(Dispatchers.IO) {
                        document.close()
                    }
                    // Back on the main thread the saving message is cleared and the saved toast
                    // shown.
                    MainScope().launch {
                        cancelPendingMessages()

                        Toast.makeText(this@ExportToPdfActivity, R.string.saved, Toast.LENGTH_SHORT).show()

                        // show the loaded ad, then load the next one
                        interstitialAd?.show(this@ExportToPdfActivity)
                        // Loads the next ad so a later export has one ready.
                        loadInterstitialAd()
                    }
                }
            }
        }
    }

    /**
     * Presenter state is released before super.onDestroy so no registration outlives the activity.
     */
    override fun onDestroy() {
        with(presenter) {
            activity = null
            accountWrapper.unregister()
            entryDateWrapper.unregister()
            accountHolder.value.close()
        }
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(applicationContext ?: this, getString(R.string.interstitial_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The callback holds the activity weakly, so a slow ad load does not keep a
                // destroyed activity alive.
                private val activityRef: WeakReference<ExportToPdfActivity> = WeakReference(this@ExportToPdfActivity)
                override fun onAdLoaded(ad: InterstitialAd) {
                    activityRef.get()?.let { it.interstitialAd = ad }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load clears the field, so the interstitialAd?.show call after
                    // saving does nothing.
                    activityRef.get()?.let { it.interstitialAd = null }
                }
            }
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
