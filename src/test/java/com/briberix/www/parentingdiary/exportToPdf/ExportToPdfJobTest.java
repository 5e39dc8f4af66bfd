/*
 * Runs the export-to-PDF screen end to end under Robolectric. Each test creates a signed-in baby
 * and writes records through the diary, growth, temperature or checkup cards. It then opens the
 * export card, picks a tab and a day or period, and reads the preview's texts. Saving answers the
 * CREATE_DOCUMENT request with a file in the cache directory, either through saveTo or the same
 * steps inline, and polls for the saved toast. pdfPages then checks that the written PDF holds one
 * drawn picture for each previewed page.
 */
package com.briberix.www.parentingdiary.exportToPdf;

import static com.briberix.www.parentingdiary.Drive.next;
import static com.briberix.www.parentingdiary.Drive.startSignedIn;
import static com.briberix.www.parentingdiary.Drive.waitUntil;
import static com.briberix.www.parentingdiary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.diary.DiaryJobTest;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.diary.DiaryActivity;
import com.briberix.www.parentingdiary.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.diary.ui.DiaryListFragment;

/**
 * Export to PDF: from the export card a user saves the diary page of a day, with its photo, as a PDF file,
 * and the day page (growth) and the temperature page of the day, whose previews hold the records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ExportToPdfJobTest {

    /**
     * Climbs from a found view, such as a label inside a tab or a dialog row, to the nearest
     * ancestor that takes clicks. The view itself or one of its parents must be clickable.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    // Pages are drawn for real, so the pictures in the PDF show them.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savesTheDiaryPageOfADayAsAPdf() throws Exception {
        SignedInBaby.create();
        MainActivity main = (MainActivity) startSignedIn();
        // A diary entry for today with a photo, written from the diary card.
        DiaryActivity diary = SignedInBaby.fromCard(main, 6, R.string.diary, DiaryActivity.class);
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity editor = next(diary, AddEditDiaryActivity.class);
        editor.getBinding().messageField.getEditText().setText("Rolled over twice");
        DiaryJobTest.addPhoto(editor);
        editor.getBinding().saveButton.performClick();
        waitUntil(editor::isFinishing);

        ExportToPdfActivity export = SignedInBaby.fromCard(main, 9, R.string.export_to_pdf, ExportToPdfActivity.class);
        // The text searched for is the tab label upper-cased in the default locale, so the plain
        // string resource alone would not be found.
        String diaryTab = export.getString(R.string.diary).toUpperCase(java.util.Locale.getDefault());
        clickable(findText(export.getWindow().getDecorView(), diaryTab)).performClick();
        idle();
        DiaryListFragment page = SignedInBaby.shown(export, DiaryListFragment.class);
        // The user taps today on the page's calendar.
        page.getUi().calendar.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.today(), true);
        idle();
        assertNotNull("the entry is not previewed:\n" + SignedInBaby.dump(page.requireView(), ""),
                findText(page.requireView(), "Rolled over twice"));
        // The photo shows in its place (centre-cropped) once loaded.
        java.util.function.BooleanSupplier photoShown = () -> Drive.all(page.getUi().getContentLayout()).stream()
                .anyMatch(v -> v instanceof ImageView && ((ImageView) v).getScaleType() == ImageView.ScaleType.CENTER_CROP
                        && ((ImageView) v).getDrawable() instanceof BitmapDrawable);
        // The same supplier is polled while the image loads and then asserted, so a wait that runs
        // out still fails with a message.
        waitUntil(photoShown);
        assertTrue("the photo is not previewed", photoShown.getAsBoolean());

        // The save button is expected visible only once a day with content is selected.
        assertEquals(View.VISIBLE, page.getUi().getSaveButton().getVisibility());
        page.getUi().getSaveButton().performClick();
        // The save button writes nothing itself: it starts a create-document request, which the
        // shadow records instead of opening a picker, so the test can inspect it and answer it.
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());
        String title = create.getStringExtra(Intent.EXTRA_TITLE);
        // Only the title's start and its .pdf ending are pinned; whatever follows the underscore
        // may vary.
        assertTrue(title, title.startsWith("Diary of Mina_") && title.endsWith(".pdf"));

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diary.pdf");
        Uri uri = Uri.fromFile(file);
        // Robolectric's own stream for a file uri fails to close on Java 17 without
        // --add-opens java.base/java.io; a plain stream on the same file stands in for it.
        shadowOf(export.getContentResolver()).registerOutputStream(uri, new java.io.FileOutputStream(file));
        // Delivering RESULT_OK with the file uri is what makes the screen write the PDF to the
        // stream registered for that uri just before.
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        // The PDF is written off the main thread; the "saved" toast follows on the main thread.
        String saved = export.getString(R.string.saved);
        // Polls at most 100 times, 100 ms apart (about 10 s in all), running idle each round so
        // main-thread work such as the toast can run; the loop stops as soon as the latest toast
        // reads saved.
        for (int i = 0; i < 100 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        // The message carries the file's current length, so a failure shows whether anything was
        // written.
        assertEquals("file " + file.length() + " bytes", saved, ShadowToast.getTextOfLatestToast());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(bytes.length > 1000);
        // A PDF file begins with the ASCII header %PDF, so the first four bytes are decoded as
        // ASCII and compared.
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        // The PDF must have exactly as many pages as the preview's content layout has children,
        // and true also requires the photo on page 1.
        assertEquals(page.getUi().getContentLayout().getChildCount(), pdfPages(bytes, true));
    }


    /** Two temperatures taken yesterday 1 h 30 min apart: the temperature page of yesterday shows the time between them. */
    @Test
    public void theTemperaturePageShowsTheTimeBetweenTwoTemperatures() throws Exception {
        SignedInBaby.create();
        MainActivity main = (MainActivity) startSignedIn();
        com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity temperature = SignedInBaby.fromCard(
                main, 3, R.string.temperature_record, com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity.class);
        // Both readings are placed on yesterday at fixed times, 08:00 and 09:30 (morning plus 90
        // minutes), so the gap is 1 h 30 min whatever the clock says when the test runs.
        org.joda.time.DateTime morning = new org.joda.time.DateTime().minusDays(1).withTimeAtStartOfDay().plusHours(8);
        for (org.joda.time.DateTime taken : new org.joda.time.DateTime[]{morning, morning.plusMinutes(90)}) {
            temperature.getUi().addButton.performClick();
            idle();
            // The sheet that the add button just opened is taken from the newest entry of the
            // activity's bottomSheets.
            app.temperature.TemperatureRecordBottomSheet sheet =
                    (app.temperature.TemperatureRecordBottomSheet) temperature.bottomSheets.peek().get();
            sheet.setDateTime(taken);
            // Integer part 38 and decimal 5 make the reading 38.5, the value the preview must
            // show.
            sheet.ui.integerPicker.setValue(38);
            sheet.ui.decimalPicker.setValue(5);
            sheet.positiveButton.performClick();
            idle();
        }

        ExportToPdfActivity export = SignedInBaby.fromCard(main, 9, R.string.export_to_pdf, ExportToPdfActivity.class);
        String temperatureTab = export.getString(R.string.temperature_record).toUpperCase(java.util.Locale.getDefault());
        clickable(findText(export.getWindow().getDecorView(), temperatureTab)).performClick();
        idle();
        app.diary.ui.TemperatureExportFragment temperatures = SignedInBaby.shown(export, app.diary.ui.TemperatureExportFragment.class);
        temperatures.ui.dayPicker.performClick();
        idle();
        android.app.Dialog periods = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Entry 1 of the period array is the choice labelled for yesterday; its text is then
        // searched for inside the period dialog.
        String yesterday = export.getResources().getStringArray(R.array.term_array)[1];
        clickable(findText(periods.getWindow().getDecorView(), yesterday)).performClick();
        idle();
        String temperaturePages = SignedInBaby.texts(temperatures.ui.getContentLayout());
        // The expected text is built from format_hours_minutes with 1 and 30, so it matches the
        // screen's own wording in any locale.
        assertTrue(temperaturePages, temperaturePages.contains(export.getString(R.string.format_hours_minutes, 1, 30)));
    }

    /** The save button's document request is answered with a file; returns the written PDF once "saved" shows. */
    private static byte[] saveTo(ExportToPdfActivity export, String name) throws Exception {
        // Takes the next activity started for a result, so saveTo must be called right after a
        // save button's click, once per save.
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Uri uri = Uri.fromFile(file);
        // As above: a plain stream on the file stands in for Robolectric's own.
        shadowOf(export.getContentResolver()).registerOutputStream(uri, new java.io.FileOutputStream(file));
        // The toasts are reset first, so a saved toast left by an earlier save in the same test
        // cannot end the wait at once.
        ShadowToast.reset();
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        String saved = export.getString(R.string.saved);
        for (int i = 0; i < 100 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(name + ": " + file.length() + " bytes", saved, ShadowToast.getTextOfLatestToast());
        // The file is read only after the saved toast, so the write has finished by then.
        return Files.readAllBytes(file.toPath());
    }

    /** The PDF's pages, each holding one picture of a previewed page, drawn (not blank), the first with the photo if asked. */
    private static int pdfPages(byte[] pdf, boolean photo) throws Exception {
        // iText parses the PDF from memory, and its pages are numbered from 1, hence the loop from
        // 1 to the page count inclusive.
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(pdf);
        int pages = reader.getNumberOfPages();
        for (int i = 1; i <= pages; i++) {
            // Each page's resources must hold exactly one XObject, the picture of one preview
            // page; its raw stream bytes are decoded with ImageIO.
            com.itextpdf.text.pdf.PdfDictionary images = reader.getPageN(i).getAsDict(com.itextpdf.text.pdf.PdfName.RESOURCES)
                    .getAsDict(com.itextpdf.text.pdf.PdfName.XOBJECT);
            assertEquals("pictures on page " + i, 1, images.size());
            com.itextpdf.text.pdf.PRStream stream = (com.itextpdf.text.pdf.PRStream) images.getAsStream(images.getKeys().iterator().next());
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(
                    new java.io.ByteArrayInputStream(com.itextpdf.text.pdf.PdfReader.getStreamBytesRaw(stream)));
            int inked = 0;
            int pink = 0;
            // Only every fourth pixel in each direction is sampled, one sixteenth of the picture,
            // which is enough to tell drawn from blank.
            for (int y = 0; y < picture.getHeight(); y += 4) {
                for (int x = 0; x < picture.getWidth(); x += 4) {
                    int rgb = picture.getRGB(x, y);
                    // A sample whose blue channel is below 0x80 counts as ink, since white has
                    // every channel at 0xFF; a page needs more than 100 such samples to pass as
                    // drawn.
                    if ((rgb & 0xFF) < 0x80) {
                        inked++;
                    }
                    // The photo is half-transparent red: pink on the white page.
                    if (((rgb >> 16) & 0xFF) - (rgb & 0xFF) > 80) {
                        pink++;
                    }
                }
            }
            assertTrue("page " + i + " is blank", inked > 100);
            assertTrue("the photo is not on page 1", !photo || i > 1 || pink > 10000);
        }
        reader.close();
        return pages;
    }

    @Test
    // Pages are drawn for real, so the pictures in the PDF show them.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savesTheDayPageWithTheGrowthAndTheTemperaturePageOfToday() throws Exception {
        SignedInBaby.create();
        MainActivity main = (MainActivity) startSignedIn();
        // A stature of 60.5 cm, written from the growth card.
        com.briberix.www.parentingdiary.selteRex.SelteRexActivity growth = SignedInBaby.fromCard(
                main, 2, R.string.growth_record, com.briberix.www.parentingdiary.selteRex.SelteRexActivity.class);
        growth.getBinding().addButton.performClick();
        idle();
        app.growth.picker.SelteRexBottomSheet growthSheet = (app.growth.picker.SelteRexBottomSheet) growth.bottomSheets.peek().get();
        // The growth sheet's pager holds a RecyclerView, and its row at position 0 carries the
        // stature pickers. The three pickers are set to 60, 5 and 0, which the preview must show
        // as 60.5.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) growthSheet.ui.getPager().getChildAt(0);
        app.growth.picker.GrowthChartAdapter.RowHolder stature =
                (app.growth.picker.GrowthChartAdapter.RowHolder) rows.findViewHolderForAdapterPosition(0);
        stature.binding.unitsPicker.setValue(60);
        stature.binding.tensPicker.setValue(5);
        stature.binding.onesPicker.setValue(0);
        growthSheet.ui.getButton().setChecked(true);
        // Confirming the sheet stores the record; idle lets the write and the screen update run
        // before the next card opens.
        growthSheet.positiveButton.performClick();
        idle();
        // A temperature of 38.5, written from the temperature card.
        com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity temperature = SignedInBaby.fromCard(
                main, 3, R.string.temperature_record, com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity.class);
        temperature.getUi().addButton.performClick();
        idle();
        app.temperature.TemperatureRecordBottomSheet temperatureSheet =
                (app.temperature.TemperatureRecordBottomSheet) temperature.bottomSheets.peek().get();
        temperatureSheet.ui.integerPicker.setValue(38);
        temperatureSheet.ui.decimalPicker.setValue(5);
        temperatureSheet.positiveButton.performClick();
        idle();

        ExportToPdfActivity export = SignedInBaby.fromCard(main, 9, R.string.export_to_pdf, ExportToPdfActivity.class);

        // The day page (first tab): the user taps today; the preview shows the stature.
        app.diary.ui.ExportFragment day = SignedInBaby.shown(export, app.diary.ui.ExportFragment.class);
        // The day page is the export's first tab, so it is already shown without a tab click.
        day.ui.calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.today(), true);
        idle();
        String dayPages = SignedInBaby.texts(day.ui.getListLayout());
        assertTrue("the stature is not previewed:\n" + dayPages, dayPages.contains("60.5"));
        assertEquals(View.VISIBLE, day.ui.getSaveButton().getVisibility());
        day.ui.getSaveButton().performClick();
        // saveTo must follow the click, since it answers the request that the click started. false
        // skips the photo check because this test adds no photo.
        assertEquals(day.ui.getListLayout().getChildCount(), pdfPages(saveTo(export, "day.pdf"), false));

        // The temperature page: the user picks "today" as the period; the preview shows 38.5.
        String temperatureTab = export.getString(R.string.temperature_record).toUpperCase(java.util.Locale.getDefault());
        clickable(findText(export.getWindow().getDecorView(), temperatureTab)).performClick();
        idle();
        app.diary.ui.TemperatureExportFragment temperatures = SignedInBaby.shown(export, app.diary.ui.TemperatureExportFragment.class);
        temperatures.ui.dayPicker.performClick();
        idle();
        android.app.Dialog periods = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Entry 0 of the period array is the choice labelled for today.
        String today = export.getResources().getStringArray(R.array.term_array)[0];
        clickable(findText(periods.getWindow().getDecorView(), today)).performClick();
        idle();
        String temperaturePages = SignedInBaby.texts(temperatures.ui.getContentLayout());
        assertTrue("the temperature is not previewed:\n" + temperaturePages, temperaturePages.contains("38.5"));
        assertEquals(View.VISIBLE, temperatures.ui.getSaveButton().getVisibility());
        temperatures.ui.getSaveButton().performClick();
        assertEquals(temperatures.ui.getContentLayout().getChildCount(), pdfPages(saveTo(export, "temperature.pdf"), false));
    }

    /** Two babies: the shown one's checkup is recorded as done today; her day page of today lists it, her sister's does not. */
    @Test
    @Config(qualifiers = "ko-rKR")
    public void theDayPageListsOnlyTheBabysOwnCheckups() throws Exception {
        // The first baby is created and a second named one added, both born five months ago.
        SignedInBaby.create(new org.joda.time.DateTime().minusMonths(5));
        SignedInBaby.baby("Hana", new org.joda.time.DateTime().minusMonths(5));
        MainActivity main = (MainActivity) startSignedIn();
        // Waits until the main screen's adapter holds both accounts, so the later swipe has a
        // second page to go to.
        waitUntil(() -> main.getAccountAdapter().accounts.size() == 2);
        com.briberix.www.parentingdiary.solriVia.SolriViaActivity checkups = SignedInBaby.fromCard(
                main, 5, R.string.health_checkup, com.briberix.www.parentingdiary.solriVia.SolriViaActivity.class);
        // The shown baby's name is kept, so the test can later check that the swipe changes it.
        String baby = main.getMiveVoAdapter().account.getName();
        checkup.ui.SolriViaAdapter.SolriViaViewHolder holder =
                checkups.adapter.createViewHolder(checkups.getBinding().getRecyclerView(), checkups.adapter.getItemViewType(0));
        checkups.adapter.bindViewHolder(holder, 0);
        android.view.ViewGroup row = (android.view.ViewGroup) holder.itemView;
        row.getChildAt(row.getChildCount() - 1).performClick();
        idle();
        solrivia.sheet.SolriViaBottomSheet sheet = SignedInBaby.shown(checkups, solrivia.sheet.SolriViaBottomSheet.class);
        // The first button of the DO group is pressed and a memo entered; that memo is the text
        // the day pages are later searched for.
        sheet.binding.buttons.get(com.briberix.www.parentingdiary.data.firestore.SolriVia.DO).getFirst().performClick();
        sheet.binding.memoField.getEditText().setText("seen by Dr. Lee");
        sheet.positiveButton.performClick();
        idle();
        // The checkup screen is finished, so the next fromCard call starts from the main screen.
        checkups.finish();
        idle();

        assertTrue("the checkup is not listed on its baby's day page:\n" + dayPageOfToday(main), dayPageOfToday(main).contains("seen by Dr. Lee"));
        // The user swipes the main screen to the other baby.
        main.getBinding().pager.setCurrentItem(1 - main.getBinding().pager.getCurrentItem());
        idle();
        assertTrue(!baby.equals(main.getMiveVoAdapter().account.getName()));
        String other = dayPageOfToday(main);
        assertTrue(baby + "'s checkup is listed on her sister's day page:\n" + other, !other.contains("seen by Dr. Lee"));
    }

    /** The texts of the export's day page of today, of the baby the main screen shows. */
    private static String dayPageOfToday(MainActivity main) {
        // Opens a new export screen on each call and finishes it before returning, so each read
        // follows the baby the main screen shows at that moment.
        ExportToPdfActivity export = SignedInBaby.fromCard(main, 9, R.string.export_to_pdf, ExportToPdfActivity.class);
        app.diary.ui.ExportFragment day = SignedInBaby.shown(export, app.diary.ui.ExportFragment.class);
        day.ui.calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.today(), true);
        idle();
        String texts = SignedInBaby.texts(day.ui.getListLayout());
        export.finish();
        idle();
        return texts;
    }
}
