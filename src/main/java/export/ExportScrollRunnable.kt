/*
 * Runnable tied to one export view. Each run fits the pages to the zoom layout and then pans to
 * 0,0.
 */
package export

import app.diary.ui.PdfLayoutUtils
import app.diary.ui.TemperatureEntryView

/**
 * Run once the new export pages are laid out: zooms them to the screen's width and shows the first
 * page from its top.
 */
class ExportScrollRunnable(private val ui: TemperatureEntryView) : Runnable {
    override fun run() {
        PdfLayoutUtils.zoomToView(ui, ui.zoomLayout, ui.contentLayout)
        // Panning comes after zooming, so the top-left is shown at the new zoom level.
        ui.zoomLayout.panTo(0f, 0f, false)
    }
}
