package app.diary.ui;

/**
 * Implemented by the export pages, their views and their host: the PDF page sizes, spacings and
 * colours that PdfLayoutUtils gives for it.
 */
public interface ChartDataSource {
}
