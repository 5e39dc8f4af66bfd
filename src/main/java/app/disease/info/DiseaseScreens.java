/*
 * Gathers the schedule entries of one disease and groups them into pages, one per vaccine; each
 * page's view is built only when asked for. The constructor does all the reading up front. It
 * copies the matching entries out of the realm, closes the realm, and fills pages and titles in
 * step, so index i of both lists describes the same page. createScreen reads only those lists and
 * string resources, so it can be called for any position below pages.size() in any order.
 */
package app.disease.info;

import android.content.Context;
import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import account.viewmodel.RealmManager;
import app.data.firestore2.CheckupScheduleRepository;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The detail pages of one infectious disease, read from the immunization schedule of the device's
 * country: one page for each vaccine against the disease, listing its doses and notes.
 */
public final class DiseaseScreens {
    public final Context context;
    public final int diseaseIndex;
    /** Disease name shown as the screen title. */
    public final String title;
    /** One tab title per page. */
    public final List<String> titles = new ArrayList<>();
    /** The doses of each page's vaccine, in schedule order. */
    public final List<List<ImmunizationInformationV2>> pages = new ArrayList<>();

    public DiseaseScreens(Context context, int diseaseIndex) {
        this.context = context;
        this.diseaseIndex = diseaseIndex;

        Realm realm = RealmManager.openDefaultRealm();
        List<ImmunizationInformationV2> doses = new ArrayList<>();
        try {
            // Seeds the schedule on first use; copies are kept, so the realm can be closed.
            for (ImmunizationInformationV2 information : realm.copyFromRealm(
                    CheckupScheduleRepository.Companion.getInstance().queryImmunizationInformation(realm))) {
                if (information.getTargetInfectiousDiseaseIndex() == diseaseIndex) {
                    doses.add(information);
                }
            }
        } finally {
            // Runs even if the query or the copy throws, so the realm opened above is never left
            // open.
            realm.close();
        }

        // The doses of one vaccine share a sub index of the disease.
        LinkedHashMap<Integer, List<ImmunizationInformationV2>> bySubIndex = new LinkedHashMap<>();
        // The LinkedHashMap keeps sub indexes in the order they first appear. Sub indexes 1, 1, 2,
        // 1 give two pages: one with three doses, then one with a single dose.
        for (ImmunizationInformationV2 information : doses) {
            List<ImmunizationInformationV2> page = bySubIndex.get(information.getTargetInfectiousDiseaseSubIndex());
            if (page == null) {
                page = new ArrayList<>();
                bySubIndex.put(information.getTargetInfectiousDiseaseSubIndex(), page);
            }
            page.add(information);
        }
        for (List<ImmunizationInformationV2> page : bySubIndex.values()) {
            pages.add(page);
            // Every page holds at least one dose, so page.get(0) always exists here.
            titles.add(vaccineName(page.get(0)));
        }

        // With no matching doses there are no pages and the title is empty; a blank disease name
        // falls back to the first vaccine's name.
        String name = doses.isEmpty() ? "" : doses.get(0).getTargetInfectiousDiseaseName();
        title = name.trim().isEmpty() && !titles.isEmpty() ? titles.get(0) : name;
    }

    /**
     * The vaccine's name without the dose: the part of the type and method line before " - ".
     */
    public static String vaccineName(ImmunizationInformationV2 information) {
        // With no " - " in the line, the whole trimmed line comes back; "A - dose 1" gives "A".
        return information.getVaccineTypesAndMethods().split(" - ")[0].trim();
    }

    /**
     * Builds the page at the given position: the vaccine, then each dose with its note.
     */
    public final View createScreen(int position) {
        List<ImmunizationInformationV2> page = pages.get(position);
        LayoutBuilder builder = new LayoutBuilder(context);
        // The builder starts with the caption naming the Korean source; other schedules drop it.
        if (!Locale.KOREA.getCountry().equals(page.get(0).getCountry())) {
            builder.root.removeViewAt(0);
        }
        builder.addHeading(titles.get(position));
        String[] annotations = context.getResources().getStringArray(R.array.immunization_annotations);
        for (ImmunizationInformationV2 information : page) {
            builder.addBulletText(information.getVaccineTypesAndMethods());
            // WHO notes are localized by the 1-based index, as in the immunization list.
            String note = "WHO".equals(information.getCountry())
                    ? (information.getIndex() >= 1 && information.getIndex() <= annotations.length ? annotations[information.getIndex() - 1] : "")
                    : information.getAnnotation();
            // For WHO entries, index 1 reads annotations[0], and an index outside 1..length gives
            // an empty note and so no lines. Other notes split on newlines, and blank lines are
            // skipped.
            for (String line : note.split("\n")) {
                if (line.trim().isEmpty()) continue;
                // Lines starting with the cue are section titles, as in the immunization list.
                if (line.startsWith("|")) {
                    // The cue character itself is dropped from the caption.
                    builder.addCaption(line.substring(1));
                } else {
                    builder.addDetailText(line);
                }
            }
        }
        return builder.buildScrollView();
    }
}
