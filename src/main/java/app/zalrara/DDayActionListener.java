/*
 * Receives the D-day whose row the user tapped, through DDayClickListener.
 */
package app.zalrara;

import com.briberix.www.parentingdiary.data.firestore.DDay;

public interface DDayActionListener {
    void onDDaySelected(DDay dDay);
}
