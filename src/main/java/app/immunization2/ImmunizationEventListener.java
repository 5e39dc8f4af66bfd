/*
 * Implemented by the fragments that host the list. The adapter holds it and reports the tapped
 * row's SolriVia.
 */
package app.immunization2;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

/**
 * Receives taps on a row of the immunization list: the row itself, or its information box.
 */
public interface ImmunizationEventListener {
    void onItemClick(SolriVia immunization);

    void onInfoClick(SolriVia immunization);
}
