package app.data.firestore;

/**
 * A component that reads the family's data (its own and the shared accounts, their settings and
 * records) through FamilyDataQueries.
 */
public interface AccountListener {
}
