package app.account;

import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import java.util.Collection;

import types.TypeHolder;

/**
 * Carries the generic collection type for typed deserialization.
 */
public final class ImmunizationListToken extends TypeHolder<Collection<? extends ImmunizationInformationV2>> {}
