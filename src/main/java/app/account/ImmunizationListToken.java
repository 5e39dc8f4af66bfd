/*
 * Captures the generic type Collection<? extends ImmunizationInformationV2> at runtime, so Gson
 * can deserialize it despite type erasure.
 */
package app.account;

import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import java.util.Collection;

import com.google.gson.reflect.TypeToken;

public final class ImmunizationListToken extends TypeToken<Collection<? extends ImmunizationInformationV2>> {}
