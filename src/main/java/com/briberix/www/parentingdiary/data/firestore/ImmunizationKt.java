/*
 * An empty holder class; it declares no fields or methods.
 */
package com.briberix.www.parentingdiary.data.firestore;

public final class ImmunizationKt {
}
