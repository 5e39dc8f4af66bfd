/*
 * Result callback for the single date-time picker. A non-null second argument becomes the owner's
 * singleTime, which updates the field text and error, and then launchSave tries to save with it. A
 * null result changes nothing, and the first argument is never read.
 */
package bottomsheet.mivevo;

public final class DateTimeSelectedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BaseMiveVoBottomSheet owner;

    @Override
    public Object invoke(Object p1, Object p2) {
        org.joda.time.DateTime selected = (org.joda.time.DateTime) p2;
        if (selected != null) {
            this.owner.setSingleTime(selected);
            this.owner.launchSave();
        }
        return kotlin.Unit.INSTANCE;
    }

    public DateTimeSelectedListener(BaseMiveVoBottomSheet baseMiveVoBottomSheet) {
        super(2);
        this.owner = baseMiveVoBottomSheet;
    }
}
